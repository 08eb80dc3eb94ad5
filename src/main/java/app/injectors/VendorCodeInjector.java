/*
 * Static setters that fill VendorCodeActivity's appStates, progressDialog2, presenter and user
 * fields. Sharing its package lets them reach the package-private user and appStates fields, and
 * each is a single unchecked assignment.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.VendorCodePresenter;

public final class VendorCodeInjector {
    public static void setAppStates(VendorCodeActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    /**
     * Writes progressDialog2, which is a different field from the progressDialog used by
     * showProgress.
     */
    public static void setProgressDialog(VendorCodeActivity instance, Gson progressDialog) {
        instance.progressDialog2 = progressDialog;
    }

    /**
     * The presenter must be set before VendorCodeActivity.onCreate calls attachPresenter, which
     * dereferences it.
     */
    public static void setPresenter(VendorCodeActivity instance, VendorCodePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setUser(VendorCodeActivity instance, User user) {
        instance.user = user;
    }
}
