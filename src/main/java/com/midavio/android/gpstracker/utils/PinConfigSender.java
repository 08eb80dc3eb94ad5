package com.midavio.android.gpstracker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;

import org.joda.time.DateTime;

import base.AppContext;

/**
 * The app's local store: the signed-in user, session, app states, server URL, vendor details,
 * report settings, command PIN and support number, kept as JSON in the app's private
 * preferences (so they outlive activities and restarts). Saving null removes a value. Getters of
 * objects give a fresh empty object when nothing is stored.
 */
public class PinConfigSender {

    private static final String PREFS = "gpstracker_store";
    private static final String KEY_USER = "user";
    private static final String KEY_SESSION = "session";
    private static final String KEY_APP_STATES = "appStates";
    private static final String KEY_SERVER_URL = "serverUrl";
    private static final String KEY_VENDOR_DETAILS = "vendorDetails";
    private static final String KEY_REPORTS_CONFIG = "reportsConfig";
    private static final String KEY_COMMAND_PIN = "commandPinConfig";
    private static final String KEY_SUPPORT_NUMBER = "supportNumber";

    /**
     * Times are kept as ISO text; whole numbers in attribute maps come back as Long, as from the
     * server.
     */
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .registerTypeAdapter(DateTime.class,
                    (JsonSerializer<DateTime>) (time, type, context) -> new JsonPrimitive(time.toString()))
            .registerTypeAdapter(DateTime.class,
                    (JsonDeserializer<DateTime>) (json, type, context) -> DateTime.parse(json.getAsString()))
            .create();

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void put(String key, Object value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, value instanceof String ? (String) value : GSON.toJson(value)).apply();
        }
    }

    private static <T> T get(String key, Class<T> type, T missing) {
        String json = prefs().getString(key, null);
        return json != null ? GSON.fromJson(json, type) : missing;
    }

    public static void saveUser(User user) {
        put(KEY_USER, user);
    }

    public static void saveCurrentUser(User user) {
        saveUser(user);
    }

    public static void storeUser(User user) {
        saveUser(user);
    }

    public static void setUser(User user) {
        saveUser(user);
    }

    public static User getUser() {
        return get(KEY_USER, User.class, new User());
    }

    public static void setSession(String session) {
        put(KEY_SESSION, session);
    }

    public static void saveAppStates(AppStates appStates) {
        put(KEY_APP_STATES, appStates);
    }

    public static AppStates getAppStates() {
        return get(KEY_APP_STATES, AppStates.class, new AppStates());
    }

    public static void saveServerUrl(String serverUrl) {
        put(KEY_SERVER_URL, serverUrl);
    }

    public static void storeServerUrl(String serverUrl) {
        saveServerUrl(serverUrl);
    }

    /**
     * The saved server URL, or the current AppConstants.SERVER_URL when none is saved.
     */
    public static String loadServerUrl() {
        return prefs().getString(KEY_SERVER_URL, AppConstants.SERVER_URL);
    }

    public static void saveVendorPublicDetails(VendorPublicDetails vendorPublicDetails) {
        put(KEY_VENDOR_DETAILS, vendorPublicDetails);
    }

    public static void saveVendorDetails(VendorPublicDetails vendorPublicDetails) {
        saveVendorPublicDetails(vendorPublicDetails);
    }

    public static VendorPublicDetails getVendorPublicDetails() {
        return get(KEY_VENDOR_DETAILS, VendorPublicDetails.class, new VendorPublicDetails());
    }

    public static void saveReportsConfig(ReportsConfig reportsConfig) {
        put(KEY_REPORTS_CONFIG, reportsConfig);
    }

    public static ReportsConfig getReportsConfig() {
        return get(KEY_REPORTS_CONFIG, ReportsConfig.class, new ReportsConfig());
    }

    /**
     * Keeps the PIN that commands are sent with.
     */
    public static void send(CommandPinConfig commandPinConfig) {
        put(KEY_COMMAND_PIN, commandPinConfig);
    }

    public static CommandPinConfig getCommandPinConfig() {
        return get(KEY_COMMAND_PIN, CommandPinConfig.class, new CommandPinConfig());
    }

    public static void saveSupportNumber(String supportNumber) {
        put(KEY_SUPPORT_NUMBER, supportNumber);
    }

    public static String getSupportNumber() {
        return prefs().getString(KEY_SUPPORT_NUMBER, null);
    }

    /**
     * The number to call for help before login: the support (manager) number last loaded, or null.
     */
    public static String getManagerPhone() {
        return getSupportNumber();
    }
}
