/*
 * Holds ad unit identifiers and store search links as public static String fields, with no methods
 * or instances. Any class can read the fields directly. Fields marked final are fixed, while the
 * others can be reassigned at runtime, and the new value is then seen by every later reader in the
 * same process.
 */
package com.belrolor.nativead;

public class AdUtils {

    /**
     * Not final, so code elsewhere may overwrite this value; the last assignment is what all later
     * reads return.
     */
    public static String INTER_SPLASH = "YOUR_INTER_SPLASH_AD_UNIT_ID";

    /**
     * Store search links that filter by publisher through the pub: query term; the two differ only
     * in the publisher name.
     */
    public static String PIXEL_APPS = "http://market.android.com/search?q=pub:Example+Publisher";
    public static String PAVAN_APPS = "http://market.android.com/search?q=pub:Sample+Publisher";

    /**
     * As static final String literals these are compile-time constants, which Java inlines into
     * each referencing class, so a changed value needs those classes recompiled too.
     */
    public static final String ADMOB_AD_UNIT_ID1 = "YOUR_ADMOB_AD_UNIT_ID1";
    public static final String ADMOB_AD_UNIT_ID2 = "YOUR_ADMOB_AD_UNIT_ID2";
    public static final String ADMOB_AD_UNIT_ID3 = "YOUR_ADMOB_AD_UNIT_ID3";
    public static final String ADMOB_AD_UNIT_ID4 = "YOUR_ADMOB_AD_UNIT_ID4";
    public static final String ADMOB_AD_UNIT_ID5 = "YOUR_ADMOB_AD_UNIT_ID5";
    public static final String ADMOB_AD_UNIT_ID6 = "YOUR_ADMOB_AD_UNIT_ID6";
    public static final String ADMOB_AD_UNIT_ID7 = "YOUR_ADMOB_AD_UNIT_ID7";
    public static final String ADMOB_AD_UNIT_ID9 = "YOUR_ADMOB_AD_UNIT_ID9";
    public static final String ADMOB_AD_UNIT_ID_DIALOG = "YOUR_ADMOB_AD_UNIT_ID_DIALOG";


    public static final String ADMOB_AD_UNIT_SHARE = "YOUR_ADMOB_AD_UNIT_SHARE";
    public static final String ADMOB_AD_UNIT_SHARE1 = "YOUR_ADMOB_AD_UNIT_SHARE1";
    public static final String ADMOB_AD_UNIT_SHARE2 = "YOUR_ADMOB_AD_UNIT_SHARE2";
    public static final String ADMOB_AD_UNIT_SHARE3 = "YOUR_ADMOB_AD_UNIT_SHARE3";
    public static final String ADMOB_AD_UNIT_SHARE4 = "YOUR_ADMOB_AD_UNIT_SHARE4";

    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    public static final String VIDEO_AD = "YOUR_VIDEO_AD_UNIT_ID";


    public static String OPEN_AD = "YOUR_OPEN_AD_UNIT_ID";
    /**
     * Holds the same text as OPEN_AD, but the two fields are separate, so reassigning one leaves
     * the other unchanged.
     */
    public static String INTERSTITIAL18 = "YOUR_OPEN_AD_UNIT_ID";

    public static String Inter_Edit_share = "YOUR_INTER_EDIT_SHARE_AD_UNIT_ID";

    public static final String banner_splash = "YOUR_BANNER_SPLASH_AD_UNIT_ID";

    public static String NATIVE_HOME = "YOUR_NATIVE_HOME_AD_UNIT_ID";

    public static final String BANNER_AD_GRID = "YOUR_BANNER_AD_GRID_AD_UNIT_ID";

    /**
     * Field names use the INTERSTITAL spelling as written, and references must match it exactly.
     */
    public static String INTERSTITAL10 = "YOUR_INTERSTITAL10_AD_UNIT_ID";
    public static String INTERSTITAL11 = "YOUR_INTERSTITAL11_AD_UNIT_ID";
    public static String INTERSTITAL12 = "YOUR_INTERSTITAL12_AD_UNIT_ID";
    public static String INTERSTITAL13 = "YOUR_INTERSTITAL13_AD_UNIT_ID";
    public static String INTERSTITAL14 = "YOUR_INTERSTITAL14_AD_UNIT_ID";
    public static String INTERSTITAL15 = "YOUR_INTERSTITAL15_AD_UNIT_ID";
    public static String INTERSTITAL16 = "YOUR_INTERSTITAL16_AD_UNIT_ID";
    public static String INTERSTITAL17 = "YOUR_INTERSTITAL17_AD_UNIT_ID";
    public static String INTERSTITAL2 = "YOUR_INTERSTITAL2_AD_UNIT_ID";
    public static String INTERSTITAL3 = "YOUR_INTERSTITAL3_AD_UNIT_ID";
    public static String INTERSTITAL4 = "YOUR_INTERSTITAL4_AD_UNIT_ID";
    public static String INTERSTITAL5 = "YOUR_INTERSTITAL5_AD_UNIT_ID";
    public static String INTERSTITAL6 = "YOUR_INTERSTITAL6_AD_UNIT_ID";
    public static String INTERSTITAL7 = "YOUR_INTERSTITAL7_AD_UNIT_ID";
    public static String INTERSTITAL9 = "YOUR_INTERSTITAL9_AD_UNIT_ID";

    public static String native_language2 = "YOUR_NATIVE_LANGUAGE2_AD_UNIT_ID";
    public static String NATIVE_LANG =  "YOUR_NATIVE_LANG_AD_UNIT_ID";


    public static String LOADING_TIME_FULLSCREEN_AD_ID = "YOUR_LOADING_TIME_FULLSCREEN_AD_UNIT_ID";
    public static String STICKER_MODULE_FULLSCREEN_INTERSTITIAL_ID = "YOUR_STICKER_MODULE_FULLSCREEN_INTERSTITIAL_AD_UNIT_ID";

    /**
     * These two are the only fields whose names mark them as test units, and both are
     * reassignable.
     */
    public static String INTERSTITAL_TEST = "ca-app-pub-3940256099942544/1033173712";

    public static String Banner_AD_TEST = "ca-app-pub-3940256099942544/6300978111";

}
