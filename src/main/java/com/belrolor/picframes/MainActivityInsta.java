/*
 * Shows a two-row picker in which the top and bottom halves each hold a ViewFlipper of pages that
 * the user swipes sideways, and a tapped grid item opens FramesActivity with the item's tag as its
 * number. onCreate sizes both halves from the screen, inflates the flipper layouts and, unless the
 * "dialog_flag" preference is true, preloads two interstitials and a banner according to string
 * switches in the default SharedPreferences. Touches go through dispatchTouchEvent to a
 * GestureDetector. Its fling handler picks the flipper under the start point, pages it, and moves
 * the active highlight among six indicator views through pageLeft or pageRight. Opening an item
 * and pressing back each show a loading dialog for one second and then the matching interstitial
 * if one has loaded, and the ad callbacks either finish the activity or dismiss the dialog.
 */
package com.belrolor.picframes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.belrolor.nativead.AdUtils;

public class MainActivityInsta extends Activity {

    /**
     * Minimum horizontal travel in pixels between the down and the up event for a fling to count
     * as a page swipe.
     */
    private final int SWIPE_MIN_DISTANCE = 80;
    /**
     * Vertical travel limit for a swipe; onFling compares against the literal 250.0f rather than
     * reading this field.
     */
    private final int SWIPE_MAX_OFF_PATH = 250;
    /**
     * Minimum horizontal fling speed, in pixels per second as GestureDetector reports it, required
     * together with SWIPE_MIN_DISTANCE.
     */
    private final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Length in milliseconds of each of the four page slide animations.
     */
    private final int DURATION = 500;
    /**
     * Intent extra key under which the tapped item's number is passed to FramesActivity.
     */
    private final String EXTRA_FRAME_NO = "frame_number";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int REQUEST_EXTERNAL_STORAGE_13 = 2;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private GestureDetector mGestureDetector = null;
    private ViewFlipper mFlipper = null, mFlipper2 = null;

    /**
     * Stays -1 until clickFrame parses a tag, and it is read when the delayed navigation runs.
     */
    private int mFrameNo = -1;
    private LinearLayout mInflateLayout, mInflateLayout2;
    private int mHeight, mWidth;
    /**
     * Cached on-screen positions of the two flippers, x in [0] and y in [1]; a zero in
     * shapeLocations[1] tells onFling that neither has been measured yet.
     */
    private int[] frameLocations = new int[2];
    private int[] shapeLocations = new int[2];
    /**
     * The page fields hold the displayed child index from before a swipe; mSelectionFrame is 1 for
     * the top flipper and 2 for the bottom one, and it tells pageLeft and pageRight which
     * indicator row to update.
     */
    private int mLeftPage, mRightPage, mSelectionFrame = 1;

    /**
     * Indicator views for pages 0 to 5 of the top flipper; the next line holds those of the bottom
     * flipper.
     */
    private View mView1, mView2, mView3, mView4, mView5, mView6;
    private View mShapeView1, mShapeView2, mShapeView3, mShapeView4, mShapeView5, mShapeView6;
    CommonMethods commonMethods;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    FrameLayout adContainer;
    AdView adView;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * The ad switches are read in onCreate; "1" turns an ad on, "2" also shows the banner as a
     * collapsible one, and any other value leaves that ad off.
     */
    String inter_grid="";
    String inter_grid_back="";
    String banner_ad_grid_page="";
    /**
     * mInterstitial1 is shown when an item is opened and mInterstitial2 on back press; each is
     * null until it loads and is set back to null after it is dismissed or fails to show.
     */
    private InterstitialAd mInterstitial1;
    private InterstitialAd mInterstitial2;
    /**
     * Full-screen dialog shown during the one-second wait before an interstitial; each
     * showLoadingAdDialog call replaces it with a new one.
     */
    Dialog loadingdialog;
    Context context;
    private AdRequest mAdRequest;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_maininsta);
        context = MainActivityInsta.this;
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivityInsta.this);
        editor = msharedPreferences.edit();
        commonMethods=new CommonMethods(MainActivityInsta.this);
        adContainer = findViewById(R.id.ad_oneframe);
        shimmerFrameLayout = findViewById(R.id.adplaceforbanner);
        // Each switch defaults to "1", so with nothing stored both interstitials and the standard
        // banner are requested.
        banner_ad_grid_page = msharedPreferences.getString("banner_ad_grid_page", "1");
        inter_grid = msharedPreferences.getString("inter_grid", "1");
        inter_grid_back = msharedPreferences.getString("inter_grid_back", "1");
        // Screen size in pixels from the default display; both halves are sized from it.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.mHeight = metrics.heightPixels;
        this.mWidth = metrics.widthPixels;
        TextView tapindicatior = (TextView) findViewById(R.id.txt_tapGrid);
        Typeface roboto_medium = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
        tapindicatior.setTypeface(roboto_medium);
        this.mHeight -= tapindicatior.getHeight();
        this.mInflateLayout = (LinearLayout) findViewById(R.id.inflate_layout);
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) mInflateLayout.getLayoutParams();
        // Each half gets half the height minus 15 px and the full width; for example, a height of
        // 1920 gives 945 px per half.
        backLayoutParams.height = (mHeight / 2) - 15;
        backLayoutParams.width = mWidth;
        this.mInflateLayout2 = (LinearLayout) findViewById(R.id.inflate_layoutShape);
        RelativeLayout.LayoutParams backShapeLayoutParams = (RelativeLayout.LayoutParams) mInflateLayout2.getLayoutParams();
        backShapeLayoutParams.height = (mHeight / 2) - 15;
        backShapeLayoutParams.width = mWidth;
        // The detector is fed from both onTouchEvent and dispatchTouchEvent, and its listener acts
        // only on flings.
        mGestureDetector = new GestureDetector(new MyGestureDetector());
        // Sets the flipper and indicator fields that onFling, pageLeft and pageRight use, so it
        // runs before any touch can arrive.
        loadFrameShapeLayout();
        // A true "dialog_flag" turns off every ad here: no interstitials load, the posted runnable
        // hides the banner, and moveTosecondAct and onBackPressed skip the loading dialog.
        if (!msharedPreferences.getBoolean("dialog_flag", false)){
            if (inter_grid.equals("1")) {
                setAdmodAds();
            }
            if (inter_grid_back.equals("1")) {
                setAdmodAdsBackPress();
            }
        }
        // Posted so that it runs after the container has been laid out, which lets getAdSize read
        // a real container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    // Both "1" and "2" show a banner, but only when CommonMethods reports a
                    // connection; without one the whole container is hidden.
                    if (banner_ad_grid_page.equals("1") || banner_ad_grid_page.equals("2")) {
                        if (commonMethods.isConnectedToInternet()) {
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            loadBannerAd();
                        } else {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            adContainer.setVisibility(View.GONE);
                        }
                    } else {
                        // For any other switch value only the shimmer is hidden, and adContainer
                        // stays visible and empty.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    adContainer.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                }
            }
        });
    }

    /**
     * Each call builds a new AdView and puts it in place of whatever adContainer held; "2" sends a
     * collapsible request and "1" a plain one. On either path the shimmer placeholder stops once
     * the load succeeds or fails, and each paid event is passed to CommonMethods for impression
     * and daily revenue tracking.
     */
    private void loadBannerAd() {
        if (banner_ad_grid_page.equals("2")) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.removeAllViews();
            adContainer.addView(adView);
            Bundle extras = new Bundle();
            // The "collapsible" extra set to "bottom" asks the Mobile Ads SDK for a banner that
            // collapses toward the bottom edge.
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // The size is set before loadAd, since an AdView needs a size to load.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            });
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    commonMethods.Daily_Ads_Revenue(adValue);
                }
            });
        } else if (banner_ad_grid_page.equals("1")) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            });
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    commonMethods.Daily_Ads_Revenue(adValue);

                }
            });
        }

    }

    private AdSize getAdSize() {
        // Use the container width, or the screen width if the container has no width yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, as the adaptive banner API expects; for example, 1080 px at
        // density 3.0 gives 360 dp, and the SDK picks a height for the current orientation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivityInsta.this, adWidth);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Both containers are cleared before inflating, so a repeated call does not stack duplicate
     * grids; the layouts are inflated with a null parent, so the inflater does not apply their
     * root layout_ attributes.
     */
    private void loadFrameShapeLayout() {
        this.mInflateLayout.removeAllViews();
        View frameLay = getLayoutInflater().inflate(R.layout.gridview1, null);
        this.mInflateLayout.addView(frameLay);
        this.mFlipper = (ViewFlipper) frameLay.findViewById(R.id.flipper);
        this.mView1 = frameLay.findViewById(R.id.framepage_1);
        this.mView2 = frameLay.findViewById(R.id.framepage_2);
        this.mView3 = frameLay.findViewById(R.id.framepage_3);
        this.mView4 = frameLay.findViewById(R.id.framepage_4);
        this.mView5 = frameLay.findViewById(R.id.framepage_5);
        this.mView6 = frameLay.findViewById(R.id.framepage_6);
        this.mInflateLayout2.removeAllViews();
        View shapeLay = getLayoutInflater().inflate(R.layout.gridview2, null);
        this.mInflateLayout2.addView(shapeLay);
        this.mFlipper2 = (ViewFlipper) shapeLay.findViewById(R.id.flipper2);
        this.mShapeView1 = shapeLay.findViewById(R.id.shapepage_1);
        this.mShapeView2 = shapeLay.findViewById(R.id.shapepage_2);
        this.mShapeView3 = shapeLay.findViewById(R.id.shapepage_3);
        this.mShapeView4 = shapeLay.findViewById(R.id.shapepage_4);
        this.mShapeView5 = shapeLay.findViewById(R.id.shapepage_5);
        this.mShapeView6 = shapeLay.findViewById(R.id.shapepage_6);
    }

    /**
     * Reads the item number from the view's tag; a missing or non-numeric tag throws, the
     * exception is printed, and no navigation happens.
     */
    public void clickFrame(View v) {
        try {
            mFrameNo = Integer.parseInt(v.getTag().toString());
            moveTosecondAct();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With ads on, it shows the loading dialog and waits 1000 ms before starting FramesActivity.
     * If the interstitial has loaded by then, it is shown over the new screen and its callbacks
     * finish this activity; if not, only the dialog is dismissed and this screen stays in the back
     * stack. With ads off it starts FramesActivity at once.
     */
    private void moveTosecondAct() {
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            showLoadingAdDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check runs after the delay, so an interstitial that finishes loading
                    // during that second is still used.
                    if (mInterstitial1 != null) {
                        Intent intent = new Intent(MainActivityInsta.this, FramesActivity.class);
                        intent.putExtra(EXTRA_FRAME_NO, mFrameNo);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // On this path the loading dialog is not dismissed here; onDestroy
                        // dismisses it after the ad callback calls finish().
                        mInterstitial1.show(MainActivityInsta.this);
                    } else {
                        Intent intent = new Intent(MainActivityInsta.this, FramesActivity.class);
                        intent.putExtra(EXTRA_FRAME_NO, mFrameNo);
                        startActivity(intent);
                        nextActivity();
                    }
                }
            }, 1000);
        } else {
            Intent intent = new Intent(MainActivityInsta.this, FramesActivity.class);
            intent.putExtra(EXTRA_FRAME_NO, mFrameNo);
            startActivity(intent);
        }
    }

    /**
     * Only dismisses the loading dialog if it is showing; despite the name, it starts nothing.
     */
    private void nextActivity() {
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.mGestureDetector.onTouchEvent(event);
    }

    /**
     * TranslateAnimation values are fractions of the parent's width; 1.0 to 0.0 slides the
     * incoming page in from one full width to the right.
     */
    private Animation inFromRightAnimation() {
        Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration((long) this.DURATION);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Moves the outgoing page from 0 to -1 width; it is paired with inFromRightAnimation for
     * showNext.
     */
    private Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration((long) this.DURATION);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Mirror of inFromRightAnimation; together with outToRightAnimation it animates showPrevious.
     */
    private Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration((long) this.DURATION);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    private Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration((long) this.DURATION);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

    /**
     * Called after showNext with the index that was displayed before the swipe. It moves the
     * active drawable from that page's indicator to the next one, wrapping 5 to 0 as the flipper
     * does. For example, pageNo 2 with frameShapeNo 1 makes mView4 active and mView3 inactive; a
     * frameShapeNo other than 1 or 2, or a page outside 0 to 5, changes nothing.
     */
    public void pageLeft(int pageNo, int frameShapeNo) {
        if (pageNo == 0 && frameShapeNo == 1) {
            this.mView2.setBackgroundResource(R.drawable.active);
            this.mView1.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 1 && frameShapeNo == 1) {
            this.mView3.setBackgroundResource(R.drawable.active);
            this.mView2.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 2 && frameShapeNo == 1) {
            this.mView4.setBackgroundResource(R.drawable.active);
            this.mView3.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 3 && frameShapeNo == 1) {
            this.mView4.setBackgroundResource(R.drawable.inactive);
            this.mView5.setBackgroundResource(R.drawable.active);
        } else if (pageNo == 4 && frameShapeNo == 1) {
            this.mView5.setBackgroundResource(R.drawable.inactive);
            this.mView6.setBackgroundResource(R.drawable.active);
        } else if (pageNo == 5 && frameShapeNo == 1) {
            this.mView6.setBackgroundResource(R.drawable.inactive);
            this.mView1.setBackgroundResource(R.drawable.active);
        }
        if (pageNo == 0 && frameShapeNo == 2) {
            this.mShapeView2.setBackgroundResource(R.drawable.active);
            this.mShapeView1.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 1 && frameShapeNo == 2) {
            this.mShapeView3.setBackgroundResource(R.drawable.active);
            this.mShapeView2.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 2 && frameShapeNo == 2) {
            this.mShapeView4.setBackgroundResource(R.drawable.active);
            this.mShapeView3.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 3 && frameShapeNo == 2) {
            this.mShapeView5.setBackgroundResource(R.drawable.active);
            this.mShapeView4.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 4 && frameShapeNo == 2) {
            this.mShapeView6.setBackgroundResource(R.drawable.active);
            this.mShapeView5.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 5 && frameShapeNo == 2) {
            this.mShapeView1.setBackgroundResource(R.drawable.active);
            this.mShapeView6.setBackgroundResource(R.drawable.inactive);
        }
    }

    /**
     * Mirror of pageLeft for showPrevious: the active drawable moves back one indicator, and
     * pageNo 0 wraps to the sixth indicator.
     */
    public void pageRight(int pageNo, int frameShapeNo) {
        if (pageNo == 0 && frameShapeNo == 1) {
            this.mView6.setBackgroundResource(R.drawable.active);
            this.mView1.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 1 && frameShapeNo == 1) {
            this.mView1.setBackgroundResource(R.drawable.active);
            this.mView2.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 2 && frameShapeNo == 1) {
            this.mView2.setBackgroundResource(R.drawable.active);
            this.mView3.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 3 && frameShapeNo == 1) {
            this.mView3.setBackgroundResource(R.drawable.active);
            this.mView4.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 4 && frameShapeNo == 1) {
            this.mView4.setBackgroundResource(R.drawable.active);
            this.mView5.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 5 && frameShapeNo == 1) {
            this.mView5.setBackgroundResource(R.drawable.active);
            this.mView6.setBackgroundResource(R.drawable.inactive);
        }
        if (pageNo == 0 && frameShapeNo == 2) {
            this.mShapeView6.setBackgroundResource(R.drawable.active);
            this.mShapeView1.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 1 && frameShapeNo == 2) {
            this.mShapeView1.setBackgroundResource(R.drawable.active);
            this.mShapeView2.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 2 && frameShapeNo == 2) {
            this.mShapeView2.setBackgroundResource(R.drawable.active);
            this.mShapeView3.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 3 && frameShapeNo == 2) {
            this.mShapeView3.setBackgroundResource(R.drawable.active);
            this.mShapeView4.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 4 && frameShapeNo == 2) {
            this.mShapeView4.setBackgroundResource(R.drawable.active);
            this.mShapeView5.setBackgroundResource(R.drawable.inactive);
        } else if (pageNo == 5 && frameShapeNo == 2) {
            this.mShapeView5.setBackgroundResource(R.drawable.active);
            this.mShapeView6.setBackgroundResource(R.drawable.inactive);
        }
    }

    /**
     * Absolute y of the view's bottom edge; for example, a top at 300 and a height of 945 give
     * 1245, which onFling compares with raw event y values.
     */
    private float screenBottom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return (float) (location[1] + view.getHeight());
    }

    /**
     * super runs first so that child views still receive every event, but its result is discarded
     * and the detector's result is returned instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return this.mGestureDetector.onTouchEvent(ev);
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        MyGestureDetector() {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A gesture that moves more than 250 px vertically is not treated as a horizontal
                // swipe.
                if (Math.abs(e1.getY() - e2.getY()) > 250.0f) {
                    return false;
                }
                ViewFlipper currentFlipper = null;
                int[] zeroLocations = new int[2];
                // Screen positions of both flippers are taken once, on the first fling
                if (shapeLocations[1] == 0) {
                    mFlipper.getLocationOnScreen(frameLocations);
                    mFlipper2.getLocationOnScreen(shapeLocations);
                }
                mFlipper2.getLocationOnScreen(zeroLocations);
                // The start point's raw y picks the flipper; the bottom check runs second, so if
                // the two bands overlapped the bottom flipper would win.
                if (e1.getRawY() >= ((float) frameLocations[1]) && e1.getRawY() <= screenBottom(mInflateLayout)) {
                    currentFlipper = mFlipper;
                    mSelectionFrame = 1;
                }
                if (e1.getRawY() >= ((float) shapeLocations[1]) && e1.getRawY() <= screenBottom(mInflateLayout2)) {
                    currentFlipper = mFlipper2;
                    mSelectionFrame = 2;
                }
                // A fling that starts outside both halves changes nothing.
                if (currentFlipper == null) {
                    return false;
                }
                // For example, a start x of 600 and an end x of 450 give a 150 px leftward travel,
                // over 80, and a speed of 300 over 200 then calls showNext; a 60 px swipe is
                // ignored.
                if (e1.getX() - e2.getX() > ((float) SWIPE_MIN_DISTANCE) && Math.abs(velocityX) > ((float) SWIPE_THRESHOLD_VELOCITY)) {
                    // Captured before showNext so that pageLeft receives the page being left.
                    mLeftPage = currentFlipper.getDisplayedChild();
                    currentFlipper.setInAnimation(inFromRightAnimation());
                    currentFlipper.setOutAnimation(outToLeftAnimation());
                    currentFlipper.showNext();
                    pageLeft(mLeftPage, mSelectionFrame);
                } else if (e2.getX() - e1.getX() > ((float) SWIPE_MIN_DISTANCE) && Math.abs(velocityX) > ((float) SWIPE_THRESHOLD_VELOCITY)) {
                    // Captured before showPrevious, for the same reason as in the leftward branch.
                    mRightPage = currentFlipper.getDisplayedChild();
                    currentFlipper.setInAnimation(inFromLeftAnimation());
                    currentFlipper.setOutAnimation(outToRightAnimation());
                    currentFlipper.showPrevious();
                    pageRight(mRightPage, mSelectionFrame);
                }
            } catch (Exception e) {
            }
            // Exceptions from the block above are swallowed, and the fling is reported as
            // unhandled.
            return false;
        }
    }

    /**
     * When the back interstitial has loaded, the default back action is skipped; the dialog shows,
     * the ad appears after one second, and its callbacks only dismiss the dialog, so this activity
     * is not closed on that path.
     */
    @Override
    public void onBackPressed() {
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (mInterstitial2 != null) {
                showLoadingAdDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitial2.show(MainActivityInsta.this);
                    }
                }, 1000);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
        // Runs on every path, including the delayed ad path.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window is not left attached to the
        // destroyed activity.
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }

    }

    /**
     * Builds a new transparent, full-screen dialog with the app theme. Because it is cancelable,
     * back can close it, but the Handler callback that was already posted still runs.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_openad);
        TextView title = (TextView) loadingdialog.findViewById(R.id.textloading);
        title.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();

    }

    /**
     * Loads the item-open interstitial with the application context and stores it in
     * mInterstitial1. While the ad is on screen the static AppOpenAdImp.INTER_SHOWN is true, and
     * it is reset to false after a dismissal or a failure to show.
     */
    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL9, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial1 = interstitialAd;
                mInterstitial1.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL9);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Setting the field to null makes each loaded ad show at most once; later
                        // taps take the no-ad branch of moveTosecondAct, because no reload is
                        // requested.
                        mInterstitial1 = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        finish();
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitial1 = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        finish();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpenAdImp.INTER_SHOWN = true;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                // A failed load leaves mInterstitial1 null, so moveTosecondAct navigates without
                // an ad.
                mInterstitial1 = null;

            }
        });
    }

    /**
     * Loads the back-press interstitial into mInterstitial2; its dismissal and show-failure
     * callbacks only close the loading dialog through nextActivity and reset INTER_SHOWN.
     */
    private void setAdmodAdsBackPress() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL10, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial2 = interstitialAd;
                mInterstitial2.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL10);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitial2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitial2 = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        nextActivity();
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitial2 = null;
                        nextActivity();
                        AppOpenAdImp.INTER_SHOWN = false;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpenAdImp.INTER_SHOWN = true;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load also resets INTER_SHOWN and dismisses any showing loading dialog,
                // and onBackPressed then falls back to the default back action.
                AppOpenAdImp.INTER_SHOWN = false;
                Log.e("TAG", loadAdError.getMessage());
                nextActivity();
                mInterstitial2 = null;
            }
        });
    }
}
