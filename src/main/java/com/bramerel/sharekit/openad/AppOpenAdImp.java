package com.bramerel.sharekit.openad;

/**
 * True while a full-screen ad, a picker or a settings screen the app opened is in front, so no
 * app-open ad is put over it.
 */
public class AppOpenAdImp {

    public static boolean INTER_SHOWN = false;
}
