/*
 * View contract for account data: user lifecycle callbacks carrying a User, id callbacks with one
 * long or a Set<Long>, a PIN string, and the vendor account and public vendor details.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;

import java.util.Set;

/**
 * User account view interface.
 */
public interface UserAccountView extends BaseView {
    void showUserDetails(User user);
    void showUserCreated(User user);
    void showUserUpdated(User user);
    /**
     * Takes a primitive long, so the id can never arrive as null.
     */
    void showUserId(long userId);
    /**
     * Takes a Set<Long>, so each id appears at most once.
     */
    void showUserIds(Set<Long> userIds);
    void showUserPin(String pin);
    void showUserBlocked(User user);
    void showVendorAccount(VendorAccount account);
    void showVendorAccountUpdated(VendorAccount account);
    void showVendorDetails(VendorPublicDetails details);
}
