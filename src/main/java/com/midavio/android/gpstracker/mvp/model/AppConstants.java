package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * App-wide settings: the server address, the server settings and device models last loaded, and
 * the fixed timings and zoom levels of the maps. The first commit gives no values for the fixed
 * ones; each says what it was chosen from.
 */
public class AppConstants {

    /**
     * Base URL of the tracking server API, ending in "/". Read from the system property
     * "gpstracker.server.url"; changed at run time by setServerUrl.
     */
    public static String SERVER_URL =
            System.getProperty("gpstracker.server.url", "http://track1.gpstracker.test:8089/api/");

    private static Server server;

    private static List<ModelWithPort> modelWithPortList;

    public static void setServerUrl(String serverUrl) {
        SERVER_URL = serverUrl;
    }

    public static void setServer(Server server) {
        AppConstants.server = server;
    }

    public static List<ModelWithPort> getModelWithPortList() {
        return modelWithPortList;
    }

    public static void setModelWithPortList(List<ModelWithPort> modelWithPortList) {
        AppConstants.modelWithPortList = modelWithPortList;
    }

    /**
     * The server attribute key, or defaultValue when no server settings are loaded or the key is
     * missing.
     */
    public static String getStringValue(String key, String defaultValue) {
        return server != null && server.attributesContainskey(key) ? server.getString(key) : defaultValue;
    }

    public static long getLongValue(String key, long defaultValue) {
        return server != null && server.attributesContainskey(key) ? server.getLong(key) : defaultValue;
    }

    /**
     * Zoom of a map without a user zoom: 15, the zoom the all-devices map uses for one device.
     */
    public static int getDefaultMapZoom() {
        return 15;
    }

    /**
     * Zoom a fast playback snaps to: 14, one step out from the default map zoom.
     */
    public static int getRapidSpeedDefaultZoom() {
        return 14;
    }

    /**
     * Marker animations shorter than this (ms) count as fast playback: 500, half a second.
     */
    public static long getChangeZoomThresholdDelayTimeDuringPlayback() {
        return 500;
    }

    /**
     * Minimum animation progress (fraction times duration, ms) before the camera follows: 500.
     */
    public static long getMoveCameraToLatestMinimumThreshold() {
        return 500;
    }

    /**
     * Duration (ms) of a live marker move: 3000, shorter than the fetch interval below.
     */
    public static long getDefaultMovingMapMarkerAnimationTime() {
        return 3000;
    }

    /**
     * Seconds between live position fetches: 10.
     */
    public static long getFetchLatestPositionInterval() {
        return 10;
    }

    /**
     * Seconds before a failed live position fetch is retried: 30.
     */
    public static long getFetchLatestPositionIntervalDuringError() {
        return 30;
    }

    /**
     * Days of history a custom range starts back from: 10, the longest range the map fetches.
     */
    public static int getFetchDevicePositionHistoryInterval() {
        return 10;
    }

    /**
     * Days after expiry before a prepaid user may delete a device: 30.
     */
    public static int getDeviceDeleteRestrictionDaysForPrepaidUser() {
        return 30;
    }

    /**
     * Live-location links are offered (the server has the share endpoint): true.
     */
    public static boolean shareLiveLocationIsEnabled() {
        return true;
    }

    /**
     * The terms page of the current server: its base address without "api/".
     */
    public static String getTermsAndConditionsUrl() {
        return SERVER_URL.replaceFirst("api/$", "") + "terms-and-conditions.html";
    }

    /**
     * The privacy page of the current server: its base address without "api/".
     */
    public static String getPrivacyPolicyUrl() {
        return SERVER_URL.replaceFirst("api/$", "") + "privacy-policy.html";
    }
}
