package callbacks;

import android.view.View;

/**
 * Receives the clicks on a search result row; action 1 is the first button, 2 the second.
 */
public interface SearchActionListener<T> {

    void onAction(View view, T item, int position, int action);

    void onItemClick(View view, T item, int position);

    void onItemLongClick(View view, T item, int position);
}
