/*
 * Observer for Position results that is bound weakly to a BaseView. Each item hides progress while
 * the view is reachable and is then passed to onPositionReceived. Failures never show a warning: a
 * 401 asks the view for its empty state, and each error ends by hiding progress.
 */
package app.presenter2;

import com.midavio.android.gpstracker.mvp.model.Position;

import rx.observer.DisposableObserverBase;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import view.BaseView;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class PositionCallback extends DisposableObserverBase<Position> {
    /**
     * Weak so the observer does not keep the view reachable; it is checked for null before each
     * use.
     */
    private WeakReference<BaseView> viewRef;
    private Position position;

    public PositionCallback(BaseView view, Position position) {
        this.viewRef = new WeakReference<>(view);
        this.position = position;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Position data) {
        if (this.viewRef.get() != null) {
            this.viewRef.get().hideProgress();
        }

        onPositionReceived(data);
    }

    protected abstract void onPositionReceived(Position data);

    /**
     * Timeouts and other IOExceptions change nothing beyond hiding progress, so the user sees no
     * message for them.
     */
    @Override
    public void onError(Throwable throwable) {
        BaseView baseView = this.viewRef.get();

        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            int code = response.code();

            if (code == HttpURLConnection.HTTP_UNAUTHORIZED /*401*/) {
                if (baseView != null) {
                    baseView.showEmptyState();
                }
            }
        } else if (!(throwable instanceof SocketTimeoutException) && !(throwable instanceof IOException)) {
            throwable.getMessage();
        }

        if (baseView != null) {
            baseView.hideProgress();
        }
    }
}
