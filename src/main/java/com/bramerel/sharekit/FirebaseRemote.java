/*
 * Pulls Firebase Remote Config values and copies them into the app's default SharedPreferences, so
 * other screens can read flags and ad settings without calling Firebase. The constructor
 * initializes Firebase and gets the preferences editor and the Remote Config instance, so it must
 * run before fetchRemoteConfig. fetchRemoteConfig applies the fetch settings and the XML defaults,
 * then starts an asynchronous fetch-and-activate. In the completion callback it copies a fixed
 * list of keys into preferences through one shared editor. Values are copied whether the fetch
 * succeeded or failed, so on failure preferences receive the previously activated or default
 * values.
 */
package com.bramerel.sharekit;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseRemote {
    /**
     * Used as the Context for Firebase and preferences, and also as the lifecycle scope of the
     * completion listener.
     */
    private Activity activity;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * A single editor is reused by every write in the callback; each apply() commits all puts that
     * are pending on it at that moment.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;
    private String TAG = "storymaker";
    public FirebaseRemote(Activity activity) {
        this.activity = activity;
        // The default Firebase app is initialized before FirebaseRemoteConfig.getInstance() below,
        // which depends on it.
        FirebaseApp.initializeApp(this.activity);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        editor = msharedPreferences.edit();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void fetchRemoteConfig() {
        // A minimum fetch interval of 0 lets every call go to the server instead of reusing a
        // recently fetched config.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // These defaults are what getString returns for keys that have never been fetched and
        // activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The Task's Boolean result is true only when newly fetched values were activated. Because
        // the listener is tied to the activity, it is dropped if the activity stops before the
        // fetch completes.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Success only changes what is logged; both branches fall through to
                        // copying the values.
                        if (task.isSuccessful()) {
                            // getResult() is read only inside the success branch, because calling
                            // it on a failed task throws.
                            boolean updated = task.getResult();
                            Log.d(TAG, "oncomplete remote config: " + updated);
                        } else {
                            Log.e(TAG, "failed");
                        }
                        // inter_splash and open_ad are read here but only put into the editor
                        // further down, next to cross_promotion.
                        String vipmode = mFirebaseRemoteConfig.getString("vipmode");
                        String inter_splash = mFirebaseRemoteConfig.getString("inter_splash");
                        String open_ad = mFirebaseRemoteConfig.getString("open_ad");
                        editor.putString("vipmode", vipmode);
                        editor.apply();
                        String subscriptionmode = mFirebaseRemoteConfig.getString("subscriptionmode");

                        // This value is stored as a string, so consumers read it with getString
                        // under the same key.
                        editor.putString("subscriptionmode", subscriptionmode);
                        System.out.println("subscriptionmode_" + subscriptionmode);
                        editor.apply();
                        Log.e(TAG, "vipmode1: " + vipmode);
                        Log.e(TAG, "subscriptionmode: " + subscriptionmode);
                        //loadingad
                        String loadingad = mFirebaseRemoteConfig.getString("loadingad");
                        // loadingad, inter_splash, open_ad and cross_promotion are all committed
                        // together by the single apply() after cross_promotion.
                        editor.putString("loadingad", loadingad);

                        System.out.println("subscriptionmode_" + subscriptionmode);
                        editor.putString("inter_splash", inter_splash);
                        editor.putString("open_ad", open_ad);
                        String cross_promotion = mFirebaseRemoteConfig.getString("cross_promotion");
                        editor.putString("cross_promotion", cross_promotion);
                        editor.apply();

                        String rewarded_share = mFirebaseRemoteConfig.getString("rewarded_share");
                        editor.putString("rewarded_share", rewarded_share);
                        editor.apply();

                        String rewarded_save = mFirebaseRemoteConfig.getString("rewarded_save");
                        editor.putString("rewarded_save", rewarded_save);
                        editor.apply();

                        String native_exit_dialog = mFirebaseRemoteConfig.getString("native_exit_dialog");
                        editor.putString("native_exit_dialog", native_exit_dialog);
                        editor.apply();

                        String banner_ad_grid_page = mFirebaseRemoteConfig.getString("banner_ad_grid_page");
                        editor.putString("banner_ad_grid_page", banner_ad_grid_page);
                        editor.apply();

                        // The rateus_interval string is parsed to an int and stored with putInt,
                        // so readers must use getInt. A value that is not a decimal integer makes
                        // parseInt throw NumberFormatException, which ends the callback before any
                        // later key is stored.
                        int native_interval = Integer.parseInt(mFirebaseRemoteConfig.getString("rateus_interval"));
                        editor.putInt("rateus_interval", native_interval);
                        editor.apply();

                        String native_home = mFirebaseRemoteConfig.getString("native_home");
                        editor.putString("native_home", native_home);
                        editor.apply();

                        String native_gallery = mFirebaseRemoteConfig.getString("native_gallery");
                        editor.putString("native_gallery", native_gallery);
                        editor.apply();


                        String native_share = mFirebaseRemoteConfig.getString("native_share");
                        editor.putString("native_share", native_share);
                        editor.apply();

                        String native_frames = mFirebaseRemoteConfig.getString("native_frames");
                        editor.putString("native_frames", native_frames);
                        editor.apply();

                        String native_share_popup = mFirebaseRemoteConfig.getString("native_share_popup");
                        editor.putString("native_share_popup", native_share_popup);
                        editor.apply();

                        String inter_eraser_scn = mFirebaseRemoteConfig.getString("inter_eraser_scn");
                        editor.putString("inter_eraser_scn", inter_eraser_scn);
                        editor.apply();

                        String inter_img_merse_back = mFirebaseRemoteConfig.getString("inter_img_merse_back");
                        editor.putString("inter_img_merse_back", inter_img_merse_back);
                        editor.apply();

                        String inter_editor_backpress = mFirebaseRemoteConfig.getString("inter_editor_backpress");
                        editor.putString("inter_editor_backpress", inter_editor_backpress);
                        editor.apply();

                        String inter_editor = mFirebaseRemoteConfig.getString("inter_editor");
                        editor.putString("inter_editor", inter_editor);
                        editor.apply();

                        String inter_template_backpress = mFirebaseRemoteConfig.getString("inter_template_backpress");
                        editor.putString("inter_template_backpress", inter_template_backpress);
                        editor.apply();

                        String inter_edit_share = mFirebaseRemoteConfig.getString("inter_edit_share");
                        editor.putString("inter_edit_share", inter_edit_share);
                        editor.apply();

                        String inter_sticker_page = mFirebaseRemoteConfig.getString("inter_sticker_page");
                        editor.putString("inter_sticker_page", inter_sticker_page);
                        editor.apply();

                        String inter_mask_backpress = mFirebaseRemoteConfig.getString("inter_mask_backpress");
                        editor.putString("inter_mask_backpress", inter_mask_backpress);
                        editor.apply();

                        String inter_mask_share = mFirebaseRemoteConfig.getString("inter_mask_share");
                        editor.putString("inter_mask_share", inter_mask_share);
                        editor.apply();

                        String inter_grid = mFirebaseRemoteConfig.getString("inter_grid");
                        editor.putString("inter_grid", inter_grid);
                        editor.apply();

                        String inter_grid_back = mFirebaseRemoteConfig.getString("inter_grid_back");
                        editor.putString("inter_grid_back", inter_grid_back);
                        editor.apply();

                        String banner_loading_template = mFirebaseRemoteConfig.getString("banner_loading_template");
                        editor.putString("banner_loading_template", banner_loading_template);
                        editor.apply();

                        String banner_template_page = mFirebaseRemoteConfig.getString("banner_template_page");
                        // No apply() follows this put; it is committed by the apply() after
                        // banner_splash.
                        editor.putString("banner_template_page", banner_template_page);

                        String banner_splas = mFirebaseRemoteConfig.getString("banner_splash");
                        editor.putString("banner_splash", banner_splas);
                        editor.apply();

                        String rewarded_save_share = mFirebaseRemoteConfig.getString("rewarded_save_share");
                        editor.putString("rewarded_save_share", rewarded_save_share);
                        editor.apply();


                        // rateus_panel is stored as a string, separate from the int stored under
                        // rateus_interval.
                        String rateus_panel = mFirebaseRemoteConfig.getString("rateus_panel");
                        editor.putString("rateus_panel", rateus_panel);
                        editor.apply();

                        String download_sticker = mFirebaseRemoteConfig.getString("download_sticker");
                        editor.putString("download_sticker", download_sticker);
                        editor.apply();

                        String inter_main_sticker = mFirebaseRemoteConfig.getString("inter_main_sticker");
                        editor.putString("inter_main_sticker", inter_main_sticker);
                        editor.apply();

                        // This is the last key copied. Because the editor is shared, a put is
                        // persisted by whichever apply() runs next.
                        String inter_detailed_sticker = mFirebaseRemoteConfig.getString("inter_detailed_sticker");
                        editor.putString("inter_detailed_sticker", inter_detailed_sticker);
                        editor.apply();


                    }
                });
    }

}
