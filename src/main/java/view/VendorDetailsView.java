/*
 * View contract for vendor display: clearing it, showing the vendor's User or public details, or
 * reporting the vendor as not found.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;

public interface VendorDetailsView extends BaseView {
    void clearVendor();
    void showVendorUser(User user);
    void showVendorNotFound();
    void showVendorPublicDetails(VendorPublicDetails publicDetails);
}
