/*
 * Describes a scheduled report as a bean: the owner user id, a text name and description, the
 * three report enums, a destinations string, device and group id collections, a ReportAccessTime
 * of week-day hours, a disabled flag, and Joda times for creation, expiry and last run along with
 * that run's status. The two id collections start as empty ArrayLists, so they read empty rather
 * than null unless a setter passes null. The enum, access-time and time fields start null.
 * ReportAccessTime.allDays can fill the access time with hours 0 to 24 for days 1 to 7.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.ArrayList;
import java.util.Collection;

import org.joda.time.DateTime;

/**
 * A report the server sends on a schedule: type, format, time frame, devices and groups, and where
 * it goes.
 */
public class ReportSchedulers extends ExtendedModel {

    private long userId;
    private String name;
    private String description;
    private REPORT_TYPE reportType;
    private REPORT_FORMAT reportFormat;
    private REPORT_DATA_TIMEFRAME dataTimeframe;
    /**
     * Destinations is one String, not a collection; this class does not split or check it.
     */
    private String destinations;
    /**
     * Ids here are Integer while userId is long. The setters store the caller's collection itself,
     * so later changes to that collection show through this object.
     */
    private Collection<Integer> deviceIds = new ArrayList<>();
    private Collection<Integer> groupIds = new ArrayList<>();
    /**
     * Null until set; to cover every day and hour, pass a ReportAccessTime after calling its
     * allDays method.
     */
    private ReportAccessTime accessTime;
    /**
     * A primitive flag, so a new scheduler reads false, not disabled, until set.
     */
    private boolean disabled;
    private DateTime creationTime;
    private DateTime expirationTime;
    /**
     * The last run time and its status are separate fields. The status is free text and reads null
     * until a value is set.
     */
    private DateTime lastExecutionTime;
    private String lastExecutionStatus;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public REPORT_TYPE getReportType() {
        return reportType;
    }

    public void setReportType(REPORT_TYPE reportType) {
        this.reportType = reportType;
    }

    public REPORT_FORMAT getReportFormat() {
        return reportFormat;
    }

    public void setReportFormat(REPORT_FORMAT reportFormat) {
        this.reportFormat = reportFormat;
    }

    public REPORT_DATA_TIMEFRAME getDataTimeframe() {
        return dataTimeframe;
    }

    public void setDataTimeframe(REPORT_DATA_TIMEFRAME dataTimeframe) {
        this.dataTimeframe = dataTimeframe;
    }

    public String getDestinations() {
        return destinations;
    }

    public void setDestinations(String destinations) {
        this.destinations = destinations;
    }

    public Collection<Integer> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(Collection<Integer> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public Collection<Integer> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(Collection<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    public ReportAccessTime getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(ReportAccessTime accessTime) {
        this.accessTime = accessTime;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public DateTime getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(DateTime creationTime) {
        this.creationTime = creationTime;
    }

    public DateTime getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DateTime expirationTime) {
        this.expirationTime = expirationTime;
    }

    public DateTime getLastExecutionTime() {
        return lastExecutionTime;
    }

    public void setLastExecutionTime(DateTime lastExecutionTime) {
        this.lastExecutionTime = lastExecutionTime;
    }

    public String getLastExecutionStatus() {
        return lastExecutionStatus;
    }

    public void setLastExecutionStatus(String lastExecutionStatus) {
        this.lastExecutionStatus = lastExecutionStatus;
    }
}
