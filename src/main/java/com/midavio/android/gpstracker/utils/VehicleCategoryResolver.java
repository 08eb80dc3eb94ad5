/*
 * Builds an icon name for a device from its category, the view and its current state, and zeroes
 * the course for person categories. The name starts with category_, adds top_ for a top view, then
 * the device category if it is in the known list and car otherwise. A state suffix follows, chosen
 * from expiry, inactivity, motion, speed and ignition. For example, a truck in top view with
 * motion set gives category_top_truck_running.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.User;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class VehicleCategoryResolver {

    /**
     * Filled on the first call and kept for all later calls; any category outside this list falls
     * back to car.
     */
    private static List<String> knownCategories = new ArrayList<>();

    public static String getCategoryIconName(final User user, Position position, final Double speed, final Device device, final boolean topView, final boolean expiredOrBatteryLess) {
        if (knownCategories.isEmpty()) {
            knownCategories.add("car");
            knownCategories.add("truck");
            knownCategories.add("motorcycle");
            knownCategories.add("tractor");
            knownCategories.add("bus");
            knownCategories.add("pickup");
            knownCategories.add("van");
            knownCategories.add("ambulance");
            knownCategories.add("three_wheeler");
            knownCategories.add("e_rickshaw");
            knownCategories.add("jcb");
            knownCategories.add("crane");
            knownCategories.add("mixer_truck");
            knownCategories.add("person");
            knownCategories.add("arrow");
            knownCategories.add("bicycle");
            knownCategories.add("animal");
            knownCategories.add("boat");
        }
        String category = "category_";
        // A null category is treated as car, and the next line also turns an unknown category into
        // car.
        final String deviceCategory = device.getCategory() == null ? "car" : device.getCategory();
        final String resolvedCategoryVal = knownCategories.contains(deviceCategory) ? deviceCategory : "car";

        category += (topView ? "top_" : "") + resolvedCategoryVal;
        // Expiry and inactivity are checked only when expiredOrBatteryLess is false; a null
        // position gives _no_data either way.
        if (!expiredOrBatteryLess) {
            // An expiry time in the past gives _no_data before any position state is checked.
            final DateTime expiredTime = device.getExpiryTimeIncludingPreExpiry();
            if (EmptyChecks.isNotNullOrEmptyObject(expiredTime) && expiredTime.isBeforeNow()) {
                category += "_no_data";
            } else if (position != null) {
                // Inactivity is checked only when a server time is present, and it takes priority
                // over motion.
                if (position.getServerTime() != null && FormatUtils.isDeviceInactive(user, position)) {
                    category += "_in_active";
                } else if (position.getBooleanValue("motion")) {
                    // The motion flag alone gives running. Otherwise a nonzero speed gives running
                    // with ignition on or stopped with it off, and a null or zero speed gives idle
                    // with ignition on or stopped with it off. Example: speed 0 with ignition true
                    // gives _idle.
                    category += "_running";
                } else if (speed != null && speed != 0) {
                    category += position.getBooleanValue("ignition") ? "_running" : "_stopped";
                } else {
                    category += position.getBooleanValue("ignition") ? "_idle" : "_stopped";
                }
            } else {
                category += "_no_data";
            }
        } else if (position == null) {
            // With expiredOrBatteryLess set, expiry and inactivity are skipped and only motion,
            // speed and ignition pick the suffix.
            category += "_no_data";
        } else if (position.getBooleanValue("motion")) {
            category += "_running";
        } else if (speed != null && speed != 0) {
            category += position.getBooleanValue("ignition") ? "_running" : "_stopped";
        } else {
            category += position.getBooleanValue("ignition") ? "_idle" : "_stopped";
        }
        return category;
    }

    public static float adjustForCategory(final String category, final float involvedCourse) {
        // Any name containing person, such as category_person_running, gets a course of 0; all
        // other names keep the given course.
        return category.contains("person") ? (float) 0.0 : involvedCourse;
    }

    public static float getCourseForCategory(final String category, final Position position) {
        return category.contains("person") ? (float) 0.0 : (float) position.getCourse();
    }
}
