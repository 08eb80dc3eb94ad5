/*
 * Static setters that store app state, a Gson instance, the current user and a
 * VendorBillingSchedulerTransactionPresenter in public fields of a
 * MILLI_VendorBillingSchedulerTransactionActivity. They accept null and overwrite on repeat calls.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_VendorBillingSchedulerTransactionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.VendorBillingSchedulerTransactionPresenter;

public final class VendorBillingInjector {
    public static void setAppStates(MILLI_VendorBillingSchedulerTransactionActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    /**
     * The Gson is held in the session field.
     */
    public static void setSession(MILLI_VendorBillingSchedulerTransactionActivity instance, Gson session) {
        instance.session = session;
    }

    public static void setCurrentUser(MILLI_VendorBillingSchedulerTransactionActivity instance, User currentUser) {
        instance.currentUser = currentUser;
    }

    public static void setPresenter(MILLI_VendorBillingSchedulerTransactionActivity instance, VendorBillingSchedulerTransactionPresenter presenter) {
        instance.presenter = presenter;
    }
}
