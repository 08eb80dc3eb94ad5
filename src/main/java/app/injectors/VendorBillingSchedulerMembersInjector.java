/*
 * Passes each injection call for MILLI_VendorBillingSchedulerActivity to
 * VendorBillingSchedulerInjector, with the arguments unchanged. There is no state and no null
 * check here. VendorBillingSchedulerComponent calls this class because its package has another
 * type with the plain injector name.
 */
package app.injectors;

import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_VendorBillingSchedulerActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import app.presenter.VendorBillingSchedulerPresenter;

/**
 * VendorBillingSchedulerInjector under the name VendorBillingSchedulerComponent uses (its own
 * package has a contract interface of that simple name); every setter hands on to it.
 */
public final class VendorBillingSchedulerMembersInjector {
    /**
     * Private because the class holds only static members.
     */
    private VendorBillingSchedulerMembersInjector() {
    }

    public static void setAppStates(MILLI_VendorBillingSchedulerActivity target,
            AppStates appStates) {
        VendorBillingSchedulerInjector.setAppStates(target, appStates);
    }

    public static void setJsonMapper(MILLI_VendorBillingSchedulerActivity target, Gson jsonMapper) {
        // The field that receives the Gson is decided by VendorBillingSchedulerInjector.
        VendorBillingSchedulerInjector.setJsonMapper(target, jsonMapper);
    }

    public static void setUser(MILLI_VendorBillingSchedulerActivity target, User user) {
        VendorBillingSchedulerInjector.setUser(target, user);
    }

    public static void setBillingStore(MILLI_VendorBillingSchedulerActivity target,
            VendorBillingSchedulerPresenter billingStore) {
        // The billing presenter goes on without being checked or copied.
        VendorBillingSchedulerInjector.setBillingStore(target, billingStore);
    }
}
