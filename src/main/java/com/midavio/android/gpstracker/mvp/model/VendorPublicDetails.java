/*
 * Holds a vendor's display details as plain strings, with no formatting or validation of the
 * helpline, email or website. The logo, banner and splash fields line up by name with the three
 * VENDOR_IMAGE_TYPE values. Each holds whatever string was set for that image.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * What the app shows of a vendor (service provider): code, contact and images.
 */
public class VendorPublicDetails {

    private long id;
    /**
     * The code string is separate from the numeric id, and nothing here keeps the two in step.
     */
    private String code;
    private String name;
    private String helpline;
    private String address;
    private String email;
    private String website;
    /**
     * Image fields are stored as received strings, and nothing here loads or decodes them.
     */
    private String logo;
    private String banner;
    private String splash;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHelpline() {
        return helpline;
    }

    public void setHelpline(String helpline) {
        this.helpline = helpline;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getSplash() {
        return splash;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }
}
