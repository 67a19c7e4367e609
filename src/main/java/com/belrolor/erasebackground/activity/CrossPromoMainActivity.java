/*
 * Runs the app's entry screen: it fetches remote config and a version record, closes itself when
 * it is not the task root, then asks Google's consent SDK whether ads may be requested. Once
 * consent allows ads, or the consent update fails, loadAdsWithTimer drives the rest of start-up.
 * That means the first-run terms dialog, the splash interstitial raced against a countdown, the
 * one-time language overlay, and the native ads. Start launches LaunchActivityNew1 for result 50,
 * and back shows an exit dialog. Push-message extras can open a full-screen promo dialog. State is
 * shared through default SharedPreferences keys (firstrun, dialog_flag, LANG_SHOWN, inter_splash,
 * privacy_start_clicked) and the adClicked string, which the ad library sets and onResume
 * consumes.
 */
package com.belrolor.erasebackground.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.Subscription.SubIDs;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.AdmobAds;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.CreateSDKApplication;
import com.bramerel.sharekit.FirebaseRemote;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.adapter.LanguageAdapter;
import com.belrolor.erasebackground.adapter.ListPopupWindowAdapter;
import com.belrolor.erasebackground.api.RetroClient;
import com.belrolor.erasebackground.crosspromotion.CrossPromotion;
import com.belrolor.erasebackground.crosspromotion.VersionList;
import com.belrolor.erasebackground.fcm.AppInstalledReciever;
import com.belrolor.erasebackground.utils.AppOpenManager;
import com.belrolor.erasebackground.utils.MainAppUtils;
import com.belrolor.erasebackground.utils.Menuitems;
import com.belrolor.nativead.AdUtils;
import com.belrolor.picframes.ScanFile;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the Start button and as the AdmobAds listener, whose setAdClick
 * callback records which ad was clicked so onResume can reload it.
 */
public class CrossPromoMainActivity extends AppCompatActivity implements View.OnClickListener, AdmobAdListener {
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;
    CollapsingToolbarLayout collapsingToolbarLayout;
    CollapsingToolbarLayout collapsingLayout;
    ImageView menubutn;
    public AppOpenManager appOpenManager;
    /**
     * Holds the splash interstitial from a successful load until it is dismissed or fails to show;
     * a failed load also sets it to null.
     */
    private InterstitialAd mInterstitialAdloading;
    RecyclerView recycler_view_crosspromtionl;
    private AppBarLayout appBarLayout;
    private LinearLayout nativeAdContainerlang, nativeAdContainercross;
    /**
     * Pixel size of the default display, read in onCreate. width sizes the popup menu and the
     * promo image.
     */
    private int width, height;
    ShimmerFrameLayout shimmerFrameLayout;
    ShimmerFrameLayout shimmerFrameLayout_lang;
    ShimmerFrameLayout shimmer_banner;
    FrameLayout banneradview;
    private static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    /**
     * Stored as text; only "1" loads the home native ad, and a missing key counts as "1".
     */
    String native_home;
    /**
     * Debounce flag for Start: set on the first click and cleared 1000 ms later, so repeat taps in
     * that window are dropped.
     */
    private boolean IsClicked = false;
    /**
     * Only "1" builds and runs CrossPromotion; a missing key counts as "0".
     */
    private String cross_promotion;
    private CrossPromotion crossPromoMain;
    private FirebaseRemote remoteConifg;
    private Toolbar toolbar;
    /**
     * Selects the branch in initlayout: "0" skips the splash interstitial, "1" loads it; any other
     * value does nothing there.
     */
    private String interSplash;
    private ImageView start;
    /**
     * While this layout is visible, Start clicks and the back key are ignored. The splash-ad
     * callbacks, showLangScreen and the language Done button hide it.
     */
    public RelativeLayout adLoadingLayout;
    /**
     * Editor on the default preferences file, the same file notificationprefs reads, so onDenied's
     * writes through it reach the key reqestPermissions checks.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;
    /**
     * The request code of requestRuntimePermission's permission requests, so their results reach
     * the REQUEST_EXTERNAL_STORAGE case in onRequestPermissionsResult.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Filled from the launch intent or from onNewIntent; the promo dialog opens only when both the
     * package name and the banner URL are present.
     */
    String appPackageNameFromFCM = null;
    String appPackageUrlFromFCM = null;
    private FirebaseAnalytics mFirebaseAnalytics;

    private BillingClientLifecycle billingClientLifecycle;
    private Context context;
    SharedPreferences notificationprefs;

    private AppInstalledReciever appInstalledReceiver = null;
    /**
     * admobAdsObject is reassigned by each ad loader and ends up holding the last one created.
     * admobAdsObject1 is created on the first back press and reused for the exit dialog's ad.
     */
    private AdmobAds admobAdsObject = null, admobAdsObject1;
    /**
     * Second language-screen native ad, handed to LanguageAdapter. It stays null when
     * native_language is not "1" or the language ad path never ran.
     */
    private AdmobAds getAdmobAdsObject2 = null;
    /**
     * Set when the splash interstitial loads or fails to load; the countdown's next tick sees it
     * and cancels the timer.
     */
    private boolean countdownStart = false;
    private boolean countDownFinished;
    /**
     * Copy of the LANG_SHOWN preference (default true); true means the language overlay has not
     * been shown yet. Several methods re-read the preference before trusting it.
     */
    private boolean langScreenShown;
    private CountDownTimer countDownTimer;
    private LinearLayout langLay;
    private TextView txt_try_app;
    private ImageView donelang;
    private Dialog loadingdialog;
    private Display display;
    private String open_ad;
    /**
     * Guards initializeMobileAdsSdk so MobileAds.initialize and loadAdsWithTimer run at most once
     * from that method, though it is reached from both the consent callback and onCreate.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private AlertDialog termsconditionalertDialog;
    private CommonMethods commonMethods;
    private AdRequest adRequest;
    AdView adView;

    /**
     * Consent state from Google's User Messaging Platform; canRequestAds decides whether the ads
     * SDK is started.
     */
    public ConsentInformation consentInformation;

    @SuppressLint({"NewApi", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main_cross_promo);
        context = CrossPromoMainActivity.this;

        commonMethods = new CommonMethods(context);

        // The remote-config fetch is started here; its result is not awaited before the
        // preferences below are read.
        remoteConifg = new FirebaseRemote(CrossPromoMainActivity.this);

        remoteConifg.fetchRemoteConfig();



        appBarLayout = findViewById(R.id.appBarLayout);
        shimmerFrameLayout = findViewById(R.id.ad_place);
        shimmerFrameLayout_lang = findViewById(R.id.ad_place_language);

        // Issued before the task-root check, so the version request goes out even when this
        // instance closes at once.
        LoadVersionFirebase();

        // When this activity is not the root of its task it closes at once. Nothing below runs: no
        // consent request, no ads and no receiver registration, so appInstalledReceiver stays null
        // for onDestroy. The version fetch above has already been issued.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Registers the monthly, yearly and weekly subscription product ids with the subscription
        // library before any billing use.
        SubIDs.initSubsIds("com.belrolor.erasebackground.monthly", "com.belrolor.erasebackground.yearly", "com.belrolor.erasebackground.weekly");


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        recycler_view_crosspromtionl = findViewById(R.id.recycler_view_crosspromtion);

        collapsingToolbarLayout = findViewById(R.id.collapsingLayout);
        editor = msharedPreferences.edit();

        native_home = msharedPreferences.getString("native_home", "1");

        start = findViewById(R.id.btnStart);
        adLoadingLayout = findViewById(R.id.ad_loading_layout);
        interSplash = msharedPreferences.getString("inter_splash", "1");
        // A missing key counts as true, so a fresh install shows the language overlay once.
        langScreenShown = msharedPreferences.getBoolean("LANG_SHOWN", true);

        open_ad = msharedPreferences.getString("open_ad", "1");
        cross_promotion = msharedPreferences.getString("cross_promotion", "0");

        // Reads the same default preferences file as msharedPreferences; only the reference
        // differs.
        notificationprefs = PreferenceManager.getDefaultSharedPreferences(context);

        AppOpenAdImp.INTER_SHOWN= true;

        // The consent request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Asynchronous. On success it loads and shows the consent form when one is required, and
        // the inner callback runs after the form closes or fails to load.
        consentInformation.requestConsentInfoUpdate(this, params, () -> {

            Log.e("TAGGDP", UserMessagingPlatform.getConsentInformation(this) + " infor");
            Log.e("TAGGDP", consentInformation.getConsentStatus() + " consentstatus");

            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, loadAndShowError -> {
                if (loadAndShowError != null) {
                    Log.e("TAGGDP", "error making");
                    Log.e("TAGGDP", String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                    Log.d("CHECKTAG", "onCreate: LOADS AD CAALED1");
                    // Skipped when initializeMobileAdsSdk has reached it or is about to.
                    if (!isMobileAdsInitializeCalled.get() && !consentInformation.canRequestAds()) {
                        loadAdsWithTimer();
                    }
                }
                // When the form leaves ads allowed, the SDK is started. If onCreate's own check
                // already did this, the AtomicBoolean turns this call into a no-op.
                if (consentInformation.canRequestAds()){
                    Log.e("TAGGDP", "error making initializeMobileAdsSdk1");

                    initializeMobileAdsSdk();
                }
            });

        }, requestConsentError -> {
            Log.e("TAGGDP", "error making updatefailure");
            Log.e("TAGGDP", String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));

            Log.d("CHECKTAG", "onCreate: LOADS AD CAALED2");
            // When the consent update fails, the screen still proceeds through loadAdsWithTimer,
            // so the terms, language and loading flow runs without fresh consent info. It is
            // skipped when initializeMobileAdsSdk has already reached it from saved consent.
            if (!isMobileAdsInitializeCalled.get()) {
                loadAdsWithTimer();
            }
        });

        // Consent saved by an earlier session is available at once, so a returning user who
        // already allowed ads starts the SDK here without waiting for the update callback.
        if (consentInformation.canRequestAds()){
            Log.e("TAGGDP", "error making initializeMobileAdsSdk2");

            initializeMobileAdsSdk();
        }


        // Casts the Application to CreateSDKApplication, so the app must run with that Application
        // class or this throws ClassCastException. The billing client then follows this activity's
        // lifecycle.
        billingClientLifecycle = ((CreateSDKApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // Only "1" runs cross-promotion; the default read above is "0".
        if (cross_promotion.equals("1")) {
            crossPromoMain = new CrossPromotion(context);
            crossPromoMain.crossPromotion();
        }

        // Must run after width is set, because the promo dialog sizes its image from width.
        fcmNotificationProccessing();
        start.setOnClickListener(this);

        menubutn = findViewById(R.id.menubutton);

        // The banner loads unless banner_splash is stored as something other than "1".
        if (msharedPreferences.getString("banner_splash", "1").equals("1")) {
            Log.d("1234", "loadBannerAdSplashscreen() is being called");
            loadBannerAdSplashscreen();
        }


        // Built once per activity and reused on every menu tap. Its width is half the screen, for
        // example 540 px on a 1080 px display.
        ListPopupWindow popupMenuButton = new ListPopupWindow(getApplicationContext());
        popupMenuButton.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_toolabr)));
        popupMenuButton.setWidth(width / 2);
        popupMenuButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Insertion order fixes the positions the item-click switch uses: 0 privacy policy, 1
        // terms, 2 unsubscribe.
        List<Menuitems> menuItems = new ArrayList<>();
        menuItems.add(new Menuitems("Privacy Policy", R.drawable.privacy));
        menuItems.add(new Menuitems("Terms & Conditions", R.drawable.termsncond));
        menuItems.add(new Menuitems("Unsubscribe", R.drawable.unsubscribe1));

        ListAdapter adapter = new ListPopupWindowAdapter(this, menuItems);

        menubutn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {

                popupMenuButton.setAnchorView(anchor);
                popupMenuButton.setAdapter(adapter);
                popupMenuButton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupMenuButton != null && popupMenuButton.isShowing()) {
                            popupMenuButton.dismiss();
                        }

                        switch (position) {
                            // Opens the privacy policy page in a browser only if some activity
                            // resolves the intent; otherwise it shows a toast instead of throwing.
                            case 0:
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/privacy-policy.html"));
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                                }

                                break;

                            case 1:
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/terms-and-condtions.html"));
                                if (intent1.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(intent1);
                                } else {
                                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            // dialog_flag is the subscribed flag: when false the user is told they
                            // have not subscribed. A non-null purchase list is also required
                            // before the store's subscription page opens.
                            case 2:
                                final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

                                if (sharedPreferences.getBoolean("dialog_flag", false)) {
                                    if (billingClientLifecycle.purchases != null) {

                                        Intent intent11 = new Intent(Intent.ACTION_VIEW);
                                        String packageName = context.getApplicationContext().getPackageName();

                                        // With a known productID the store link targets that
                                        // subscription for this package; otherwise it falls back
                                        // to the general subscriptions page.
                                        if (BillingClientLifecycle.productID != null) {
                                            intent11.setData(Uri.parse("http://play.google.com/store/account/subscriptions?package=" + packageName + "&sku=" + BillingClientLifecycle.productID));
                                            startActivity(intent11);
                                        } else {
                                            intent11.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                                            startActivity(intent11);
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Not purchased", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "you have not subscribed", Toast.LENGTH_SHORT).show();
                                }


                                break;
                        }

                    }
                });
                popupMenuButton.show();
            }
        });

        // Listens for package-added and package-install broadcasts, which only match with the
        // "package" data scheme. onDestroy unregisters it.
        appInstalledReceiver = new AppInstalledReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        filter.addDataScheme("package");
        context.registerReceiver(appInstalledReceiver, filter);

    }

    /**
     * The shimmer placeholder runs only while a network is connected. The AdView is added to the
     * adView frame before loadBanner sizes it and requests an ad.
     */
    private void loadBannerAdSplashscreen() {

        Log.d("1234", "loadBannerAdSplashscreen() is starting");

        shimmer_banner = findViewById(R.id.banner_shimmer);
        if (isConnectedToInternet()) {
            shimmer_banner.setVisibility(View.VISIBLE);
            shimmer_banner.startShimmer();
        } else {
            shimmer_banner.setVisibility(View.GONE);
        }

        adView = new AdView(this);

        banneradview = findViewById(R.id.adView);
        banneradview.addView(adView);

        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        loadBanner();

        // Each paid impression is passed to CommonMethods twice: once with the banner's unit id
        // and once for the daily revenue total.
        adView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                Log.d("1234", "onPaidEvent is called");

                commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/1111111111");
                commonMethods.Daily_Ads_Revenue(adValue);

            }
        });

    }

    /**
     * Size is fixed from getAdSize before the request. The listener hides the shimmer when a
     * banner arrives; no other callback is overridden.
     */
    private void loadBanner() {

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmer_banner.stopShimmer();
                shimmer_banner.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Converts the ad's width in pixels to dp for an adaptive anchored banner. Right after
     * creation the AdView has width 0, so the screen width is used. Example: 1080 px at density
     * 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Despite its name this holds the density factor, not a pixel count.
        float widthPixels = outMetrics.density;
        float adWidthPixels = adView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / widthPixels);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * getAndSet returns the old value: the first call flips false to true and continues, and any
     * later call returns at once. MobileAds.initialize starts before the first ad load.
     */
    private void initializeMobileAdsSdk() {
        Log.e("TAGGDP", " initializeMobileAdsSdk");
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.e("TAGGDP", " getAndSet");
            Log.d("CHECKTAG", "onCreate: LOADS AD CAALED3");

            return;
        }
        MobileAds.initialize(this);
        Log.e("TAGGDP", " load Ads");
        Log.d("CHECKTAG", "onCreate: LOADS AD CAALED4");
        loadAdsWithTimer();

    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, always
     * 32 characters for a digest, or "" when MD5 is unavailable. A null s throws
     * NullPointerException.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 gives "ff" instead of
                // "ffffffff". Byte 0x0A gives "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * Entry point of the start-up flow once ads may run or consent failed. It asks for the
     * notification permission, runs either the terms dialog or initlayout, loads native ads for
     * non-subscribers, then preloads the exit-dialog ad.
     */
    private void loadAdsWithTimer() {

        // Android 13 (API 33) is the first level with a runtime notification permission, so older
        // devices skip this.
        if (Build.VERSION.SDK_INT > 32) {
            if (!notificationprefs.getBoolean("notification_req", false)) {
                Log.e("notification_req", ("" + notificationprefs.getBoolean("notification_req", false)));
                reqestPermissions();
            }
        }

        // firstrun stays true until the terms dialog's start button stores false, so the dialog
        // reappears on every launch until accepted.
        if (msharedPreferences.getBoolean("firstrun", true)) {

            callTermsAndCondtition();

        } else {

            initlayout();

        }

        // Subscribers (dialog_flag true) get no native ads; the home shimmer is stopped and hidden
        // so no placeholder remains.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (langScreenShown) {
                Log.e("language1timead", "1sttime");
                displayNativeAdLang();
            }

            if (native_home.equals("1")) {
                displayNativeAd1();
            }
            else{
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }


        } else {

            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
        }

        // Reassigns admobAdsObject to the dialog ad loader, replacing the object the native-ad
        // methods above stored there.
        admobAdsObject = new AdmobAds(context, "ca-app-pub-0000000000000000/2222222222", this);
        admobAdsObject.refreshAd_dialog();
    }


    /**
     * Asks for POST_NOTIFICATIONS through XXPermissions and stores the outcome in
     * notification_req, which loadAdsWithTimer checks before asking again.
     */
    private void reqestPermissions() {
        XXPermissions.with(this)
                .permission(Permission.POST_NOTIFICATIONS)
                .unchecked()
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant stores nothing, so the request repeats on the next
                        // start-up.
                        if (!all) {
                            return;
                        } else {
                            SharedPreferences.Editor editor = notificationprefs.edit();
                            editor.putBoolean("notification_req", true);
                            editor.apply();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial stores false, so the next start-up calls the request
                        // again. An ordinary denial stores true through the activity's editor,
                        // which ends further requests.
                        if (never) {
                            SharedPreferences.Editor editor = notificationprefs.edit();
                            editor.putBoolean("notification_req", false);
                            editor.apply();
                        } else {
                            editor.putBoolean("notification_req", true);
                            editor.apply();
                        }
                    }
                });
    }

    /**
     * native_language defaults to "1". Two native ads target the same container: the first with
     * the language shimmer, the second kept for LanguageAdapter.
     */
    private void displayNativeAdLang() {

        if (msharedPreferences.getString("native_language", "1").equalsIgnoreCase("1")) {
            nativeAdContainerlang = findViewById(R.id.nativeAdContainerlang);
            admobAdsObject = new AdmobAds(context, nativeAdContainerlang, AdUtils.NATIVE_LANG, this);
            admobAdsObject.refreshAd(shimmerFrameLayout_lang);

            getAdmobAdsObject2 = new AdmobAds(context, nativeAdContainerlang, AdUtils.native_language2, this);
            getAdmobAdsObject2.refreshAdLanguage();
        }
    }

    /**
     * Loads the home native ad into its container with the home shimmer as placeholder; reached on
     * start-up, on return from result 50, and after a home ad click.
     */
    @SuppressLint("MissingInflatedId")
    private void displayNativeAd1() {
        nativeAdContainercross = findViewById(R.id.nativeAdContainercross);
        admobAdsObject = new AdmobAds(context, nativeAdContainercross, AdUtils.NATIVE_HOME, this);
        admobAdsObject.refreshAd(shimmerFrameLayout);
    }


    /**
     * Clears AppOpenManager.adDismissed only while online. It then reloads whichever ad setAdClick
     * reported, since a clicked ad has been used up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ADS_CH", "onResume");
        if (isConnectedToInternet()) {
            if (AppOpenManager.adDismissed) {
                Log.e("ADS_CH", "if isConnectedToInternet()");

                AppOpenManager.adDismissed = false;
            }
        } else {
            Log.e("ADS_CH", "not connected to internet");
        }


        // A switch on a String throws NullPointerException for a null reference. The reset value
        // is therefore the text "null", which matches no case.
        switch (adClicked) {
            case "adclicked":

                if (native_home.equals("1")) {
                    displayNativeAd1();
                }
                else{
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                }
                Log.e("TAG", "adclicked");

                adClicked = "null";

                break;
            case "lang_clicked":
                if (langScreenShown) {
                    Log.e("language1timead", "1sttime");
                    displayNativeAdLang();
                }
                Log.e("TAG", "language adclicked");
                adClicked = "null";

                break;

            // Rebuilds the exit-dialog ad into admobAdsObject; the back key uses admobAdsObject1,
            // which this does not touch.
            case "dialog_clicked":

                admobAdsObject = new AdmobAds(context, "ca-app-pub-0000000000000000/2222222222", this);

                admobAdsObject.refreshAd_dialog();

                adClicked = "null";

                break;


        }
    }

    /**
     * Fetches the version record through Retrofit and stores its two version numbers as ints in
     * the "user" preferences file.
     */
    private void LoadVersionFirebase() {
        RetroClient.getApiService().getVersion().enqueue(new Callback<VersionList>() {
            @Override
            public void onResponse(Call<VersionList> call, Response<VersionList> response) {
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                SharedPreferences prefs = context.getSharedPreferences("user", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("fbPhotVersion", response.body().getPhotoVersion());
                editor.putInt("fbhealthwVersion", response.body().getHealthwVersion());
                // commit writes synchronously, so the values are on disk before the log line runs.
                editor.commit();

                Log.w("AppVersion", "fbPhotVersion: " + response.body().getPhotoVersion() + " fbhealthwVersion: " + response.body().getHealthwVersion());
            }


            @Override
            public void onFailure(Call<VersionList> call, Throwable t) {
                // On a failed request the stored versions keep their previous values.
                Log.w("AppVersion", "Firebase Version Failure");
            }
        });
    }

    /**
     * Checks the launch intent for promo extras. When both are present it opens the promo dialog
     * and saves the package name to the push cross-promo preferences.
     */
    void fcmNotificationProccessing() {

        Intent intent = getIntent();
        if (intent != null) {
            appPackageNameFromFCM = intent.getStringExtra(MainAppUtils.APP_PACKAGE_NAME);
            appPackageUrlFromFCM = intent.getStringExtra(MainAppUtils.APP_BANNER_URL);

            if (appPackageNameFromFCM != null && appPackageUrlFromFCM != null) {
                launchFCMDialog();
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(MainAppUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE).edit();
                editor.putString("appPackageNameFromFCM", appPackageNameFromFCM);
                editor.apply();
            }

        }
        Log.d("onCreate", "appPackageUrlFromFCM: " + appPackageNameFromFCM);
    }

    /**
     * Builds a full-screen, transparent, animated dialog showing the promoted app's banner.
     * Tapping the banner opens that app's store page and logs a select_content analytics event.
     */
    void launchFCMDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().getAttributes().windowAnimations = R.style.FCMDialogAnimation;
        dialog.setContentView(R.layout.launch_fcm_dialog);
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This later call overrides the setCancelable(false) above, so back dismisses the dialog.
        dialog.setCancelable(true);

        final ImageView ad_close = dialog.findViewById(R.id.ad_close);
        ad_close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        FrameLayout layoutContainer_dialog = dialog.findViewById(R.id.layoutContainer_dialog);
        layoutContainer_dialog.setVisibility(View.VISIBLE);

        ImageView image_load = layoutContainer_dialog.findViewById(R.id.image);

        // The image is 90% of the screen width wide and a full screen width tall: width 1080 gives
        // 972 by 1080 px, matching the Picasso resize below.
        image_load.getLayoutParams().width = width - width / 10;
        image_load.getLayoutParams().height = width;

        try {
            if (appPackageUrlFromFCM != null) {
                // The banner is loaded with memory caching off for both reading and storing. The
                // close button is made visible once loading ends, whether it succeeded or failed.
                Picasso.get().load(appPackageUrlFromFCM).
                        resize(width - width / 10, width)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.error)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(image_load, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                ad_close.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                                ad_close.setVisibility(View.VISIBLE);
                            }
                        });
            }
            image_load.setOnClickListener(v -> {
                // Uses the market: scheme with the package name from the extras, then closes the
                // dialog before logging.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageNameFromFCM)));
                dialog.dismiss();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, appPackageNameFromFCM);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        dialog.show();
    }

    /**
     * Handles a new intent delivered to the running instance. A "test type" message is toasted,
     * and promo extras are stored before the promo dialog opens.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {

            if (extras.containsKey("type")) {

                if (extras.getString("type").equals("test type")) {
                    Toast.makeText(CrossPromoMainActivity.this, extras.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }

            appPackageNameFromFCM = intent.getStringExtra(MainAppUtils.APP_PACKAGE_NAME);
            appPackageUrlFromFCM = intent.getStringExtra(MainAppUtils.APP_BANNER_URL);
            Log.d("onNewIntent", "appPackageNameFromFCM: " + appPackageNameFromFCM);
            if (appPackageNameFromFCM != null && appPackageUrlFromFCM != null) {
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(MainAppUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE).edit();
                editor.putString("appPackageNameFromFCM", appPackageNameFromFCM);
                editor.apply();
                launchFCMDialog();

            }

        }


    }

    /**
     * Acts only on the first back-key event, not on auto-repeat, and not while the loading layout
     * is visible. It then builds the exit dialog, for non-subscribers with native_exit_dialog "1"
     * after requesting its ad. It returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (adLoadingLayout == null || adLoadingLayout.getVisibility() != View.VISIBLE) {

                boolean isAd = false;

                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (msharedPreferences.getString("native_exit_dialog", "0").equals("1")) {

                        if (admobAdsObject1 != null) {
                            isAd = admobAdsObject1.refreshAd_dialog();
                        } else {
                            // Created once and kept, so later back presses reuse the same loader.
                            admobAdsObject1 = new AdmobAds(context, "ca-app-pub-0000000000000000/2222222222", this);
                            isAd = admobAdsObject1.refreshAd_dialog();
                        }
                    }
                }

                exitConfirmDialog(isAd);
            }
        }
        return false;
    }


    /**
     * Deletes a file or a directory tree depth-first: each child is removed recursively and then
     * dropped from MediaStore by path. Each entry is renamed to its path plus the current millis
     * before deletion.
     */
    public void deleteFolder(File folderName) {
        try {
            File tempFile;

            if (folderName.isDirectory()) {
                // listFiles returns null for an unreadable directory; the loop then throws, and
                // the catch retries the rename-and-delete on the folder itself.
                File[] files = folderName.listFiles();
                for (File tempFile2 : files) {
                    deleteFolder(tempFile2);
                    deleteFromGallery(tempFile2.getPath());
                }
            }
            tempFile = new File(folderName.getAbsolutePath() + System.currentTimeMillis());
            folderName.renameTo(tempFile);
            tempFile.delete();
        } catch (Exception ex2) {
            if (folderName.exists()) {
                File tempFile;
                tempFile = new File(folderName.getAbsolutePath() + System.currentTimeMillis());
                folderName.renameTo(tempFile);
                tempFile.delete();

            }
        }
    }

    /**
     * Looks up the MediaStore image row whose DATA column equals the path and deletes it through
     * its content URI. When no row matches it deletes the file directly and asks the scanner to
     * rescan the path.
     */
    public void deleteFromGallery(String filePath) {
        String[] projection = {MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{filePath};

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);

        if (c.moveToFirst()) {

            // We found the ID. Deleting the item via the content provider will also remove the file
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

            contentResolver.delete(deleteUri, null, null);
        } else {
            // File not found in media store DB, but the file might still exist on the disk. Trying to do manual cleaning
            File file = new File(filePath);
            file.delete();
            refreshGallery(filePath);
        }
        c.close();
    }


    /**
     * Broadcasts a media-scanner request for the file URI so the gallery index drops or refreshes
     * the entry.
     */
    public void refreshGallery(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Shows a cancelable exit dialog anchored at the top, 80 dp down: 220 px at density 2.75. Both
     * buttons finish and end the process; Yes first opens the publisher's store search page.
     */
    private void exitConfirmDialog(boolean isAd) {

        final Dialog dialog = new Dialog(context);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_confirm_dialog_layout);

        final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        wmlp.y = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);


        Typeface typefacemd = Typeface.createFromAsset(getAssets(),
                "fonts/roboto_medium.ttf");

        TextView headingText = dialog.findViewById(R.id.progressDialogHeadingText);
        headingText.setTypeface(typefacemd);

        TextView btnNo = dialog.findViewById(R.id.btnNo);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                actionView("http://market.android.com/search?q=pub:Example+Apps");
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                System.exit(0);
            }
        });

        dialog.show();
    }

    /**
     * Ignored while the loading layout is visible. Start is debounced for 1000 ms before opening
     * the main screen.
     */
    @Override
    public void onClick(View v) {

        if (adLoadingLayout != null && adLoadingLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (v.getId() == R.id.btnStart) {
            if (IsClicked) {
                return;
            }
            IsClicked = true;
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IsClicked = false;
                }
            }, 1000);

            launchMainScreen();
        }
    }


    /**
     * Acts only on request 50 from launchMainScreen with RESULT_OK. native_home is read again, not
     * taken from onCreate, before the home native ad reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 50) {

                native_home = msharedPreferences.getString("native_home", "1");

                if (native_home.equals("1")) {
                    displayNativeAd1();
                }

            }
        }
    }


    /**
     * Launches directly only when READ_MEDIA_IMAGES is granted and READ_EXTERNAL_STORAGE is not.
     * Otherwise it requests READ_MEDIA_IMAGES, after a rationale dialog when Android asks for one.
     * Results arrive in onRequestPermissionsResult.
     */
    private void requestRuntimePermission() {
        if ((ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
                && ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        )) {
            launchMainScreen();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_MEDIA_IMAGES)) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("The App requires write Externel storage  permission for particular features to work as expected.")
                        .setTitle("Permission Required")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Use the activity instead of it's context below
                                ActivityCompat.requestPermissions(CrossPromoMainActivity.this,
                                        new String[]{READ_MEDIA_IMAGES},
                                        REQUEST_EXTERNAL_STORAGE);

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("Cancel", (dialog, id) -> {
                            /*  Action for 'NO' Button */
                            dialog.dismiss();
                        });
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{READ_MEDIA_IMAGES}, REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Checks a permission with Dexter and opens LaunchActivityNew1 when granted. The array lets
     * the listener write a result, but the method returns whatever the array holds when check()
     * returns; a grant reported later does not change that return value.
     */
    public boolean permissionGranted(final Activity activity, final String permission) {

        final boolean[] permissionToSend = {false};

        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        permissionToSend[0] = true;
                        Intent intent = new Intent(CrossPromoMainActivity.this, LaunchActivityNew1.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial offers the settings dialog; an ordinary denial
                        // does nothing.
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        showPermissionDialog(activity, token);
                    }

                })
                .check();
        return permissionToSend[0];
    }


    /**
     * Offers a route to this app's system settings page after a permanent denial; Cancel just
     * closes the dialog.
     */
    private static void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permissions to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings(activity);

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Explains why the permission is needed. OK continues the pending Dexter request; Cancel stops
     * it and sends the activity back.
     */
    private static void showPermissionDialog(final Activity activity, PermissionToken token) {
        final PermissionToken permissionToken = token;
        new AlertDialog.Builder(activity).setMessage(
                R.string.MSG_ASK_PERMISSION)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionToken.cancelPermissionRequest();
                        activity.onBackPressed();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionToken.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        permissionToken.cancelPermissionRequest();
                    }
                })
                .show();
    }

    /**
     * Opens the system details page for this package with request code 101. onActivityResult only
     * acts on 50, so the result is ignored.
     */
    private static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Request code 50 ties this launch to onActivityResult, which reloads the home native ad on
     * RESULT_OK.
     */
    void launchMainScreen() {
        Intent intent = new Intent(CrossPromoMainActivity.this, LaunchActivityNew1.class);
        startActivityForResult(intent, 50);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Opens the link only when a network is connected. Any exception from startActivity, such as
     * no matching app, is swallowed.
     */
    public void actionView(String link) {

        if (isConnectedToInternet()) {
            try {
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(link));
                startActivity(it);
            } catch (Exception ex) {
            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true as soon as any reported network is CONNECTED. It returns false when none is,
     * when the service or list is missing, or when anything throws.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
                if (netInfo != null) {
                    for (int i = 0; i < netInfo.length; i++) {
                        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }//possible NullPointerException
        return false;
    }


    /**
     * These lifecycle overrides only log under the ADS_CH tag before or after calling the
     * superclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("ADS_CH", "onStop");

    }

    @Override
    protected void onPause() {
        Log.e("ADS_CH", "onPause");

        super.onPause();

    }


    @Override
    protected void onStart() {
        Log.e("ADS_CH", "onStart");

        super.onStart();
    }


    @Override
    protected void onRestart() {
        Log.e("ADS_CH", "onRestart");

        super.onRestart();
    }

    /**
     * Clears this app's cache directory through ScanFile on every destroy. The receiver is
     * unregistered only if onCreate got far enough to register it, and any failure is logged
     * rather than thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ADS_CH", "onDestroy");

        admobAdsObject = null;

        new ScanFile(context).clearCache(context, getCacheDir());

        try {
            if (appInstalledReceiver != null) {
                unregisterReceiver(appInstalledReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks PackageManager whether this app's own package holds the permission.
     */
    private boolean hasPermission(String permission) {
        PackageManager pm = getApplicationContext().getPackageManager();
        int hasPerm = pm.checkPermission(permission, getApplicationContext().getPackageName());
        if (hasPerm == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True from API 23 upward, since LOLLIPOP_MR1 is API 22.
     */
    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Handles only requests made with REQUEST_EXTERNAL_STORAGE. An empty result array, as when a
     * request is interrupted, leads to the settings dialog just like a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    launchMainScreen();
                } else {
                    showSettingsDialog(this);
                }
        }
    }

    /**
     * First-run path. Online non-subscribers with inter_splash "1" get the loading-ad dialog at
     * once; offline users get the language overlay now. Then the terms dialog is shown.
     */
    private void callTermsAndCondtition() {
        if (commonMethods.isConnectedToInternet()) {

            if (msharedPreferences.getString("inter_splash", "1").equals("1") && !msharedPreferences.getBoolean("dialog_flag", false)) {
                showLoadingAdDialog();
            }

        } else {
            // Only perform when user open splash screen then true then only show Lang Dialog by setBooelanSP value false
            langScreenShown = msharedPreferences.getBoolean("LANG_SHOWN", true);
            if (langScreenShown) {
                setLanguageDialog();
                commonMethods.saveBoolean("LANG_SHOWN", false, context);
            }
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(this, R.style.PhotoEditorTheme);

        View v1 = getLayoutInflater().inflate(R.layout.terms_conditions_layout, null);
        ad.setView(v1);

        termsconditionalertDialog = ad.create();

        // Consumes the back key's release, so back does not close the terms dialog.
        termsconditionalertDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {

                    return true;
                } else {
                    return false;
                }
            }
        });
        ad.setCancelable(false);

        RelativeLayout startbutton = v1.findViewById(R.id.startbutton);
        // Accepting stores firstrun false and privacy_start_clicked true, then runs initlayout.
        // Because of that flag, the interstitial's load callback skips a second loading dialog,
        // since one was already opened above.
        startbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonMethods.saveBoolean("firstrun", false, context);
                commonMethods.saveBoolean("privacy_start_clicked", true, context);
                initlayout();
                if (termsconditionalertDialog != null && termsconditionalertDialog.isShowing()) {
                    termsconditionalertDialog.dismiss();
                }

            }
        });

        final TextView termstext = v1.findViewById(R.id.termstext);
        customTextView(termstext);
        termsconditionalertDialog.show();
    }

    /**
     * Picks the splash path from interSplash. With "1", non-subscribers load the interstitial and
     * start the countdown that bounds the wait. Subscribers skip the ad: a loading dialog, if any,
     * closes after 2000 ms and the language screen follows.
     */
    private void initlayout() {
        Log.e("TAG", "interSplash: " + interSplash);
        Log.e("TAG", "open ad: " + open_ad);
        switch (interSplash) {
            case "0": //0= false  1= true
                if (langScreenShown) {
                    setLanguageDialog();
                    commonMethods.saveBoolean("LANG_SHOWN", false, context);
                }
                adLoadingLayout.setVisibility(View.GONE);

                break;

            case "1": // inter splash = true
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    setUpLoadingTimeAd();
                    startTimer();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingdialog != null) {
                                // The delayed dismiss is skipped when the activity is finishing,
                                // and an IllegalArgumentException from a detached window is logged
                                // rather than thrown.
                                if (!((Activity) context).isFinishing()) {
                                    try {
                                        loadingdialog.dismiss();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }, 2000);

                    showLangScreen();


                }
                break;
        }
    }


    /**
     * Builds the consent line with two tappable links. The fixed offsets match the text lengths:
     * the prefix is 30 characters, "Term of services" ends at 46, " and acknowledge of our" ends
     * at 69, and " Privacy Policy" ends at 84. Changing any wording means updating 30, 46 and 69.
     */
    private void customTextView(TextView termstext) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "By Continuing, you accept our ");
        spanTxt.append("Term of services");
        spanTxt.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanTxt.length(), 0);
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/terms-and-condtions.html"));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }
            }

        }, spanTxt.length() - "Term of services".length(), spanTxt.length(), 0);

        // Added after the white span over the same link range, so the link text takes the activebg
        // colour.
        spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.activebg)), 30, spanTxt.length(), 0);
        spanTxt.append(" and acknowledge of our");
        spanTxt.append(" Privacy Policy");
        spanTxt.setSpan(new ForegroundColorSpan(Color.WHITE), 46, spanTxt.length(), 0);

        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/p/privacy-policy.html"));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }

            }

        }, spanTxt.length() - " Privacy Policy".length(), spanTxt.length(), 0);


        spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.activebg)), 69, spanTxt.length(), 0);

        termstext.setMovementMethod(LinkMovementMethod.getInstance());
        termstext.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }


    /**
     * Requests the splash interstitial. On success it stores the ad, marks countdownStart so the
     * timer stops, wires revenue and content callbacks, and shows the ad after 1000 ms. On failure
     * it hides the loading UI and moves on to the language screen.
     */
    private void setUpLoadingTimeAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AdUtils.INTER_SPLASH, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                // Skipped after the terms start button, which already opened a loading dialog from
                // callTermsAndCondtition.
                if (!msharedPreferences.getBoolean("privacy_start_clicked", false)) {

                    showLoadingAdDialog();

                }


                mInterstitialAdloading = interstitialAd;
                Log.e("TAG", "cross onAdLoaded");
                countdownStart = true;


                mInterstitialAdloading.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTER_SPLASH);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });

                mInterstitialAdloading.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        if (loadingdialog != null) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        commonMethods.saveBoolean("privacy_start_clicked", false, context);
                        mInterstitialAdloading = null;
                        Log.e("TAG1", "The ad was dismissed.");

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        if (loadingdialog != null) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // Resetting privacy_start_clicked lets a later load show its own loading
                        // dialog again.
                        commonMethods.saveBoolean("privacy_start_clicked", false, context);
                        adLoadingLayout.setVisibility(View.GONE);

                        showLangScreen();

                        mInterstitialAdloading = null;
                        Log.e("TAG1", "The inter ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        // The loading dialog and layout stay up for 500 ms after the ad appears,
                        // then are removed behind it. The language overlay is set up at once so it
                        // is ready when the ad closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null) {
                                    if (loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                }
                                commonMethods.saveBoolean("privacy_start_clicked", false, context);
                                adLoadingLayout.setVisibility(View.GONE);

                            }
                        }, 500);


                        showLangScreen();

                        Log.e("TAG1", "The inter ad was shown.");
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // it will show inter ad
                        mInterstitialAdloading.show(CrossPromoMainActivity.this);

                    }
                }, 1000);


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAdloading = null;
                Log.e("TAG", " cross ad failed");
                Log.e("TAG", loadAdError.getMessage());

                if (loadingdialog != null) {
                    if (loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                }
                adLoadingLayout.setVisibility(View.GONE);

                // Marks the race as settled so the countdown's next tick cancels the timer instead
                // of reaching onFinish.
                countdownStart = true;

                showLangScreen();

            }
        });
    }

    /**
     * Each call creates a new full-screen, cancelable dialog and replaces the field; only the
     * latest one is reachable for later dismissal.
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
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) TextView tv = loadingdialog.findViewById(R.id.textloading);
        tv.setText("Loading ad");

        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }

    /**
     * Reads LANG_SHOWN again because several paths call this: timer end, ad shown, ad failures and
     * the subscriber path. Otherwise it hides the loading layout.
     */
    public void showLangScreen() {
        langScreenShown = msharedPreferences.getBoolean("LANG_SHOWN", true);
        if (langScreenShown) {
            setLanguageDialog();
            commonMethods.saveBoolean("LANG_SHOWN", false, context);
        } else {
            adLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the language overlay with a list of names and flag icons from resources, and passes
     * the language native ad for the adapter to use.
     */
    public void setLanguageDialog() {

        donelang = findViewById(R.id.donelang);
        langLay = findViewById(R.id.langLay);

        langLay.setVisibility(View.VISIBLE);

        RecyclerView lang = findViewById(R.id.recycler_language);
        lang.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        String languages[] = getResources().getStringArray(R.array.languagenames);
        TypedArray icons = getResources().obtainTypedArray(R.array.languageflags);
        LanguageAdapter lang_adapter = new LanguageAdapter(languages, icons, context, nativeAdContainerlang, getAdmobAdsObject2);
        lang.setLayoutManager(layoutManager1);
        lang.setAdapter(lang_adapter);

        // When online, a bottom margin of dimen450 is applied to the list.
        if (commonMethods.isConnectedToInternet()) {
            Log.e("internet", "internet connected");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(lang.getLayoutParams());
            params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen450));
            lang.setLayoutParams(params);
        }

        donelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LanguageAdapter.selctedPos is static and -1 means nothing chosen. Done closes
                // the overlay and loading layout only after a pick.
                if (LanguageAdapter.selctedPos != -1) {
                    adLoadingLayout.setVisibility(View.GONE);
                    langLay.setVisibility(View.GONE);

                } else {
                    Toast.makeText(context, "Please Select Language", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    /**
     * Bounds the wait for the splash interstitial. loadingad is read as milliseconds, default
     * 15000, so up to 15 one-second ticks. A non-numeric value throws NumberFormatException from
     * parseInt.
     */
    private void startTimer() {

        String loadingTimeMS = msharedPreferences.getString("loadingad", "15000");
        int loadingTime = Integer.parseInt(loadingTimeMS);


        Log.e("TAG", "loadingTime---" + loadingTime);


        countDownTimer = new CountDownTimer(loadingTime, 1000) {
            // 1000 = 1 second interval
            public void onTick(long millisUntilFinished) {
                Log.e("TAG", "onTick " + countdownStart);
                // Once the ad has loaded or failed, cancel stops the timer and onFinish never
                // runs. For example, a load at 4 s is seen on the tick near 5 s, and the ad
                // callbacks then open the language screen.
                if (countdownStart) {
                    Log.e("TAG", "adloaded inside: tick countdowm " + countdownStart);
                    countDownTimer.cancel();
                }

                Log.e("TAG", "inter milisec: " + millisUntilFinished + " sec: " + millisUntilFinished / 1000);
            }

            // Reached only when the ad neither loaded nor failed in time. It opens the language
            // screen and clears countdownStart.
            public void onFinish() {

                Log.e("TAG", "OnFinish");
                countDownFinished = true;
                showLangScreen();
                countdownStart = false;

            }
        }.start();
    }


    /**
     * Holds the key of the last clicked ad, set by setAdClick; onResume matches "adclicked",
     * "lang_clicked" and "dialog_clicked" and resets it to the text "null".
     */
    String adClicked = "null";

    /**
     * Called by the AdmobAds loaders with the clicked ad's key; nothing is reloaded until onResume
     * runs.
     */
    @Override
    public void setAdClick(String adClickedResume) {
        adClicked = adClickedResume;
    }
}
