/*
 * Shared error, titled message and warning, progress toggle and empty-state hooks that the view
 * interfaces here extend.
 */
package view;

public interface BaseView {
    void showError(String message);
    void showMessage(String title, String message);
    void showWarning(String title, String message);
    void hideProgress();
    void showProgress();

    void showEmptyState();
}
