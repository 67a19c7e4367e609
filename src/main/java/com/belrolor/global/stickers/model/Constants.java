package com.belrolor.global.stickers.model;

/**
 * Integer and string codes shared across the app. Lock types, lock statuses and image types are
 * separate sets, so the same number in two sets means different things.
 */
public class Constants {

    //INAPP
    public static final String SUBSCRIPTION_ID = "com.alnoza.lovestickers";

    //In-app purchase lock
    public static final int LOCK_TYPE_INAPP_LOCK=2;

    //Video ad lock
    public static final int LOCK_TYPE_VIDEOAD_LOCK=1;

    //Free to use
    public static final int LOCK_TYPE_NO_LOCK =0;


    //Rewarded sticker ad id
    public static final String rewardStickerAdId = "rewardStickeradid";
    //unlocked category_status
    public static final int LOCK_STATUS_UNLOCKED=1;
    //locked category status
    public static final int LOCK_STATUS_LOCKED=0;
    //if category not present
    public static final int LOCK_TYPE_NOT_FOUND_IN_DB=11;

    //Admob
    //Interstitial Ad id
    public static final String stickerInterstitialAdId = "stickerInterstitialadid";

    //Image type
    public static final int IMAGE_TYPE_BANNER_IMAGE = 1;
    public static final int IMAGE_TYPE_ICON_IMAGE = 2;
    /**
     * Sticker images are stored by StoreStickersService, and banner and icon images by
     * StoreIconBannerService.
     */
    public static final int IMAGE_TYPE_STICKER_IMAGE = 3;

    //LOCK_TYPE_CROSSPROMOTION_LOCK
    public static final int LOCK_TYPE_CROSSPRAMOTION_LOCK=3;
}
