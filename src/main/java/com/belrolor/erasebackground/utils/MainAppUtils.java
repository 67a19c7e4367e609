/*
 * Shared static constants: the app's folder path on external storage and preference key names for
 * cross-promotion data.
 */
package com.belrolor.erasebackground.utils;

import android.os.Environment;

public class MainAppUtils {

    public static String APP_FOLDER = Environment.getExternalStorageDirectory().toString() + "/Background Remover/";
    public static String FCM_CROSS_PROMO_PREF = "fcm_cross_promo_pref";

    public static String APP_PACKAGE_NAME = "app_package_name";
    public static String APP_BANNER_URL = "app_banner_url";

}
