/*
 * Passes each injection call for MILLI_VendorAccountTransactionActivity to
 * VendorAccountTransactionInjector. It keeps no state, and each argument goes on exactly as
 * received. VendorAccountTransactionComponent uses this name because its own package has another
 * type with the plain injector name.
 */
package app.injectors;

import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_VendorAccountTransactionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import app.presenter.VendorAccountTransactionPresenter;

/**
 * VendorAccountTransactionInjector under the name VendorAccountTransactionComponent uses (its own
 * package has a contract interface of that simple name); every setter hands on to it.
 */
public final class VendorAccountTransactionMembersInjector {
    /**
     * Private because the class has only static forwarders.
     */
    private VendorAccountTransactionMembersInjector() {
    }

    public static void setAppStates(MILLI_VendorAccountTransactionActivity target,
            AppStates appStates) {
        VendorAccountTransactionInjector.setAppStates(target, appStates);
    }

    public static void setJsonMapper(MILLI_VendorAccountTransactionActivity target,
            Gson jsonMapper) {
        // The Gson goes on under the jsonMapper setter; the field it lands in is decided by
        // VendorAccountTransactionInjector.
        VendorAccountTransactionInjector.setJsonMapper(target, jsonMapper);
    }

    public static void setUser(MILLI_VendorAccountTransactionActivity target, User user) {
        VendorAccountTransactionInjector.setUser(target, user);
    }

    public static void setVendorStore(MILLI_VendorAccountTransactionActivity target,
            VendorAccountTransactionPresenter store) {
        // The presenter comes from VendorAccountTransactionPresenterFactory's provider.
        VendorAccountTransactionInjector.setVendorStore(target, store);
    }
}
