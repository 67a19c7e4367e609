/*
 * Exposes the app folder path under the external storage root as a static constant.
 */
package com.belrolor.erasebackground.utils;

import android.os.Environment;

public class UtilsMainModule {

    public static String APP_FOLDER = Environment.getExternalStorageDirectory() + "/Background Remover/";
}
