/*
 * Groups two parallel sets of title, link and message strings, one for licence checks and one for
 * registration checks, as plain mutable properties. Nothing ties the two sets together or
 * validates a link, so any field can be null or empty independently of the others.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Links to third-party pages that validate a driving licence (DL) or a registration (RC).
 */
public class ThirdPartyUsefulLinks {

    /**
     * The three dl fields describe one entry, and setting only some of them leaves the others
     * null.
     */
    private String dlValidationTitle;
    private String dlValidationLink;
    private String dlValidationMessage;
    /**
     * The rc fields mirror the dl fields one for one, for the registration check.
     */
    private String rcValidationTitle;
    private String rcValidationLink;
    private String rcValidationMessage;

    public String getDlValidationTitle() {
        return dlValidationTitle;
    }

    public void setDlValidationTitle(String dlValidationTitle) {
        this.dlValidationTitle = dlValidationTitle;
    }

    public String getDlValidationLink() {
        return dlValidationLink;
    }

    public void setDlValidationLink(String dlValidationLink) {
        this.dlValidationLink = dlValidationLink;
    }

    public String getDlValidationMessage() {
        return dlValidationMessage;
    }

    public void setDlValidationMessage(String dlValidationMessage) {
        this.dlValidationMessage = dlValidationMessage;
    }

    public String getRcValidationTitle() {
        return rcValidationTitle;
    }

    public void setRcValidationTitle(String rcValidationTitle) {
        this.rcValidationTitle = rcValidationTitle;
    }

    public String getRcValidationLink() {
        return rcValidationLink;
    }

    public void setRcValidationLink(String rcValidationLink) {
        this.rcValidationLink = rcValidationLink;
    }

    public String getRcValidationMessage() {
        return rcValidationMessage;
    }

    /**
     * Like every setter here, it stores the string unchanged, with no trimming or link checking.
     */
    public void setRcValidationMessage(String rcValidationMessage) {
        this.rcValidationMessage = rcValidationMessage;
    }
}
