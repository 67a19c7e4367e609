/*
 * Fetches remote configuration and copies three string values into the app's default shared
 * preferences. The constructor initializes Firebase and keeps a preferences editor and the remote
 * config instance as fields. Those fields are then used by fetchRemoteConfig. That method sets the
 * fetch settings and defaults, starts a fetch-and-activate, and writes the three values in a
 * completion listener. The values are written whether the fetch succeeds or fails.
 */
package com.belrolor.erasebackground.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.belrolor.erasebackground.R;

public class FirebaseRemote {

    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Activity activity;
    private String TAG = "ADS_CH";

    public FirebaseRemote(Activity activity){
        this.activity = activity;
        FirebaseApp.initializeApp(this.activity);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        editor = msharedPreferences.edit();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void fetchRemoteConfig(){
        // A zero minimum interval lets every call reach the server instead of being throttled to
        // cached results.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from this XML resource are what getString returns for keys never fetched,
        // including after a failed first fetch.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        Task<Boolean> fetch = mFirebaseRemoteConfig.fetchAndActivate();
        // Passing the activity scopes the listener, so it is removed when that activity stops.
        fetch.addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if(task.isSuccessful()){
                    boolean update = task.getResult();
                    Log.d(TAG, "oncomplete remote config: "+update);
                }else{
                    Log.e(TAG, "failed");
                }

                // These reads run after both success and failure, so on failure they yield
                // previously activated or default values.
                String loading_ad = mFirebaseRemoteConfig.getString("loadingad");
                String inter_splash = mFirebaseRemoteConfig.getString("inter_splash");
                String open_ad = mFirebaseRemoteConfig.getString("open_ad");

                editor.putString("loadingad", loading_ad);
                editor.putString("inter_splash", inter_splash);
                editor.putString("open_ad", open_ad);
                // apply commits the three writes together, asynchronously.
                editor.apply();

                Log.e(TAG, "LOADING AD: "+loading_ad);
                Log.e(TAG, "INTER SPLASH: "+inter_splash);
                Log.e(TAG, "OPEN AD: "+open_ad);
            }
        });
    }
}
