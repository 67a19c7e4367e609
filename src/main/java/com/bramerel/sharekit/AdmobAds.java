/*
 * Loads Google native ads and renders them into layouts through three independent slots. The
 * inline slot fills nativeAdContainer as soon as an ad loads. The dialog slot stores its ad until
 * displayAdmobAdOnLoad_Dialog is called. The language slot holds its ad and an inflated view until
 * displayAdmobAdOnLoad_Lang attaches them. Every load first checks isConnectedToInternet and sends
 * no request when offline, builds an AdLoader with video starting muted, and registers a
 * paid-event listener on each loaded ad that hands the AdValue to CommonMethods. Each slot keeps
 * one ad object and destroys the previous one when a newer one arrives, and clicks reach the
 * AdmobAdListener as a tag string.
 */
package com.bramerel.sharekit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdmobAds {

    /**
     * Ad unit id used by every load and passed with each paid event; it is public and not final,
     * so a change affects only later loads.
     */
    public String ADMOB_AD_UNIT_ID;
    /**
     * Static, so it applies to every instance at once: when true, an inline ad that finishes
     * loading is still attached to nativeAdContainer but the container is set GONE.
     */
    public static boolean isbackpressedCl = false;
    private LinearLayout nativeAdContainer;
    /**
     * Current inline ad; destroyAdObject releases it before a newer one replaces it.
     */
    NativeAd nativeAd;
    /**
     * Preloaded language ad, kept unattached until displayAdmobAdOnLoad_Lang shows it.
     */
    NativeAd onclick_refresh;
    /**
     * View inflated from ad_unified when the language ad loaded; the same view object is refilled
     * and reattached on each display.
     */
    NativeAdView onclick_langAdview;
    private Context context;
    /**
     * Outcome flag of the most recent dialog load: true after a load, false after a failure, and
     * false before any load.
     */
    private boolean admobAdLoaded_dialog;
    /**
     * Dialog ad read by displayAdmobAdOnLoad_Dialog; a failed load does not clear it.
     */
    private NativeAd nativeAdObject_dialog;
    AdmobAdListener admobAdListener;
    CommonMethods commonMethods;

    /**
     * Leaves nativeAdContainer null, so only the dialog and language display methods can be used,
     * since they take their layout as an argument. refreshAdLanguage falls back to refreshAd on
     * failure only when a container is set.
     */
    public AdmobAds(Context context, String ADMOB_AD_UNIT_ID, AdmobAdListener admobAdListener) {
        this.context = context;
        this.ADMOB_AD_UNIT_ID = ADMOB_AD_UNIT_ID;
        // CommonMethods is built from the same context and receives the AdValue of every paid
        // event from ads loaded here.
        commonMethods = new CommonMethods(context);
        this.admobAdListener = admobAdListener;
    }


    /**
     * Sets the container that both refreshAd variants fill and that the language loader's failure
     * fallback requires.
     */
    public AdmobAds(Context context, LinearLayout nativeAdContainer, String ADMOB_AD_UNIT_ID, AdmobAdListener admobAdListener) {
        this.context = context;
        this.nativeAdContainer = nativeAdContainer;
        this.ADMOB_AD_UNIT_ID = ADMOB_AD_UNIT_ID;
        commonMethods = new CommonMethods(context);
        this.admobAdListener=admobAdListener;
    }

    /**
     * Inline load with a shimmer placeholder. Offline, the placeholder is hidden at once and no
     * request is sent. Online, the shimmer runs until an ad arrives. A failed load stops it and
     * hides it.
     */
    public void refreshAd(ShimmerFrameLayout shimmerContainer) {
        boolean isConnectedToInternet = isConnectedToInternet();
        if (!isConnectedToInternet) {
            shimmerContainer.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
        } else {
            shimmerContainer.startShimmer();

            AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            // Inflated with a null parent, so the view takes its layout params
                            // only when addView places it in the container.
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                                    .inflate(R.layout.ad_unified, null);
                            // The previous inline ad is destroyed before the new one is stored, so
                            // the slot never holds two live ads.
                            destroyAdObject();
                            nativeAd = unifiedNativeAd;
                            shimmerContainer.stopShimmer();
                            shimmerContainer.setVisibility(View.GONE);
                            populateUnifiedNativeAdView(unifiedNativeAd, adView);
                            if (isbackpressedCl) {
                                nativeAdContainer.setVisibility(View.GONE);

                            } else {
                                nativeAdContainer.setVisibility(View.VISIBLE);
                            }

                            // removeAllViews before addView means each load replaces whatever the
                            // container held instead of stacking views.
                            nativeAdContainer.setBackgroundResource(R.drawable.shape_roundedwhite);
                            nativeAdContainer.removeAllViews();
                            nativeAdContainer.addView(adView);

                            // Each paid event passes the AdValue to Paid_Ad_Impression together
                            // with the unit id, then to Daily_Ads_Revenue.
                            unifiedNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(@NonNull AdValue adValue) {
                                    commonMethods.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                                    commonMethods.Daily_Ads_Revenue(adValue);
                                }
                            });


                        }
                    });

            // Video creatives start muted; the options apply to every ad this loader returns.
            com.google.android.gms.ads.VideoOptions videoOptions =
                    new com.google.android.gms.ads.VideoOptions.Builder()
                            .setStartMuted(true)
                            .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Reported with the tag "adclicked", the same tag the no-argument refreshAd
                    // and the language loader use, so the listener receives the same value from
                    // all three.
                    admobAdListener.setAdClick("adclicked");
                }
            }).build();


            AdRequest adRequest = new AdRequest.Builder().build();

            // A default request with no extra targeting; loadAd returns at once and the outcome
            // arrives later through the listeners above.
            adLoader.loadAd(adRequest);
        }

    }

    /**
     * Releases the inline ad and clears the reference; a second call, or a call before any load,
     * does nothing because nativeAd is then null. The log lines print the reference before and
     * after clearing.
     */
    public void destroyAdObject() {

        Log.e("TAGONACT", nativeAd+" before "+nativeAd);
        if (nativeAd != null) {
            nativeAd.destroy();
            Log.e("TAGONACT", nativeAd+" destrig1 "+nativeAd);
            nativeAd = null;
            Log.e("TAGONACT", nativeAd+" destrig2 "+nativeAd);
        }
    }

    /**
     * Same inline load as refreshAd(ShimmerFrameLayout) without a placeholder: offline it does
     * nothing, and a success replaces the container's content with the new ad.
     */
    public void refreshAd() {

        boolean isConnectedToInternet = isConnectedToInternet();
        if (isConnectedToInternet) {
            AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                                    .inflate(R.layout.ad_unified, null);
                            destroyAdObject();
                            nativeAd = unifiedNativeAd;
                            populateUnifiedNativeAdView(unifiedNativeAd, adView);
                            if (isbackpressedCl) {
                                nativeAdContainer.setVisibility(View.GONE);

                            } else {
                                nativeAdContainer.setVisibility(View.VISIBLE);
                            }

                            nativeAdContainer.setBackgroundResource(R.drawable.shape_roundedwhite);
                            nativeAdContainer.removeAllViews();
                            nativeAdContainer.addView(adView);

                            unifiedNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(@NonNull AdValue adValue) {
                                    commonMethods.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                                    commonMethods.Daily_Ads_Revenue(adValue);
                                }
                            });


                        }
                    });

            com.google.android.gms.ads.VideoOptions videoOptions =
                    new com.google.android.gms.ads.VideoOptions.Builder()
                            .setStartMuted(true)
                            .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            // Unlike the shimmer variant, the failure callback is empty, so a failed load leaves
            // the container exactly as it was.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("adclicked", "clicked");
                    admobAdListener.setAdClick("adclicked");
                }
            }).build();


            AdRequest adRequest = new AdRequest.Builder().build();

            adLoader.loadAd(adRequest);
        }

    }

    /**
     * Binds a native ad to an ad_unified view: locates the asset views by id, registers each with
     * the NativeAdView, fills in text and icon, then attaches the ad.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The video callback only defers to the superclass, so the end of a video triggers nothing
        // here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        // The media height is a quarter of the screen height in pixels, truncated: a 2400 px
        // screen gives 600 px, and a 1001 px screen gives 250.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();

        params.height = (int) (screenHeight / 4f);
        mediaView.setLayoutParams(params);

        // Registered after its height is set, so the ad's main image or video is shown at that
        // size.
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        // INVISIBLE rather than GONE, so the close button keeps its space in the layout while it
        // can be neither seen nor tapped.
        adView.findViewById(R.id.close_ad_popup).setVisibility(View.INVISIBLE);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Headline, body and call to action are set above without checks, and the casts there
        // expect a TextView, a TextView and a Button. Only the icon is optional: without one its
        // view is GONE and takes no space; otherwise it shows the icon drawable.
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view is registered and filled, so the ad is
        // bound to the finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts a dialog-slot load and returns admobAdLoaded_dialog as it stands at return time. The
     * load completes later in its callbacks, so the returned value reflects an earlier load, and
     * offline the method only returns it. getadLoaded_dialog reports this load's outcome once a
     * callback has run.
     */
    public boolean refreshAd_dialog() {

        boolean isConnectedToInternet = isConnectedToInternet();

        if (isConnectedToInternet) {
            AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            admobAdLoaded_dialog = true;
                            // The previous dialog ad is destroyed before the new one replaces it,
                            // so only the newest is held.
                            if (nativeAdObject_dialog != null) {
                                nativeAdObject_dialog.destroy();
                            }
                            nativeAdObject_dialog = unifiedNativeAd;

                            setadLoaded_dialog(admobAdLoaded_dialog);

                            unifiedNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(@NonNull AdValue adValue) {
                                    commonMethods.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                                    commonMethods.Daily_Ads_Revenue(adValue);
                                }
                            });

                        }
                    });

            com.google.android.gms.ads.VideoOptions videoOptions =
                    new com.google.android.gms.ads.VideoOptions.Builder()
                            .setStartMuted(true)
                            .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clears the flag but keeps nativeAdObject_dialog, so the ad from an earlier
                    // successful load stays in place.
                    admobAdLoaded_dialog = false;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Dialog clicks use their own tag, "dialog_clicked", which separates them from
                    // the other slots' "adclicked".
                    admobAdListener.setAdClick("dialog_clicked");
                }
            }).build();

            AdRequest adRequest = new AdRequest.Builder().build();

            adLoader.loadAd(adRequest);

        }

        return admobAdLoaded_dialog;
    }

    /**
     * Private setter used only by the load callback, which also writes the same field directly.
     */
    private void setadLoaded_dialog(boolean admobAdLoaded_dialog) {
        this.admobAdLoaded_dialog = admobAdLoaded_dialog;
    }

    public boolean getadLoaded_dialog() {
        return admobAdLoaded_dialog;
    }


    /**
     * Shows the stored dialog ad: makes the layout visible, inflates a fresh ad_unified_dialog
     * view on each call, fills it and swaps it in. Precondition: a dialog load has succeeded,
     * because nativeAdObject_dialog is dereferenced while filling.
     */
    public void displayAdmobAdOnLoad_Dialog(LinearLayout nativeAdDialogLayout) {


        nativeAdDialogLayout.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.ad_unified_dialog, null);
        populateUnifiedNativeAdView_dialog(nativeAdObject_dialog, adView);
        // removeAllViews then addView replaces any earlier dialog view with the new one.
        nativeAdDialogLayout.removeAllViews();
        nativeAdDialogLayout.addView(adView);

    }

    /**
     * Same binding as populateUnifiedNativeAdView, but against the _dialog view ids, again with a
     * quarter-screen media height; unlike the inline version it does not touch close_ad_popup.
     */
    public void populateUnifiedNativeAdView_dialog(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image_dialog);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();

        params.height = (int) (screenHeight / 4f);
        mediaView.setLayoutParams(params);

        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline_dialog));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body_dialog));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action_dialog));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon_dialog));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);


    }

    /**
     * Attaches the preloaded language ad: when one exists, the held view is refilled from
     * onclick_refresh, given the rounded background and made the layout's only child. Before any
     * language load has succeeded it does nothing.
     */
    public void displayAdmobAdOnLoad_Lang(LinearLayout nativeAdLanguageLayout, int position) {

        if (onclick_refresh != null) {

            // The same view object is refilled on every call; addView below requires that it not
            // still be attached to a different parent layout.
            populateNativeAdView(onclick_refresh, onclick_langAdview);

            nativeAdLanguageLayout.setVisibility(View.VISIBLE);

            nativeAdLanguageLayout.setBackgroundResource(R.drawable.shape_roundedwhite);
            nativeAdLanguageLayout.removeAllViews();
            nativeAdLanguageLayout.addView(onclick_langAdview);
        }
    }

    /**
     * Private copy of the inline binding for the language slot, using the same ad_unified ids, the
     * hidden close button and the quarter-screen media height.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();

        params.height = (int) (screenHeight / 4f);
        mediaView.setLayoutParams(params);

        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        adView.findViewById(R.id.close_ad_popup).setVisibility(View.INVISIBLE);


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Preloads the language slot: on success it stores the ad with a freshly inflated ad_unified
     * view and registers paid events, but shows nothing until displayAdmobAdOnLoad_Lang is called.
     * Offline it does nothing.
     */
    public void refreshAdLanguage() {

        boolean isConnectedToInternet = isConnectedToInternet();

        if (isConnectedToInternet) {
            AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                                    .inflate(R.layout.ad_unified, null);
                            // Destroying the old ad before replacing it keeps a single language ad
                            // alive; the old view is dropped along with it.
                            if (onclick_refresh != null) {
                                onclick_refresh.destroy();
                            }
                            onclick_refresh = unifiedNativeAd;
                            // The view is only inflated here; it is filled at display time, not at
                            // load time.
                            onclick_langAdview = adView;

                            unifiedNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(@NonNull AdValue adValue) {
                                    commonMethods.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                                    commonMethods.Daily_Ads_Revenue(adValue);
                                }
                            });

                        }
                    });

            com.google.android.gms.ads.VideoOptions videoOptions =
                    new com.google.android.gms.ads.VideoOptions.Builder()
                            .setStartMuted(true)
                            .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On failure the inline slot is loaded instead, into nativeAdContainer, when
                    // one is set.
                    if (nativeAdContainer != null) {
                        refreshAd();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    admobAdListener.setAdClick("adclicked");
                }
            }).build();

            AdRequest adRequest = new AdRequest.Builder().build();

            adLoader.loadAd(adRequest);

        }

    }


    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. It returns
     * false when none is, when the service or the array is null, or when querying throws any
     * exception.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        // A network that is still CONNECTING does not count, so only a finished
                        // connection lets a load proceed.
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


}
