package com.midavio.android.gpstracker.mvp.model;

/**
 * Names the app (label and package) when asking the server for its release details.
 */
public class AppInfoRequest {

    private String name;
    private String packageName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
