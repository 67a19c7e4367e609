package com.belrolor.erasebackground.crosspromotion;

import com.bramerel.sharekit.AppsListHealthApp;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's cross-promotion list: the apps and the list's version.
 */
public class CrossPromotionListHealthApp {

    @SerializedName("appsList")
    private List<AppsListHealthApp> appsList;

    @SerializedName("healthWVersion")
    private int healthWVersion;

    public List<AppsListHealthApp> getAppsList() {
        return appsList;
    }

    public int getHealthWVersion() {
        return healthWVersion;
    }
}
