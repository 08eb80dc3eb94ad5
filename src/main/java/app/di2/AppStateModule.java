/*
 * Exposes app state and configuration objects by delegating each method to the matching static
 * getter on PinConfigSender. It has no fields, so each call returns whatever PinConfigSender gives
 * at that moment.
 */
package app.di2;

import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;
import com.midavio.android.gpstracker.utils.PinConfigSender;

public class AppStateModule {

    /**
     * This method is package-private, like the other four here, so only code in package app.di2,
     * such as AppStatesFactory, can call it.
     */
    AppStates getAppStates() {
        return PinConfigSender.getAppStates();
    }

    CommandPinConfig getCommandPinConfig() {
        return PinConfigSender.getCommandPinConfig();
    }

    ReportsConfig getReportsConfig() {
        return PinConfigSender.getReportsConfig();
    }

    User getUser() { return PinConfigSender.getUser(); }

    VendorPublicDetails getVendorPublicDetails() {
        return PinConfigSender.getVendorPublicDetails();
    }
}
