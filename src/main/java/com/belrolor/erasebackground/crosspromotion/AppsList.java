/*
 * Gson fills the three private fields from the JSON keys named in the annotations. A key missing
 * from the JSON leaves its field, and so its getter's result, null.
 */
package com.belrolor.erasebackground.crosspromotion;

import com.google.gson.annotations.SerializedName;

/**
 * One promoted app of the start screen's cross-promotion row.
 */
public class AppsList {

    @SerializedName("appName")
    private String appName;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("appPackage")
    private String appPackage;

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
