package view;

import com.midavio.android.gpstracker.mvp.model.Permission;

/**
 * Permission view interface for displaying permission data.
 */
public interface PermissionView extends BaseView {
    /**
     * Takes a bare String name, while the other two take a Permission.
     */
    void showPermissionName(String permissionName);
    void showPermissionGranted(Permission permission);
    void showPermissionRevoked(Permission permission);
}
