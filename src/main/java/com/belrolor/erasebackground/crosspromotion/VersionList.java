package com.belrolor.erasebackground.crosspromotion;

import com.google.gson.annotations.SerializedName;

/**
 * The server's version list: the versions of the photo apps list and of the cross-promotion apps list.
 */
public class VersionList {

    @SerializedName("photoVersion")
    private int photoVersion;

    @SerializedName("healthwVersion")
    private int healthwVersion;

    public int getPhotoVersion() {
        return photoVersion;
    }

    public int getHealthwVersion() {
        return healthwVersion;
    }
}
