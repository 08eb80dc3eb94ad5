/*
 * Grants or revokes a single Permission through a PermissionRequest and reports the outcome on a
 * PermissionView. selectForAttach and selectForRemoval store the permission and start the call at
 * once. attachPermission and removePermission use whatever permission is already stored, including
 * null. Both success callbacks read the permission field when the result arrives, so they report
 * any selection made in the meantime. Calls run on the io scheduler, report on the Android main
 * thread, and share one subscription field.
 */
package app.presenter;

import app.api.request.PermissionRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Permission;
import io.reactivex.disposables.Disposable;
import view.PermissionView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PermissionPresenter {
    private Disposable subscription;
    private PermissionView view;
    private PermissionRequest repository;
    private Permission permission;

    private ApiCallback<retrofit2.Response<Void>> removeObserver() {
        return new ApiCallback<retrofit2.Response<Void>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> apiResponse) {
                // The success path closes the progress dialog here itself before updating the view.
                view.hideProgress();
                view.showPermissionRevoked(permission);
                view.showPermissionName("Permission removed successfully!");
            }
        };
    }

    /**
     * Works like removeObserver for the grant path, reporting through showPermissionGranted with
     * its own message.
     */
    private ApiCallback<retrofit2.Response<Void>> attachObserver() {
        return new ApiCallback<retrofit2.Response<Void>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> apiResponse) {
                view.hideProgress();
                view.showPermissionGranted(permission);
                view.showPermissionName("Permission attached successfully!");
            }
        };
    }
    public PermissionPresenter(PermissionRequest repository) {
        this.repository = repository;
    }

    public void attachView(PermissionView view) {
        this.view = view;
    }

    public void removePermission() {
        repository.setPermission(permission);
        view.hideProgress();
        subscription = repository.revokePermission()
              .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
              .subscribeWith(removeObserver());
    }

    public void selectForRemoval(Permission permission) {
        this.permission = permission;
        removePermission();
    }

    public void unsubscribe() {
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void attachPermission() {
        repository.setPermission(permission);
        view.hideProgress();
        subscription = repository.grantPermission()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(attachObserver());
    }

    /**
     * Clears only the stored permission. The request keeps the one last sent, and a callback still
     * pending will report null.
     */
    public void clearPermission() {
        permission = null;
    }

    public void selectForAttach(Permission permission) {
        this.permission = permission;
        attachPermission();
    }
}
