package com.bramerel.sharekit;

/**
 * One app of the cross-promotion list, as the list's JSON gives it.
 */
public class AppsListHealthApp {

    private String appName;
    private String iconUrl;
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
