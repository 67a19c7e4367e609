/*
 * Loads an app open ad and races it against a countdown, so the ad is shown only if it arrives in
 * time. fetchAd starts the load together with a CountDownTimer whose length comes from the
 * "loadingad" preference. The static countdownStart flag, set when the load ends either way, makes
 * the timer cancel itself on its next tick. The instance flag countDownFinished, set when the
 * timer runs out, makes a late ad be dropped. An ad that arrives in time is stored with its load
 * time and shown at once through showAdIfAvailable, and each outcome hides the activity's
 * ad_loading_layout view.
 */
package com.bramerel.sharekit;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

public class AppOpenManager {

    private final static String APPOPENAD = "YOUR_APP_OPEN_AD_UNIT_ID";
    private String LOG_TAG = "AppOpenManager";
    /**
     * Holds an ad only when it loaded in time and has not yet been dismissed; dismissal clears it.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so it is shared by every instance: it is true from the moment an ad is shown until
     * it is dismissed, and while it is true showAdIfAvailable shows nothing.
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last stored load; zero until an ad is stored.
     */
    private long loadTime = 0;
    public static boolean adDismissed = false;
    CountDownTimer countDownTimer;
    /**
     * Static. It is set when the load ends either way and is reset by onFinish and when a new load
     * starts. A value left true makes the next timer cancel at its first tick.
     */
    public static boolean countdownStart = false;
    /**
     * Set when the timer runs out; an ad loaded after that is dropped, and this flag is cleared
     * again.
     */
    public boolean countDownFinished = false;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Constructing the manager starts a load and its countdown right away, since a new instance
     * holds no ad.
     */
    public AppOpenManager(Activity myApplication) {

        fetchAd(myApplication);
    }


    public void fetchAd(@NonNull Activity currentActivity) {
        // Preferences come from the activity passed in and supply the countdown length below.
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
        editor = msharedPreferences.edit();

        // An ad loaded less than four hours ago is kept: no new load or countdown starts, and the
        // ad is not shown here.
        if (isAdAvailable()) {
            Log.e("ADS_CH", "app open isAdAvailable ");
            return;
        }

        countdownStart = false;
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.e("ADS_CH", "onAdLoaded");
                        // Set before the branch, so the countdown cancels itself on its next tick
                        // whether this ad is used or dropped.
                        countdownStart = true;
                        // The ad arrived after the countdown ran out: it is neither stored nor
                        // shown, and only the late arrival is logged to analytics. With the
                        // default 15000 ms, a load at 16 s lands here and a load at 4 s takes the
                        // else branch.
                        if (countDownFinished) {
                            countDownFinished = false;
                            Bundle bundle = new Bundle();
                            bundle.putString("open_ad", "Open ad loaded lately");
                            FirebaseAnalytics.getInstance(currentActivity).logEvent("Open_ad_loaded_after_countdown", bundle);
                        } else {
                            // Storing the ad and its time before showAdIfAvailable is what lets
                            // isAdAvailable pass inside that call.
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            showAdIfAvailable(currentActivity);

                            Bundle bundle = new Bundle();
                            bundle.putString("open_ad", "Open ad shown before countdown");
                            FirebaseAnalytics.getInstance(currentActivity).logEvent("Open_ad_shown_before_countdown", bundle);
                        }


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("ADS_CH", "onAdFailedToLoad");
                        Bundle bundle = new Bundle();
                        bundle.putString("open_ad", "Open ad failed to load");
                        FirebaseAnalytics.getInstance(currentActivity).logEvent("Open_ad_failed", bundle);
                        // A failed load sets adDismissed, stops the countdown through
                        // countdownStart and hides the loading layout at once.
                        adDismissed = true;
                        countdownStart = true;
                        if (currentActivity != null) {
                            Log.e("ADS_CH", "onAdFailedToLoad");
                            currentActivity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
                        }
                    }
                };

        AppOpenAd.load(
                currentActivity, APPOPENAD, getAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        // Countdown length in milliseconds, read from the "loadingad" preference as a string that
        // defaults to "15000"; a stored value that is not a decimal integer makes parseInt throw
        // NumberFormatException.
        int loadingTime = Integer.parseInt(msharedPreferences.getString("loadingad", "15000"));
        Log.e("ADS_CH", "loadingTime---" + loadingTime);
        // Ticks every 1000 ms, and each tick cancels the timer once countdownStart shows the load
        // has ended, so onFinish runs only when no load outcome arrived in time.
        countDownTimer = new CountDownTimer(loadingTime, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("ADS_CH", "onTick " + countdownStart);
                if (countdownStart) {
                    Log.e("ADS_CH", "adloaded inside: tick countdowm " + countdownStart);
                    countDownTimer.cancel();
                }
                Log.e("ADS_CH", "milisec: " + l + " sec: " + l / 1000);

            }

            @Override
            public void onFinish() {
                // Running out hides the loading layout and sets adDismissed false;
                // countDownFinished makes any later ad be dropped.
                countDownFinished = true;
                currentActivity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
                adDismissed = false;
                countdownStart = false;
                Log.e("ADS_CH", "ontick loadCallback: " + loadCallback);
            }
        }.start();

    }

    /**
     * Shows the stored ad on the given activity; when an ad is already showing or none is
     * available, it only hides the loading layout.
     */
    public void showAdIfAvailable(@NonNull final Activity activity) {
        Log.e("ADS_CH", "showAdIfAvailable ");

        if (isShowingAd || !isAdAvailable()) {
            activity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
            return;
        }


        Log.e("ADS_CH", "app open Will show ad");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("ADS_CH", "onAdDismissedFullScreenContent");

                        appOpenAd = null;
                        isShowingAd = false;
                        adDismissed = true;
                        activity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("ADS_CH", "onAdFailedToShowFullScreenContent");
                        adDismissed = true;
                        if (activity != null) {
                            activity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("ADS_CH", "onAdShowedFullScreenContent");
                        isShowingAd = true;
                    }
                };
        // The callback is attached before show, so every full-screen event for this ad reaches it.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(activity);


    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // An ad counts as available only when one is held and it loaded less than four hours ago.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Compares elapsed milliseconds with numHours hours: for 4 the limit is 4 × 3600000 = 14400000
     * ms, so an ad loaded exactly four hours ago no longer counts as fresh.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

}
