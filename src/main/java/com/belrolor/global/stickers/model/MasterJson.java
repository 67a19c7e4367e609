package com.belrolor.global.stickers.model;

import java.io.Serializable;

/**
 * The master JSON (meta/master_dev.json): info, categories and promoted apps. It is Serializable
 * because it travels as the "listCategory" extra to StoreIconBannerService.
 */
public class MasterJson implements Serializable {

    private int category_count;
    private String type;
    /**
     * Category part from index 2 to the next "_", ads part after the last "_", e.g. "1_12_7".
     */
    private String version;
    private MasterCategory[] categories;
    private Ads_Model[] ads;

    public int getCategory_count() {
        return category_count;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public MasterCategory[] getCategories() {
        return categories;
    }

    public Ads_Model[] getAds() {
        return ads;
    }
}
