package callbacks;

/**
 * Receives the two actions of a user row: the first (edit/open) and the second button.
 */
public interface UserActionListener<T> {

    void onEditUser(T item);

    void onDeleteUser(T item);
}
