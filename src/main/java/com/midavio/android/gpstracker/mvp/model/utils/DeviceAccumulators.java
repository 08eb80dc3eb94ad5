/*
 * Mutable holder that pairs a deviceId with two accumulated totals, totalDistance and hours.
 */
package com.midavio.android.gpstracker.mvp.model.utils;

public class DeviceAccumulators {

    /**
     * Boxed types let totalDistance and hours be null when unset, unlike deviceId, which defaults
     * to 0.
     */
    private Double totalDistance;
    private Long hours;
    private long deviceId;

    public long getDeviceId() {
        return deviceId;
    }

    public Long getHours() {
        return hours;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setHours(Long hours) {
        this.hours = hours;
    }

    public void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
