package com.bramerel.sharekit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by every screen: network check, paid-ad events to Firebase Analytics, values
 * saved into the default preferences, and the app's language.
 */
public class CommonMethods {

    private Context context;

    public CommonMethods(Context context) {
        this.context = context;
    }

    // the same check as AdmobAds': true when any network is CONNECTED
    public boolean isConnectedToInternet() {
        return new AdmobAds(context, null, null).isConnectedToInternet();
    }

    /**
     * One event per paid impression, with its value in the ad's currency and the unit it came from.
     */
    public void Paid_Ad_Impression(AdValue adValue, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString("adunitid", adUnitId);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, adValue.getValueMicros() / 1000000.0);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        bundle.putInt("precision", adValue.getPrecisionType());
        FirebaseAnalytics.getInstance(context).logEvent("Paid_Ad_Impression", bundle);
    }

    /**
     * Adds the impression's value to today's total (kept in the default preferences, restarted each
     * day) and reports the total.
     */
    public void Daily_Ads_Revenue(AdValue adValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        long totalMicros = adValue.getValueMicros();
        if (today.equals(preferences.getString("ads_revenue_day", ""))) {
            totalMicros += preferences.getLong("ads_revenue_micros", 0);
        }
        preferences.edit().putString("ads_revenue_day", today).putLong("ads_revenue_micros", totalMicros).apply();

        Bundle bundle = new Bundle();
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, totalMicros / 1000000.0);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(context).logEvent("Daily_Ads_Revenue", bundle);
    }

    public void saveBoolean(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public void saveString(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Makes langCode the default locale and the locale of this context's resources, so screens
     * inflated from now on use that language's strings.
     */
    public void updateLocale(String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
