/*
 * Notification rule built on ExtendedModel, holding an event type, a display name, an always flag,
 * a calendar and the delivery channels. The channels are kept both as a comma-separated
 * notificators string and as boolean flags. getNotificatorsTypes parses the string and overwrites
 * web, mail, sms and firebase; vendor and consumer change only through their setters. Whichever
 * runs last wins, so calling getNotificatorsTypes after setWeb discards the value setWeb stored.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A notification rule: event type, calendar and the channels (notificators) that deliver it.
 */
public class Notification extends ExtendedModel {

    private String type;
    private String showName;
    private boolean always;
    private long calendarId;
    private String calendarName;
    /**
     * Comma-separated channel names such as "web,mail", which getNotificatorsTypes parses.
     */
    private String notificators;
    /**
     * Like mail, sms and firebase, this flag is overwritten each time getNotificatorsTypes runs.
     */
    private boolean web;
    private boolean mail;
    private boolean sms;
    private boolean firebase;
    private boolean vendor;
    private boolean consumer;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean getAlways() {
        return always;
    }

    public void setAlways(boolean always) {
        this.always = always;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarName() {
        return calendarName;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    public String getNotificators() {
        return notificators;
    }

    public void setNotificators(String notificators) {
        this.notificators = notificators;
    }

    public boolean getWeb() {
        return web;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public boolean getMail() {
        return mail;
    }

    public void setMail(boolean mail) {
        this.mail = mail;
    }

    public boolean getSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public boolean getFirebase() {
        return firebase;
    }

    public void setFirebase(boolean firebase) {
        this.firebase = firebase;
    }

    public boolean getVendor() {
        return vendor;
    }

    public void setVendor(boolean vendor) {
        this.vendor = vendor;
    }

    public boolean getConsumer() {
        return consumer;
    }

    public void setConsumer(boolean consumer) {
        this.consumer = consumer;
    }

    /**
     * Splits the comma-separated notificators into a list and sets the channel flags (web, mail,
     * sms, firebase) from it.
     */
    public List<String> getNotificatorsTypes() {
        // Example: "web, mail,,sms" splits into "web", " mail", "" and "sms"; trimming and
        // skipping empty pieces gives [web, mail, sms].
        List<String> types = new ArrayList<>();
        // A null string yields an empty list, which then clears all four flags.
        if (notificators != null) {
            for (String type : notificators.split(",")) {
                if (!type.trim().isEmpty()) {
                    types.add(type.trim());
                }
            }
        }
        // Matching is exact and case-sensitive, so "Web" sets no flag; for [web, mail, sms], web,
        // mail and sms become true and firebase false.
        web = types.contains("web");
        mail = types.contains("mail");
        sms = types.contains("sms");
        firebase = types.contains("firebase");
        return types;
    }
}
