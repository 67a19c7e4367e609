/*
 * Loads and shows an app-open ad while a countdown races against it. The constructor calls
 * fetchAd. If a fresh ad is already cached, fetchAd returns; otherwise it starts the load and a
 * CountDownTimer whose length comes from the "loadingad" preference. If the ad arrives before the
 * countdown ends, it is stored and shown at once; if it arrives after, it is dropped and only
 * logged. The static flags countdownStart, adDismissed and isShowingAd are shared by all
 * instances. The view ad_loading_layout is hidden whenever the flow ends.
 */
package com.belrolor.erasebackground.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belrolor.erasebackground.R;

import java.util.Date;

public class AppOpenManager {

    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;
    private String LOG_TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    /**
     * Ad unit id passed to AppOpenAd.load.
     */
    public String APPOPENAD = "ca-app-pub-0000000000000000/0000000000";
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so a second instance will not show an ad while another is on screen.
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds when the current ad was stored; isAdAvailable compares it with the
     * current time.
     */
    private long loadTime = 0;
    CountDownTimer countDownTimer;
    /**
     * Set true by either load callback, which makes the timer cancel itself on its next tick.
     */
    public static boolean countdownStart = false;
    public static boolean adDismissed = false;
    /**
     * Once true, an ad that loads afterwards is treated as late and discarded.
     */
    public boolean countDownFinished = false;


    public AppOpenManager(Activity activity) {
        fetchAd(activity);
    }

    public void fetchAd(final Activity currentActivity) {

        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(currentActivity);
        editor = msharedPreferences.edit();

        // An early return starts neither a load nor a timer, so the loading overlay is left as it
        // is here.
        if (isAdAvailable()) {

            Log.e("ADS_CH", "app open isAdAvailable ");
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                countdownStart = true;
                // A late ad is not kept; the flag is reset so that a later fetch can show its ad.
                if (countDownFinished) {
                    countDownFinished = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("open_ad", "Open ad loaded lately");
                    FirebaseAnalytics.getInstance(currentActivity).logEvent("Open_ad_loaded_after_countdown", bundle);
                } else {
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                    // The ad is stored with its timestamp first, because showAdIfAvailable checks
                    // isAdAvailable.
                    showAdIfAvailable(currentActivity);
                    Bundle bundle = new Bundle();
                    bundle.putString("open_ad", "Open ad shown before countdown");
                    FirebaseAnalytics.getInstance(currentActivity).logEvent("Open_ad_shown_before_countdown", bundle);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Bundle bundle = new Bundle();
                bundle.putString("open_ad", "Open ad failed to load");
                FirebaseAnalytics.getInstance(currentActivity).logEvent("Open_ad_failed", bundle);
                // Ends the race on failure as well, so the timer will not fire onFinish.
                countdownStart = true;
                if (currentActivity != null) {
                    Log.e("ADS_CH", "onAdFailedToLoad");
                    View progress = currentActivity.findViewById(R.id.ad_loading_layout);
                    progress.setVisibility(View.GONE);
                }
            }
        };
        // Reset before loading so the new timer runs until a callback for this request sets it.
        countdownStart = false;
        AdRequest request = getAdRequest();
        AppOpenAd.load(currentActivity, APPOPENAD, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);


        // The preference is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException. The default "15000" gives 15 seconds with a tick every 1000 ms.
        int splashloading = Integer.parseInt(msharedPreferences.getString("loadingad", "15000"));
        countDownTimer = new CountDownTimer(splashloading, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                    // The flag is checked only at ticks, so the timer stops up to about a second
                    // after a load callback.
                    if (countdownStart) countDownTimer.cancel();
            }

            public void onFinish() {
                // Marks the race as lost so that onAdLoaded will discard an ad that comes later.
                countDownFinished = true;
                View progress = currentActivity.findViewById(R.id.ad_loading_layout);
                progress.setVisibility(View.GONE);
                adDismissed = false;
                Log.e("dismiss", "onFinish false");
                countdownStart = false;
            }
        }.start();
    }

    public void showAdIfAvailable(final Activity currentActivity) {

        // Shows only when nothing is on screen and the cached ad is under 4 hours old; otherwise
        // it just hides the overlay.
        if (!isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            Log.e("ADS_CH", "onAdDismissedFullScreenContent");

                            // The ad is dropped after use so the next fetchAd loads a fresh one.
                            appOpenAd = null;
                            isShowingAd = false;
                            adDismissed = true;
                            Log.e("dismiss", "onAdDismissedFullScreenContent true");

                            countdownStart = false;
                            if (currentActivity != null) {
                                currentActivity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            adDismissed = true;
                            Log.e("dismiss", "onAdFailedToShowFullScreenContent true");

                            if (currentActivity != null) {
                                View progress = currentActivity.findViewById(R.id.ad_loading_layout);
                                progress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            isShowingAd = true;


                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            // With no usable ad, the overlay is hidden so the screen is not stuck behind it.
            View progress = currentActivity.findViewById(R.id.ad_loading_layout);
            progress.setVisibility(View.GONE);
        }
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
        // 14,400,000, so it is still available.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = (long) 3600000L * numHours;
        return (dateDifference < numMilliSecondsPerHour);
    }

}
