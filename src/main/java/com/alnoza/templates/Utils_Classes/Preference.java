package com.alnoza.templates.Utils_Classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String settings of the template screens, kept in the default preferences (DataAdapter reads
 * BASEURL from there directly).
 */
public class Preference {
    private final Context context;
    private SharedPreferences sharedPreferences;

    public Preference(Context context) {
        this.context = context;
        setPreference();
    }

    public void setPreference() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
