package com.belrolor.global.stickers.app_util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers for package checks, promotional-app bookkeeping in private preferences, and
 * connectivity.
 */
public class AppUtils {
    //Utillites for the App

    private static final String prefName = "promotionalApp";

    //Returns whether a particular package is installed or not
    public static boolean isPackageInstalled(final String packageName, final PackageManager packageManager) {

        try {
            // Flags 0 ask for no extra package detail; only existence matters, and
            // NameNotFoundException means not installed.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    //Stores the package name of a promotional app and its assoicated category id for future references
    public static void storePromotionalAppPackageAndCatID(Context context, String packageName, int catId) {
        SharedPreferences promPrefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = promPrefs.edit();

        if(promPrefs.contains(packageName)){
            editor.remove(packageName);
        }
        // The value is keyed by package name, so one package maps to at most one category id.
        editor.putInt(packageName, catId);
        // apply() writes to disk asynchronously and reports no failure.
        editor.apply();
    }

    //Returns the category Id for the input package name from persistent storage
    public static int getCatIdFromPackageName(Context context, String packageName) {
        // Yields 0 for a package that was never stored.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(packageName, 0);
    }

    //Returns whether the network is available to perform the operation or not
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
