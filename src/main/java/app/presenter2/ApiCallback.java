/*
 * Base observer for API results that holds a BaseView weakly and turns each outcome into calls on
 * that view. onNext hides the progress indicator while the view is still reachable, then hands the
 * item to the subclass through onSuccessData. onError picks a title and message from the failure
 * type and HTTP status and shows them as a warning. The static getErrorMessage applies the same
 * status rules to a Response object, so code holding a Response rather than a thrown HttpException
 * gets the same text. Each view call is skipped once the reference has been cleared.
 */
package app.presenter2;

import rx.observer.DisposableObserverBase;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import view.BaseView;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ApiCallback<T> extends DisposableObserverBase<T> {
    /**
     * Held weakly so a pending callback does not keep the view from being garbage-collected; every
     * use reads get() and treats null as a view that is gone.
     */
    private WeakReference<BaseView> viewRef;

    public ApiCallback(BaseView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Branch order matters here: SocketTimeoutException is itself an IOException, so it has to be
     * tested before the IOException branch or timeouts would be reported as network errors.
     */
    @Override
    public void onError(Throwable throwable) {
        String title = null;
        String message = null;

        // Read once, so the 401 empty-state call and the final warning both use the same local.
        BaseView baseView = this.viewRef.get();

        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            title = "Error";

            // 401 is tested first, so the 400–499 branch never sees it; 503 gets the server text,
            // and a status outside these ranges, such as 302, keeps the generic message.
            int code = response.code();
            message = "Something wrong happened";

            if (code == HttpURLConnection.HTTP_UNAUTHORIZED /*401*/) {
                title = "Error";
                message = "You don't have permission to access this resource";
                try {
                    String errorBodyString = response.errorBody().string();

                    // An empty body keeps the permission text, while a non-empty one is shown
                    // verbatim without going through parseErrorMessage.
                    if (!errorBodyString.isEmpty()) {
                        message = errorBodyString;
                    }
                } catch (IOException e) {
                    // keep the default message
                }

                if (baseView != null) {
                    // Only a 401 changes the view beyond the warning; the warning is still shown
                    // below.
                    baseView.showEmptyState();
                }
            } else if (code >= HttpURLConnection.HTTP_BAD_REQUEST /*400*/
                    && code < HttpURLConnection.HTTP_INTERNAL_ERROR /*500*/) {
                try {
                    // parseErrorMessage has its own fallback text, so this message stays at the
                    // outer default only when reading the body throws.
                    message = parseErrorMessage(response.errorBody().string());
                } catch (IOException e) {
                    // keep the default message
                }

            } else if (code >= HttpURLConnection.HTTP_INTERNAL_ERROR /*500*/
                    && code < 600) {
                message = "Something wrong happened in the server";
            }
        } else if (throwable instanceof SocketTimeoutException) {
            title = "Timeout";
            message = "It's taking too time to get the response";
        } else if (throwable instanceof IOException) {
            title = "Network error";
            message = "Unable to make Network call";
        } else {
            title = "Error";
            // getMessage can be null for an exception created without a message, and it is passed
            // to showWarning unchanged.
            message = throwable.getMessage();
        }

        if (baseView != null) {
            baseView.hideProgress();
            baseView.showWarning(title, message);
        }
    }

    /**
     * Keeps the text before the first marker that matches, with markers tried in this order; for
     * example "Duplicate entry 'a' for key 'uk_user_email' -
     * SQLIntegrityConstraintViolationException: x" becomes "Duplicate entry 'a' for key 'Email'".
     * The MySQL marker needs its own branch because " - My..." does not contain " - SQL...".
     */
    public static String parseErrorMessage(String errorBody) {
        String errorMessage;

        if (errorBody.contains(" - SecurityException")) {
            errorMessage = errorBody.substring(0, errorBody.indexOf(" - SecurityException"));
        } else if (errorBody.contains(" - SQLIntegrityConstraintViolationException")) {
            errorMessage = replaceUniqueKeyMessage(
                    errorBody.substring(0, errorBody.indexOf(" - SQLIntegrityConstraintViolationException")));
        } else if (errorBody.contains(" - MySQLIntegrityConstraintViolationException")) {
            errorMessage = replaceUniqueKeyMessage(
                    errorBody.substring(0, errorBody.indexOf(" - MySQLIntegrityConstraintViolationException")));
        } else if (errorBody.contains(" - IllegalArgumentException")) {
            errorMessage = errorBody.substring(0, errorBody.indexOf(" - IllegalArgumentException"));
        } else if (errorBody.contains(" - RuntimeException")) {
            errorMessage = errorBody.substring(0, errorBody.indexOf(" - RuntimeException"));
        } else {
            errorMessage = "Something wrong happened during call";
        }

        return errorMessage;
    }

    /**
     * Uses the same status rules as the HTTP branch of onError but only returns the text: nothing
     * is shown, and a 401 does not trigger showEmptyState.
     */
    public static String getErrorMessage(Response<?> response) {
        String errorMessage = "Something wrong happened";

        int code = response.code();

        if (code == HttpURLConnection.HTTP_UNAUTHORIZED /*401*/) {
            errorMessage = "You don't have permission to access this resource";

            try {
                String errorBodyString = response.errorBody().string();

                if (!errorBodyString.isEmpty()) {
                    errorMessage = errorBodyString;
                }
            } catch (IOException e) {
                // keep the default message
            }
        } else if (code >= HttpURLConnection.HTTP_BAD_REQUEST /*400*/
                && code < HttpURLConnection.HTTP_INTERNAL_ERROR /*500*/) {
            try {
                errorMessage = parseErrorMessage(response.errorBody().string());
            } catch (IOException e) {
                // keep the default message
            }
        } else if (code >= HttpURLConnection.HTTP_INTERNAL_ERROR /*500*/
                && code < 600) {
            errorMessage = "Something wrong happened in the server";
        }

        return errorMessage;
    }

    /**
     * Only the first key name found is replaced, because the checks are else-if, but
     * String.replace swaps every occurrence of that name.
     */
    private static String replaceUniqueKeyMessage(String message) {

        if (message.contains("uk_device_uniqueid")) {
            message = message.replace("uk_device_uniqueid", "IMEI");
        } else if (message.contains("uk_user_username")) {
            message = message.replace("uk_user_username", "Username");
        } else if (message.contains("uk_user_email")) {
            message = message.replace("uk_user_email", "Email");
        }

        return message;
    }

    /**
     * Completion needs no work, because the view is updated only in onNext and onError.
     */
    @Override
    public void onComplete() {

    }

    /**
     * onSuccessData runs even after the view has been collected, so a subclass that touches the
     * view should read getView().get() and check for null.
     */
    @Override
    public void onNext(T data) {
        if (this.viewRef.get() != null) {
            this.viewRef.get().hideProgress();
        }

        onSuccessData(data);
    }

    /**
     * Returns the reference itself rather than the view, and its get() may yield null.
     */
    public WeakReference<BaseView> getView() {
        return viewRef;
    }

    /**
     * Runs after hideProgress has been called on the view, if the view is still alive.
     */
    protected abstract void onSuccessData(T data);
}
