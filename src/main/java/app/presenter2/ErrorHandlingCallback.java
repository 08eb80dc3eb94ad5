/*
 * Narrows ApiCallback by replacing its onError with the same title and message mapping for HTTP
 * statuses, timeouts, other IOExceptions and any other failure. The difference is that a 401 does
 * not ask the view for its empty state, so only hideProgress and showWarning reach the view.
 * Success handling is inherited, and onSuccessData stays abstract.
 */
package app.presenter2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import view.BaseView;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ErrorHandlingCallback<T> extends ApiCallback<T> {

    public ErrorHandlingCallback(BaseView view) {
        super(view);
    }

    @Override
    public void onError(Throwable throwable) {
        String title = null;
        String message = null;

        // viewRef is private to ApiCallback, so the view is reached through getView(); null means
        // the view was collected, and no view call is made.
        BaseView baseView = getView().get();

        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            title = "Error";

            int code = response.code();
            message = "Something wrong happened";

            // Here a 401 changes only the message, so the view keeps its current content instead
            // of switching to the empty state.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED /*401*/) {
                title = "Error";
                message = "You don't have permission to access this resource";
                try {
                    String errorBodyString = response.errorBody().string();

                    if (!errorBodyString.isEmpty()) {
                        message = errorBodyString;
                    }
                } catch (IOException e) {
                    // keep the default message
                }
            } else if (code >= HttpURLConnection.HTTP_BAD_REQUEST /*400*/
                    && code < HttpURLConnection.HTTP_INTERNAL_ERROR /*500*/) {
                try {
                    // Uses the shared parser so 4xx text matches ApiCallback.getErrorMessage.
                    message = ApiCallback.parseErrorMessage(response.errorBody().string());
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
            message = throwable.getMessage();
        }

        if (baseView != null) {
            baseView.hideProgress();
            baseView.showWarning(title, message);
        }
    }
}
