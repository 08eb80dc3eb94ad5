package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.User;

/**
 * The Class UserPermissions.
 */
public class UserPermissions {

    /**
     * Checks if is manager.
     *
     * @param user the user
     * @return true, if is manager
     */
    public static boolean isManager(final User user) {
        // A nonzero user limit, the distributor flag or the administrator flag makes a manager;
        // null gives false.
        return hasUserLimit(user) || isDistributor(user) || isAdministrator(user);
    }

    /**
     * Checks if is device readonly user.
     *
     * @param user the user
     * @return true, if is device readonly user
     */
    public static boolean isDeviceReadonlyUser(final User user) {
        // Administrators never count as device-readonly here, whatever their flag says.
        return !isAdministrator(user) && isDeviceReadonly(user);
    }

    /**
     * Checks if is readonly user.
     *
     * @param user the user
     * @return true, if is readonly user
     */
    public static boolean isReadonlyUser(final User user) {
        return !isAdministrator(user) && isReadonly(user);
    }

    /**
     * Checks if is regular user.
     *
     * @param user the user
     * @return true, if is regular user
     */
    public static boolean isRegularUser(final User user) {
        // A null user counts as regular, since both inner checks return false for null.
        return !isManager(user) && !isReadonlyUser(user);
    }

    /**
     * Checks if is distributor or limited.
     *
     * @param user the user
     * @return true, if is distributor or limited
     */
    public static boolean isDistributorOrLimited(final User user) {
        return isDistributor(user) || hasUserLimit(user);
    }

    /**
     * Checks if is administrator.
     *
     * @param user the user
     * @return true, if is administrator
     */
    public static boolean isAdministrator(final User user) {
        return (user != null && user.isAdministrator());
    }

    /**
     * Can only create devices boolean.
     *
     * @param user the user
     * @return boolean
     */
    public static boolean canOnlyCreateDevices(final User user) {
        // Reads the "deviceCreateOnly" attribute; a null user gives false.
        return (user != null && user.getBoolean("deviceCreateOnly"));
    }

    /**
     * A read-only or device-read-only user cannot create a device, nor can a prepaid
     * non-administrator without new device points.
     *
     * @param user the user
     * @return boolean
     */
    public static boolean cannotCreateDevice(final User user) {
        return isReadonlyUser(user) || isDeviceReadonlyUser(user)
                || (!isAdministrator(user) && user.isPrepaid() && user.getDeviceMaidenPoints() < 1);
    }

    /**
     * A read-only user or one limited to creating devices cannot create a user, nor can a prepaid
     * non-administrator without new user points.
     *
     * @param user the user
     * @return boolean
     */
    public static boolean cannotCreateUser(final User user) {
        return isReadonlyUser(user) || canOnlyCreateDevices(user)
                || (!isAdministrator(user) && user.isPrepaid() && user.getUserMaidenPoints() < 1);
    }

    /**
     * Reports are restricted when "ui.disableReport" or "ui.trackingOnly" is set, the two flags
     * that hide the report items of the drawer.
     *
     * @param user the user
     * @return boolean
     */
    public static boolean isReportRestricted(final User user) {
        return user != null && (user.getBoolean("ui.disableReport") || user.getBoolean("ui.trackingOnly"));
    }

    /**
     * The dashboard reloads on its timer for any signed-in user; no user setting turns it off.
     *
     * @param user the user
     * @return boolean
     */
    public static boolean isAutoRefreshEnabled(final User user) {
        return user != null;
    }

    /**
     * Checks if is device readonly.
     *
     * @param user the user
     * @return true, if is device readonly
     */
    private static boolean isDeviceReadonly(final User user) {
        return user != null && user.isDeviceReadonly();
    }

    /**
     * Checks if is distributor.
     *
     * @param user the user
     * @return true, if is distributor
     */
    public static boolean isDistributor(final User user) {
        return user != null && user.isDistributor();
    }

    /**
     * Has user limit boolean.
     *
     * @param user the user
     * @return boolean
     */
    public static boolean hasUserLimit(final User user) {
        // Any nonzero limit counts, negative ones included.
        return user != null && user.getUserLimit() != 0;
    }

    /**
     * Checks if is limited sub user.
     *
     * @param user the user
     * @return true, if is limited sub user
     */
    public static boolean isLimitedSubUser(final User user) {
        // Narrower than hasUserLimit: it excludes administrators and distributors.
        return user != null && !isAdministrator(user) && user.getUserLimit() != 0 && !user.isDistributor();
    }

    /**
     * Checks if is read only.
     *
     * @param user the user
     * @return boolean
     */
    private static boolean isReadonly(final User user) {
        return user != null && user.isReadonly();
    }
}
