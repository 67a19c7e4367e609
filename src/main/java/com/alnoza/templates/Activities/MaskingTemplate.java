/*
 * Builds an editable photo template on screen from a list of template items, lets the user fill
 * its placeholders with gallery pictures, and passes a snapshot of the result to a share screen.
 * The item list comes either from JSON cached in preferences or from a Retrofit call. LoadAsync
 * then downloads the server pictures and mask bitmaps on a background thread, and
 * prepareMaskLayout turns each item into views positioned from a 1200-unit-wide design scaled to
 * the screen width. A tap on a gray placeholder or a mask region records ClickedViewId and opens
 * the photo picker; AsynTaskAfterOnActivity scales and rotates the chosen picture and drops it
 * into that slot as a draggable, pinch-zoomable SandboxView, after which moveToShare and FinalTask
 * capture, save and share the layout. Interstitial, banner and rewarded ads and a loading
 * countdown run alongside unless the dialog_flag preference is set, and the downloaded bitmaps
 * must be in place before prepareMaskLayout reads them by position.
 */
package com.alnoza.templates.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.agilie.RotatableAutofitEditText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alnoza.templates.ApiTemplates.RetrofitTemplate;
import com.alnoza.templates.MaskingPojo.Item;
import com.alnoza.templates.MaskingPojo.MaskingList;
import com.alnoza.templates.R;
import com.alnoza.templates.Utils_Classes.AppUtils;
import com.alnoza.templates.Utils_Classes.MaskableFrameLayout;
import com.alnoza.templates.Utils_Classes.Preference;
import com.alnoza.templates.Utils_Classes.SquareLayout;
import com.alnoza.templates.Utils_Classes.SymmetricProgressBar;
import com.belrolor.erasebackground.utils.RealPathUtil;
import com.belrolor.erasebackground.utils.TouchManager;
import com.belrolor.erasebackground.utils.Vector2D;
import com.belrolor.picframes.ScanFile;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AdmobAds;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.Photoshare;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the touch and click listener for the placeholder frames it creates, so
 * onTouch records where a finger went down and onClick later samples the frame's pixel at that
 * spot.
 */
public class MaskingTemplate extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private RelativeLayout mContentView;
    /**
     * The watermark frame is hidden as soon as the views are found in initView.
     */
    private FrameLayout mWatermark;
    private FrameLayout fullimageview;
    private FrameLayout Inflatelayout;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    Subscription subscriptionObj;
    private RelativeLayout nativeAdRootLayout;
    private LinearLayout MainLinearLayout;
    /**
     * Template items in display order; getBitmap and prepareMaskLayout walk them in the same
     * order, and the first item's blur, greyscale and flip flags also drive the effects applied
     * after every picture pick.
     */
    private List<Item> item;
    private Gson gson;
    private Context context;
    private Bitmap mPendingBitmap;
    /**
     * Target size of a picked picture, written by getAspectRatio and read by
     * getResizedOriginalBitmap, so the two must run in that order.
     */
    private int imagwidth, imageheight;
    private int maxResolution;
    /**
     * Rotation in degrees taken from the picked file's EXIF data and applied after scaling.
     */
    private float orientation;
    private Preference preference;
    private int displaywidth, displayheight;
    /**
     * Each server download overwrites imageurlbmp, so it holds the last server picture fetched and
     * every image item that uses it shows that one; subimagemaskurlbmp likewise holds the last
     * sub-image mask downloaded.
     */
    private Bitmap imageurlbmp, subimagemaskurlbmp;
    /**
     * Mask bitmaps appended by getBitmap in item order; prepareMaskLayout reads them back with its
     * own counter, so both loops must visit the masked items in the same order.
     */
    private List<Bitmap> imagemaskurlbmp;
    /**
     * Counts calls to getBitmapFromPicasso; LoadAsync treats the load as failed only when at least
     * one picture was asked for and none arrived, so a template made only of user slots (count 0)
     * never fails.
     */
    private int picturesAsked;
    /**
     * Last touch-down point inside the touched view, set by onTouch or SandboxView.onTouch and
     * read in onClick to choose the pixel under the finger.
     */
    private int positionX, positionY;
    private MaterialDialog dialog;
    /**
     * Ids of the gray user-slot frames, matched in onClick; SandboxViewIds holds the ids of every
     * SandboxView and is matched in SandboxView.onTouch.
     */
    private List<Integer> NormalViewIds = new ArrayList<>();
    private List<Integer> SandboxViewIds = new ArrayList<>();
    /**
     * Scratch values shared by every coordinate loop in prepareMaskLayout; a loop writes only the
     * indices its list has, so a list of just two numbers keeps the width and height left by the
     * previous element.
     */
    private int newX = 0, newY = 0, newImgWidth = 0, newImgHeight = 0;
    /**
     * Factor from the 1200-unit design width to screen pixels, set in onCreate.
     */
    private float scale = 0;
    /**
     * Id of the slot whose tap opened the picker; AsynTaskAfterOnActivity looks it up to decide
     * where the picked picture goes.
     */
    private int ClickedViewId = 0;
    /**
     * Time of the last accepted moveToShare, used to drop repeat calls within 2000 ms.
     */
    private long mLastClickTime = 0;
    private int tickCount = 0;
    private Uri share_imageuri = null;
    /**
     * Shared between the countdown timer and LoadAsync: null while downloading, then "completed"
     * or "error", and "timercomplete" when the timer ends and finds any value other than
     * "completed".
     */
    private String jsonDownloadDone = null;
    private TextView txtStickerApply;
    private TextView txtNativeAdDone;
    private TextView nativeAdLoadingProgressBar;
    private LinearLayout nativeAdContainer;
    /**
     * Set for one second after a gray slot opens the picker, so a second tap in that window is
     * ignored.
     */
    private Boolean isClicked = false;
    private Uri trackuri = null;
    /**
     * Cancelled on the error paths in onCreate, prepareMaskLayout and LoadAsync, and on back press
     * while still loading.
     */
    private CountDownTimer mCountDownTimer;
    private boolean IsTextOnPicchoosen, IsTemplateChoosen;
    /**
     * Interstitial shown over the share screen, loaded by setAdmodAds1 and used by FinalTask;
     * mInterstitialAd2 holds the back-press one.
     */
    private InterstitialAd mInterstitialAd;
    SymmetricProgressBar symmetricProgressBar;
    RewardedAd mRewardedAd;
    private AdmobAds admobAdsObject;
    /**
     * Receives the photo picker result on the main thread; a null uri means the user left the
     * picker without choosing.
     */
    ActivityResultLauncher<PickVisualMediaRequest> launcher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri uri) {
            if (uri == null) {
                Toast.makeText(MaskingTemplate.this, "No image Selected", Toast.LENGTH_SHORT).show();
            } else {
                // The path resolved straight from the picker uri is only logged; both branches
                // below replace it with the path of a temporary copy.
                selectedImagePath = RealPathUtil.getRealPath(context, uri);
                Log.d("IMAGE_PATH2", selectedImagePath);
                // The picked image is copied to a temporary file so a real file path is available
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SaveBitmapInStorage save = new SaveBitmapInStorage(context);
                    // The whole picture is decoded into memory here; a null result means the
                    // stream could not be opened or decoded, and the handler stops with a toast
                    // before anything is saved.
                    Bitmap bitmap = getBitmapFromUri(MaskingTemplate.this, uri);
                    if (bitmap == null) {
                        Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // From Android 10 the temporary copy comes back as a uri that still has to be
                    // resolved to a file path; on older versions saveTemp1's result is turned into
                    // the path string directly.
                    Uri u = save.saveTemp(bitmap, true);
                    selectedImagePath = RealPathUtil.getRealPath(context, u);
                    Log.d("path", "path" + selectedImagePath);
                } else {
                    SaveBitmapInStorage save = new SaveBitmapInStorage(context);
                    Bitmap bitmap = getBitmapFromUri(MaskingTemplate.this, uri);
                    if (bitmap == null) {
                        Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedImagePath = String.valueOf(save.saveTemp1(bitmap, true));
                    Log.d("path", "path" + selectedImagePath);
                }

                // verifyImagePath rejects unreadable or GIF files with a toast and otherwise
                // starts the background scaling that places the picture in the slot named by
                // ClickedViewId.
                verifyImagePath(selectedImagePath);
            }
        }
    });
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;

    Uri imageUri = null;
    private String APP_NAME = "Background Remover";
    private String banner_loading_template;
    AdView adView;
    FrameLayout adContainer;
    String selectedImagePath;
    String pickedImage = "";
    /**
     * Request code for the share screen; its result passes through onActivityResult, which only
     * looks at RESULT_OK.
     */
    private int SHAREACTIVITYREQUESTCODE = 1010;
    /**
     * Full-screen "Loading ad" dialog created by showLoadingAdDialog and closed by nextActivity.
     */
    Dialog loadingdialog;
    private String NativeadID = "YOUR_NATIVE_AD_UNIT_ID";
    Uri uri = null;
    CommonMethods commonMethods;
    ShimmerFrameLayout shimmerFrameLayout;
    private InterstitialAd mInterstitialAd2;
    String inter_mask_backpress, inter_mask_share;

    /**
     * Reads the ad switches, computes the screen scale, then either loads the template (online:
     * cache or network plus ads; offline: cache only) or finishes when no template path was
     * passed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while downloads and editing run.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.template_activity_masking);

        adContainer = findViewById(R.id.banner_ad_templateloading);
        context = this;
        commonMethods = new CommonMethods(context);
        // ImageLoader is a process-wide singleton, so it is configured only by the first caller
        // that finds it uninitialised.
        if (!ImageLoader.getInstance().isInited()) {
            // Loaded pictures are kept on disk, so a cached page offline still finds its server pictures.
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).build()).build());
        }
        subscriptionObj = new Subscription(this);
        shimmerFrameLayout = findViewById(R.id.loaind_banner_placeholder);


        // Offline, the banner slot and its shimmer placeholder are hidden at once.
        if (!commonMethods.isConnectedToInternet()) {
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            adContainer.setVisibility(View.GONE);
        }

        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = msharedPreferences.edit();

        // Ad switches are stored as strings; "1" enables the back-press and share interstitials,
        // and the default of "1" keeps them on until a stored value says otherwise.
        inter_mask_backpress = msharedPreferences.getString("inter_mask_backpress", "1");
        inter_mask_share = msharedPreferences.getString("inter_mask_share", "1");

        // Banner mode: "1" loads a plain adaptive banner, "2" a collapsible one, and any other
        // value hides the banner area.
        banner_loading_template = msharedPreferences.getString("banner_loading_template", "1");

        // initView reads msharedPreferences, so the preferences must be loaded before this call.
        initView();
        preference = new Preference(context);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displaywidth = metrics.widthPixels;
        displayheight = metrics.heightPixels;
        imagemaskurlbmp = new ArrayList<>();
        preference.setPreference();
        // Template coordinates are in units of a 1200-wide design; on a 1080-pixel-wide screen
        // scale is 0.9, so a coordinate of 600 becomes 540 pixels.
        scale = displaywidth / 1200f;

        // Without a template path there is nothing to load, so the activity closes at once.
        if (getIntent().getStringExtra("TEMPLATE_FILE_PATH") != null) {
            if (isConnectedToInternet()) {
                getJsonCategory();

                // With dialog_flag set, no interstitials or banner are requested here and the
                // banner area is hidden.
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (inter_mask_backpress.equals("1")) {
                        setAdmodAds();
                    }
                    if (inter_mask_share.equals("1")) {
                        setAdmodAds1();
                    }


                    if (!(banner_loading_template.equals("1") || banner_loading_template.equals("2"))) {
                        adContainer.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                    } else if (commonMethods.isConnectedToInternet()) {
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        loadBannerAd_loading();
                    } else {
                        Log.e("internet_off", "internet_off");

                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        adContainer.setVisibility(View.GONE);
                    }
                } else {
                    System.out.println("after_subscription");
                    adContainer.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                }

            } else {
                // Offline only a previously cached template can be shown; the cache key is the
                // checkPreview extra, and an empty result ends the activity with a toast.
                String filename = getIntent().getStringExtra("checkPreview");
                String jsonvalueTemplate = preference.getString(filename, "");
                gson = new Gson();

                if (!jsonvalueTemplate.isEmpty()) {
                    Type type = new TypeToken<List<Item>>() {
                    }.getType();
                    item = gson.fromJson(jsonvalueTemplate, type);
                    MainLinearLayout.setVisibility(View.INVISIBLE);
                    // LoadAsync downloads any server pictures and masks and then builds the
                    // layout, while MainLinearLayout stays invisible until the user presses Apply.
                    LoadAsync loadAsync = new LoadAsync();
                    loadAsync.execute();
                } else {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else {
            clearAllBitmaps();
            finish();
        }

    }

    /**
     * Fills adContainer with a new adaptive banner; mode "2" adds the collapsible extra anchored
     * at the bottom. The shimmer placeholder is hidden once the banner loads, and in mode "2" also
     * when it fails.
     */
    private void loadBannerAd_loading() {
        Log.e("loadingBanner", "loadingBanner");
        if (banner_loading_template.equals("2")) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adContainer.removeAllViews();
            adContainer.addView(adView);

            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            AdRequest adRequest =
                    new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();


            // The size is computed after the view is added, from the container's width when it has
            // already been laid out.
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
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            });
            // Each paid impression is passed to both CommonMethods reporting calls, the first also
            // receiving the ad unit id.
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    commonMethods.Paid_Ad_Impression(adValue, "YOUR_BANNER_AD_UNIT_ID");
                    commonMethods.Daily_Ads_Revenue(adValue);

                }
            });
        } else if (banner_loading_template.equals("1")) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest =
                    new AdRequest.Builder()
                            .build();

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
            });
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    commonMethods.Paid_Ad_Impression(adValue, "YOUR_BANNER_AD_UNIT_ID");
                    commonMethods.Daily_Ads_Revenue(adValue);

                }
            });
        }
    }

    /**
     * Converts the available width to dp for an adaptive banner: an unlaid container of width 0 on
     * a 1080-pixel screen with density 2.75 falls back to the screen width and gives 1080 / 2.75 =
     * 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads the interstitial shown on back press into mInterstitialAd2. Closing it or failing to
     * show it finishes the activity, and AppOpenAdImp.INTER_SHOWN is raised only while it is on
     * screen.
     */
    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AppUtils.INTER_TEMPLATE_LOADBACK, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd2 = interstitialAd;

                        mInterstitialAd2.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                commonMethods.Paid_Ad_Impression(adValue, AppUtils.INTER_TEMPLATE_LOADBACK);
                                commonMethods.Daily_Ads_Revenue(adValue);

                            }
                        });
                        mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd2 = null;
                                // Finishing here is what closes the editor after the back-press
                                // ad.
                                finish();
                                AppOpenAdImp.INTER_SHOWN = false;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd2 = null;
                                AppOpenAdImp.INTER_SHOWN = false;
                                finish();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                AppOpenAdImp.INTER_SHOWN = true;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        AppOpenAdImp.INTER_SHOWN = false;
                        // On load failure nextActivity only dismisses a loading dialog if one is
                        // showing; onBackPressed then finds mInterstitialAd2 null and finishes
                        // directly.
                        nextActivity();
                        Log.e("TAG", loadAdError.getMessage());
                        mInterstitialAd2 = null;

                    }
                }
        );

    }

    /**
     * Loads the share interstitial into mInterstitialAd. FinalTask has already started the share
     * activity by the time it shows, so dismissal or a failed show only needs nextActivity to
     * close the loading dialog.
     */
    private void setAdmodAds1() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AppUtils.FULL_SCREEN_AD_ID_TEMPLATE, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                commonMethods.Paid_Ad_Impression(adValue, AppUtils.FULL_SCREEN_AD_ID_TEMPLATE);
                                commonMethods.Daily_Ads_Revenue(adValue);

                            }
                        });
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                nextActivity();
                                AppOpenAdImp.INTER_SHOWN = false;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                nextActivity();
                                AppOpenAdImp.INTER_SHOWN = false;

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                AppOpenAdImp.INTER_SHOWN = true;

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        nextActivity();
                        AppOpenAdImp.INTER_SHOWN = false;
                        Log.e("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                }
        );

    }

    /**
     * Only dismisses the "Loading ad" dialog when it is showing; the share screen is opened by
     * FinalTask itself.
     */
    private void nextActivity() {

        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    /**
     * True only when the ConnectivityManager reports an active network that is connected; any
     * exception while asking counts as offline.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) this
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null)
                return false;
            else {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    return true;
                }
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception ke) {
            ke.printStackTrace();
        }
        return false;
    }

    /**
     * Finds the views, wires the share and Apply controls, starts the loading countdown when
     * dialog_flag is unset and installs the keyboard listener. The Apply text starts invisible and
     * is revealed by the timer or by LoadAsync once the layout is ready.
     */
    private void initView() {
        mContentView = findViewById(R.id.contentView);
        MainLinearLayout = findViewById(R.id.mainlinearlayout);
        Inflatelayout = findViewById(R.id.Inflatelayout);
        fullimageview = findViewById(R.id.fullimageview);
        mWatermark = (FrameLayout) findViewById(R.id.watermark);
        mWatermark.setVisibility(View.GONE);
        ImageView btnshare = (ImageView) findViewById(R.id.btnshare);
        LinearLayout layout_share = findViewById(R.id.layout_share);
        layout_share.setOnClickListener(this);
        btnshare.setOnClickListener(this);
        nativeAdRootLayout = findViewById(R.id.native_ad_root_layout);
        nativeAdLoadingProgressBar = findViewById(R.id.native_ad_loading_progress);
        txtNativeAdDone = findViewById(R.id.native_ad_done);
        txtNativeAdDone.setVisibility(View.VISIBLE);

        txtStickerApply = findViewById(R.id.native_ad_apply_now);
        txtStickerApply.setOnClickListener(this);
        txtStickerApply.setVisibility(View.INVISIBLE);

        symmetricProgressBar = findViewById(R.id.fake_action_bar_progress_bar);

        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            // 15 seconds with a tick every 500 ms; while ads are active the loading screen lasts
            // at least this long, and onFinish decides what happens next from jsonDownloadDone.
            mCountDownTimer = new CountDownTimer(15000, 500) {
                @Override
                public void onTick(long l) {
                    tickCount++;
                    // Tick 20 arrives about ten seconds in; the text changes only if the download
                    // has already finished without error, and an error value stops the timer
                    // instead.
                    if (tickCount == 20 && jsonDownloadDone != null) {
                        if (jsonDownloadDone.equals("error")) {
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }

                        } else {
                            nativeAdLoadingProgressBar.setText("Almost Done ");
                        }
                    }
                }

                @Override
                public void onFinish() {

                    tickCount++;
                    // "completed" reveals Apply. Any other non-null value is replaced by
                    // "timercomplete". Null means LoadAsync has not finished within 15 seconds, so
                    // the activity releases its bitmaps and closes.
                    if (jsonDownloadDone != null) {
                        if (jsonDownloadDone.equals("completed")) {
                            Log.e("timer if", "completed");

                            symmetricProgressBar.setVisibility(View.INVISIBLE);
                            nativeAdLoadingProgressBar.setVisibility(View.INVISIBLE);
                            txtStickerApply.setVisibility(View.VISIBLE);
                            txtNativeAdDone.setVisibility(View.VISIBLE);
                            txtNativeAdDone.setText("Done");
                        } else {
                            Log.e("timer else", "timercomplete");

                            jsonDownloadDone = "timercomplete";
                        }
                    } else {
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        clearAllBitmaps();
                        finish();
                    }
                }
            }.start();
        }

        // Detects the soft keyboard from layout changes: if the visible frame's bottom sits more
        // than 15% of the root height above the root's bottom, the image area is pinned to the
        // top, otherwise centred. With a 2000-pixel root and a visible bottom at 1200, the
        // difference of 800 exceeds 300, so the area is pinned to the top.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // r will be populated with the visible area of the window.
                Rect r = new Rect();
                mContentView.getWindowVisibleDisplayFrame(r);
                int heightDiff = mContentView.getRootView().getHeight() - r.bottom;
                if (heightDiff > mContentView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.TOP;
                    // only on a change: new params lay the page out again, which calls this again
                    if (((LinearLayout.LayoutParams) fullimageview.getLayoutParams()).gravity != layoutParams.gravity)
                        fullimageview.setLayoutParams(layoutParams);

                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    if (((LinearLayout.LayoutParams) fullimageview.getLayoutParams()).gravity != layoutParams.gravity)
                        fullimageview.setLayoutParams(layoutParams);
                }
            }
        });

    }


    /**
     * Handles three kinds of click in turn: Apply on the loading overlay, the share control tagged
     * 402, and the gray user-slot frames, which open the picker only when the pixel under the last
     * touch-down is gray.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.native_ad_apply_now) {
            // INTER_SHOWN is raised here and lowered again one second after onActivityResult
            // reports RESULT_OK.
            AppOpenAdImp.INTER_SHOWN = true;
            txtStickerApply.setVisibility(View.INVISIBLE);
            txtNativeAdDone.setVisibility(View.INVISIBLE);
            nativeAdRootLayout.setVisibility(View.INVISIBLE);
            MainLinearLayout.setVisibility(View.VISIBLE);
        }

        // Only views tagged 402 reach the share branch; the tag must be numeric text, otherwise
        // parseInt throws.
        if (v.getTag() != null && Integer.parseInt(v.getTag().toString()) == 402) {
            // In the "purchase" flow, a vipmode of "0" offers a rewarded video, any other value
            // shows the subscription view unless dialog_flag is set, and with dialog_flag set
            // sharing starts at once; other flows share directly.
            if (getIntent().getStringExtra("subscrptnscreen").equals("purchase")) {
                try {
                    String vipmode = null;
                    vipmode = msharedPreferences.getString("vipmode", "0");
                    Log.e("vipmode", "" + vipmode);
                    if (vipmode.equals("0")) {
                        showBuyPopup();
                    } else if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                        View purchaseView = subscriptionObj.getView();
                        subscriptionObj.setPurchasedDialog(true);
                        mContentView.addView(purchaseView);
                    } else {
                        moveToShare();
                    }

                } catch (NullPointerException ex) {
                    Toast.makeText(getApplicationContext(), "something went wrong", Toast.LENGTH_SHORT).show();
                    finish();

                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "something went wrong.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                moveToShare();
            }
        }


        // Gray user slots only: the frame is drawn into its drawing cache and the pixel at the
        // last touch-down point is read.
        for (Integer viewId : NormalViewIds) {
            if (viewId.equals(v.getId())) {
                v.setDrawingCacheEnabled(true);
                v.buildDrawingCache();
                Bitmap bitmap = v.getDrawingCache();
                // Both coordinates must lie strictly inside the bitmap because getPixel throws
                // outside it; a touch on the very top or left edge (0) is skipped as well.
                if (positionX > 0 && positionY > 0) {
                    if (positionX < v.getWidth() && positionY < v.getHeight()) {
                        int pixel = bitmap.getPixel(positionX, positionY);
                        // Only the gray placeholder area opens the picker
                        if (pixel == Color.GRAY) {
                            ClickedViewId = v.getId();

                            // ClickedViewId is already updated before this check, so a second tap
                            // within a second changes the target slot but does not open a second
                            // picker.
                            if (isClicked) {
                                return;
                            }
                            isClicked = true;
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isClicked = false;
                                }
                            }, 1000);
                            pickedImage = "imageclick";
                            imagePickVisual();
                        }
                    }
                }
                // The cache bitmap is released after the test so each tap draws a fresh one.
                v.destroyDrawingCache();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                break;
            }
        }
    }

    /**
     * Offers a rewarded video in a dialog; earning the reward starts moveToShare, while with no
     * loaded ad the dialog closes with a toast.
     */
    private void showBuyPopup() {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.windowAnimations = R.style.PauseDialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_watchvideo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        Button yes = (Button) dialog.findViewById(R.id.vediobtnYes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRewardedAd != null) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mRewardedAd.show(MaskingTemplate.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            moveToShare();
                        }
                    });

                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "Presently Video Ads are not served, please try after some time", Toast.LENGTH_SHORT).show();
                }

            }
        });
        Button no = (Button) dialog.findViewById(R.id.vediobtnNo);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }


    /**
     * Below API 23 runtime permissions do not exist, so any permission counts as granted there;
     * from 23 on the actual grant state is checked.
     */
    private boolean hasPermission(String perm) {
        return (!isAboveLollipop() || (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, perm)));
    }

    private boolean isAboveLollipop() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 upward.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Opens this app's system settings page with request code 101; the answer arrives in
     * onActivityResult, which only reacts to RESULT_OK.
     */
    private static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Turns a down-up pair that stayed within 5 pixels on each axis into performClick, which
     * reaches onClick with positionX and positionY already set. It returns true for every event,
     * so the frame's click listener fires only through this path.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passes the event to the activity's own handler as well; that result is ignored.
        super.onTouchEvent(event);
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                positionX = (int) event.getX();
                positionY = (int) event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float posX = event.getX();
                float posY = event.getY();
                if (isAClick(positionX, posX, positionY, posY)) {
                    v.performClick();
                }
        }
        return true;
    }

    /**
     * A press counts as a click when the finger moved at most 5 pixels on each axis: down at (100,
     * 100) and up at (104, 103) is a click, up at (107, 100) is not.
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > 5 || differenceY > 5) {
            return false;
        }
        return true;
    }

    /**
     * Decodes the full picture from any content uri and returns null when the uri cannot be opened
     * or decoded.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            InputStream input = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(input);
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Opens the system photo picker limited to images; the chosen uri arrives in launcher's
     * callback.
     */
    private void imagePickVisual() {

        launcher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());

    }

    /**
     * For any request returning RESULT_OK, including the share screen, INTER_SHOWN is cleared one
     * second later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppOpenAdImp.INTER_SHOWN = false;
                    }
                }, 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gaussian blur through RenderScript at radius 25 into a new bitmap of the same size and
     * config. The input is recycled, so callers pass a copy; the U8_4 element expects four bytes
     * per pixel, as ARGB_8888 input provides.
     */
    private Bitmap blur(Bitmap image) {
        if (null == image)
            return null;
        Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());
        RenderScript renderScript = RenderScript.create(this);
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        //Intrinsic Gausian blur filter
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setRadius(25f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        try {
            clearBitmap(image);
            renderScript.destroy();
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return outputBitmap;
    }

    /**
     * Draws through a colour matrix with saturation 0, giving a gray copy in RGB_565, which has no
     * alpha channel; the input is recycled.
     */
    private Bitmap getGrayscale_ColorMatrixColorFilter(Bitmap bitmap) {
        Bitmap bmpGrayscale = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bitmap, 0, 0, paint);
        bitmap.recycle();

        return bmpGrayscale;
    }

    /**
     * preScale(1, -1) mirrors top to bottom and createBitmap keeps the result at the same width
     * and height. The input is recycled, so only the returned bitmap may be used afterwards.
     */
    private Bitmap getVerticalFlippedBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();

        return flippedBitmap;
    }

    /**
     * Mirrors left to right with preScale(-1, 1); the same size and recycling rules as the
     * vertical flip apply.
     */
    private Bitmap getHorizontalFlippedBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();

        return flippedBitmap;
    }

    /**
     * Reads only the header (inJustDecodeBounds), so no pixels are allocated; a missing file or
     * undecodable data leaves a non-positive size and yields false.
     */
    private boolean verifyImageHeightAndWidth(String imagePath) {
        boolean flag = true;
        int width = 0;
        int height = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(imagePath)) {
            BitmapFactory.decodeStream(in,
                    null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        width = options.outWidth;
        height = options.outHeight;
        if (height <= 0 || width <= 0) {
            flag = false;
        }
        return flag;
    }

    /**
     * Returns true for files that must be rejected, names ending in ".gif" or ".GIF"; mixed-case
     * endings such as ".Gif" are not matched.
     */
    public boolean dontaccept(String abc) {
        boolean val;
        if (abc.endsWith(".GIF") || abc.endsWith(".gif")) {
            val = true;
        } else {
            val = false;
        }
        return val;
    }

    /**
     * Full-screen "Loading ad" dialog shown one second before an interstitial; it is kept in
     * loadingdialog so nextActivity can close it when the ad ends or fails.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_openad);


        TextView textView = loadingdialog.findViewById(R.id.textloading);
        textView.setText("Loading ad");

        loadingdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();


    }

    /**
     * Without dialog_flag and with the back-press ad enabled, a loaded interstitial is shown after
     * the loading dialog and its dismissal finishes the activity; without a loaded ad the activity
     * finishes at once. The checks that follow close an open subscription view, or move from a
     * finished loading overlay to the editor, or stop the countdown and release bitmaps while
     * still loading.
     */
    @Override
    public void onBackPressed() {
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (inter_mask_backpress.equalsIgnoreCase("1")) {
                if (mInterstitialAd2 != null) {
                    // The loading dialog appears first and the ad one second later; the ad's
                    // callbacks then finish the activity.
                    showLoadingAdDialog();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mInterstitialAd2.show(MaskingTemplate.this);
                        }
                    }, 1000);
                } else {
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();

        }
        // This check runs after whichever back-press branch above was taken, including those that
        // already called finish.
        if (subscriptionObj.isPurchasedDialogShown()) {
            subscriptionObj.setPurchasedDialog(false);
            subscriptionObj.closePurchase();
            Log.e("CollagemakerSub", "purchaseView.getVisibility() == View.VISIBLE");
        } else if (nativeAdRootLayout.getVisibility() == View.VISIBLE && txtStickerApply.getVisibility() == View.VISIBLE) {
            // Loading overlay with Apply visible: this back press moves to the editor as Apply
            // would.
            txtStickerApply.setVisibility(View.INVISIBLE);
            txtNativeAdDone.setVisibility(View.INVISIBLE);
            nativeAdRootLayout.setVisibility(View.INVISIBLE);
            MainLinearLayout.setVisibility(View.VISIBLE);
        } else if (nativeAdRootLayout.getVisibility() == View.VISIBLE && txtStickerApply.getVisibility() == View.INVISIBLE) {
            // Loading overlay still in progress: the countdown stops and downloaded bitmaps are
            // released.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            clearAllBitmaps();
        }

    }

    /**
     * Deletes depth first: each child is deleted and removed from the media index before its
     * parent directory, and exceptions are logged rather than thrown.
     */
    void DeleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    DeleteRecursive(child);
                    deleteFromGallery(child.getPath());
                }
            }
            fileOrDirectory.delete();
            deleteFromGallery(fileOrDirectory.getPath());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the path; a found row is deleted
     * through its content uri, otherwise the file is deleted directly and the gallery is rescanned
     * for that path.
     */
    private void deleteFromGallery(String filePath) {
        int apiLevel = Build.VERSION.SDK_INT;
        String[] fileNameArray = new String[]{MediaStore.Images.Media._ID};
        String where = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{filePath};
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileNameArray, where, selectionArgs, null);
        if (cursor.moveToFirst()) {
            long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            contentResolver.delete(deleteUri, null, null);
        } else {
            File file = new File(filePath);
            file.delete();
            new ScanFile(context).refreshGallery(context, filePath, apiLevel);
        }
        cursor.close();
    }

    /**
     * Fades the view out and back in 250 ms steps; REVERSE with three repeats gives four passes
     * (out, in, out, in), so the view ends fully visible after about a second.
     */
    public void makeMeBlink(View view) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(250);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(3);
        view.startAnimation(anim);
    }

    /**
     * Writes the bitmap as a JPEG with a random UUID name into a folder named by APP_NAME at the
     * root of external storage, asks the media scanner to index it and returns the path. The
     * bitmap is recycled in the finally block, so the caller must not draw it again.
     */
    private String saveImage(int quality, Bitmap myBitmap) {
        String path2 = Environment.getExternalStorageDirectory() + File.separator + APP_NAME + File.separator;
        File f = new File(path2);
        if (!f.exists()) {
            f.mkdirs();
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        String path = null;
        try {
            opt.inSampleSize = 5;
            path = path2 + UUID.randomUUID().toString() + ".jpeg";

            File file = new File(path);
            // A file of the same name is replaced by a fresh empty one before writing.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                file.delete();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            FileOutputStream ostream = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(ostream);
            try {
                myBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();
            } catch (NullPointerException e) {
            }
            bos.close();
            MediaScannerConnection.scanFile(context, new String[]{file.toString()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (myBitmap != null && !myBitmap.isRecycled()) {
                myBitmap.recycle();
            }
        }
        return path;
    }

    /**
     * Hides the cursor and disables every RotatableAutofitEditText directly under Inflatelayout so
     * the capture in moveToShare shows no cursor; enableall reverses this after FinalTask
     * finishes.
     */
    public void disableall() {
        for (int i = 0; i < Inflatelayout.getChildCount(); i++) {
            if (Inflatelayout.getChildAt(i) instanceof RotatableAutofitEditText) {
                ((RotatableAutofitEditText) Inflatelayout.getChildAt(i)).setCursorVisible(false);
                ((RotatableAutofitEditText) Inflatelayout.getChildAt(i)).setEnabled(false);
            }
        }
    }

    public void enableall() {
        for (int i = 0; i < Inflatelayout.getChildCount(); i++) {
            if (Inflatelayout.getChildAt(i) instanceof RotatableAutofitEditText) {
                ((RotatableAutofitEditText) Inflatelayout.getChildAt(i)).setCursorVisible(true);
                ((RotatableAutofitEditText) Inflatelayout.getChildAt(i)).setEnabled(true);
            }
        }

    }

    //INFLATE FRAME LAYOUT
    private void prepareMaskLayout(List<Item> item) {
        // Turns each item into views under Inflatelayout. Image items without mask or sub-image
        // become a gray blinking tap target (source "user"), a background from imageurlbmp
        // ("server") or a plain colour ("none" or no source). Masked items get a positioned
        // container holding a MaskableFrameLayout with a gray SandboxView placeholder, and text
        // items become positioned, rotated RotatableAutofitEditText fields. Any exception cancels
        // the timer and closes the activity.
        try {
            // Index into imagemaskurlbmp; it advances only when a mask bitmap is actually applied.
            int a = 0;
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i).getType().equalsIgnoreCase("image")) {
                    if (item.get(i).getMask() == null && item.get(i).getSubimage() == null) {
                        SquareLayout imageQuadraticLayout_1 = new SquareLayout(context);
                        FrameLayout relativeLayout = new FrameLayout(context);
                        // String.valueOf turns a null source into "null", so a null source matches
                        // none of the first three tests and reaches the last branch.
                        if (String.valueOf(item.get(i).getImagesource()).equalsIgnoreCase("user")) {
                            if (item.get(i).getImageurl() != null)
                                try {
                                    relativeLayout.setBackground(new BitmapDrawable(imageurlbmp));
                                } catch (Exception ex) {
                                    Log.i("TAG", "onPostExecute: 1 is null");
                                }
                            if (item.get(i).getBackgroundcolor() != null) {
                                relativeLayout.setBackgroundColor(Color.parseColor("#" + item.get(i).getBackgroundcolor()));
                            } else if (item.get(i).getImageurl() == null) {
                                relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                            }
                            // Coordinates are [x, y, width, height] in design units; with scale
                            // 0.9, [100, 200, 400, 300] gives left 90, top 180 and a 360 by 270
                            // frame.
                            for (int k = 0; k < item.get(i).getCoordinates().size(); k++) {
                                if (k == 0) {
                                    newX = Math.round(item.get(i).getCoordinates().get(k) * scale);
                                } else if (k == 1) {
                                    newY = Math.round(item.get(i).getCoordinates().get(k) * scale);
                                } else if (k == 2) {
                                    newImgWidth = Math.round(item.get(i).getCoordinates().get(k) * scale);
                                } else if (k == 3) {
                                    newImgHeight = Math.round(item.get(i).getCoordinates().get(k) * scale);
                                }
                            }
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newImgWidth, newImgHeight);
                            layoutParams.leftMargin = newX;
                            layoutParams.topMargin = newY;
                            relativeLayout.setLayoutParams(layoutParams);

                            // The activity's onTouch records the finger position and turns short
                            // taps into performClick, which lands in onClick with this id listed
                            // in NormalViewIds.
                            relativeLayout.setOnTouchListener(this);
                            relativeLayout.setOnClickListener(this);
                            int viewId = View.generateViewId();
                            relativeLayout.setId(viewId);
                            NormalViewIds.add(viewId);

                            // Any image or colour set above is replaced by gray; onClick opens the
                            // picker only where the pixel equals Color.GRAY, so this colour is
                            // what makes the frame tappable.
                            relativeLayout.setBackgroundColor(Color.GRAY);
                            makeMeBlink(relativeLayout);
                            Inflatelayout.addView(relativeLayout);
                        } else if (String.valueOf(item.get(i).getImagesource()).equalsIgnoreCase("server")) {
                            if (item.get(i).getImageurl() != null) {
                                try {
                                    imageQuadraticLayout_1.setBackground(new BitmapDrawable(imageurlbmp));
                                } catch (Exception ex) {
                                    Log.i("TAG", "onPostExecute: 2 is null");
                                }
                                // In the server, none and null-source branches the SquareLayout is
                                // added without layout params, so it takes Inflatelayout's
                                // defaults rather than the item's coordinates.
                                Inflatelayout.addView(imageQuadraticLayout_1);
                            }
                        } else if (String.valueOf(item.get(i).getImagesource()).equalsIgnoreCase("none")) {
                            if (item.get(i).getBackgroundcolor() != null) {
                                imageQuadraticLayout_1.setBackgroundColor(Color.parseColor("#" + item.get(i).getBackgroundcolor()));
                            }
                            Inflatelayout.addView(imageQuadraticLayout_1);
                        } else if (item.get(i).getImagesource() == null) {
                            if (item.get(i).getBackgroundcolor() != null) {
                                imageQuadraticLayout_1.setBackgroundColor(Color.parseColor("#" + item.get(i).getBackgroundcolor()));
                            }
                            Inflatelayout.addView(imageQuadraticLayout_1);
                        }
                    } else {
                        // Masked item: the SquareLayout is placed by the item's coordinates and
                        // then receives a sub-image container and/or a mask frame, each placed
                        // inside it by its own coordinate list.
                        SquareLayout mimageQuadraticLayout_1 = new SquareLayout(context);
                        if (item.get(i).getImageurl() != "null") {
                            try {
                                mimageQuadraticLayout_1.setBackground(new BitmapDrawable(imageurlbmp));
                            } catch (Exception ex) {
                                Log.i("TAG", "onPostExecute: 3 is null");
                            }
                        }
                        // A background colour takes precedence over the picture; with neither
                        // colour nor image URL the container is transparent.
                        if (item.get(i).getBackgroundcolor() != null) {
                            mimageQuadraticLayout_1.setBackgroundColor(Color.parseColor("#" + item.get(i).getBackgroundcolor()));
                        } else if (item.get(i).getImageurl() == null) {
                            mimageQuadraticLayout_1.setBackgroundColor(Color.TRANSPARENT);
                        }

                        for (int k = 0; k < item.get(i).getCoordinates().size(); k++) {
                            if (k == 0) {
                                newX = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            } else if (k == 1) {
                                newY = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            } else if (k == 2) {
                                newImgWidth = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            } else if (k == 3) {
                                newImgHeight = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            }
                        }

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newImgWidth, newImgHeight);
                        layoutParams.leftMargin = newX;
                        layoutParams.topMargin = newY;
                        mimageQuadraticLayout_1.setLayoutParams(layoutParams);

                        // The sub-image container is placed by the sub-image's coordinates and the
                        // mask frame inside it by the sub-image mask's coordinates; the mask is
                        // the single subimagemaskurlbmp, shared by every sub-image.
                        if (item.get(i).getSubimage() != null) {
                            if (item.get(i).getSubimage().getCoordinates() != null && item.get(i).getSubimage().getCoordinates().size() > 0) {
                                FrameLayout.LayoutParams sucontainparams;
                                FrameLayout.LayoutParams sublayoutParams;
                                try {
                                    for (int k = 0; k < item.get(i).getSubimage().getCoordinates().size(); k++) {
                                        if (k == 0) {
                                            newX = Math.round(item.get(i).getSubimage().getCoordinates().get(k) * scale);
                                        } else if (k == 1) {
                                            newY = Math.round(item.get(i).getSubimage().getCoordinates().get(k) * scale);
                                        } else if (k == 2) {
                                            newImgWidth = Math.round(item.get(i).getSubimage().getCoordinates().get(k) * scale);
                                        } else if (k == 3) {
                                            newImgHeight = Math.round(item.get(i).getSubimage().getCoordinates().get(k) * scale);
                                        }
                                    }

                                    sucontainparams = new FrameLayout.LayoutParams(newImgWidth, newImgHeight);
                                    sucontainparams.leftMargin = newX;
                                    sucontainparams.topMargin = newY;

                                    SquareLayout submaskcontainerlayout = new SquareLayout(context);
                                    submaskcontainerlayout.setLayoutParams(sucontainparams);
                                    if (item.get(i).getBackgroundcolor() != null) {
                                        submaskcontainerlayout.setBackgroundColor(Color.parseColor("#" + item.get(i).getBackgroundcolor()));
                                    }

                                    if (item.get(i).getSubimage().getMask() != null) {
                                        if (item.get(i).getSubimage().getMask().getCoordinates() != null && item.get(i).getSubimage().getMask().getCoordinates().size() > 0) {
                                            try {
                                                for (int k = 0; k < item.get(i).getSubimage().getMask().getCoordinates().size(); k++) {

                                                    if (k == 0) {
                                                        newX = Math.round(item.get(i).getSubimage().getMask().getCoordinates().get(k) * scale);
                                                    } else if (k == 1) {
                                                        newY = Math.round(item.get(i).getSubimage().getMask().getCoordinates().get(k) * scale);
                                                    } else if (k == 2) {
                                                        newImgWidth = Math.round(item.get(i).getSubimage().getMask().getCoordinates().get(k) * scale);
                                                    } else if (k == 3) {
                                                        newImgHeight = Math.round(item.get(i).getSubimage().getMask().getCoordinates().get(k) * scale);
                                                    }
                                                }

                                                sublayoutParams = new FrameLayout.LayoutParams(newImgWidth, newImgHeight);
                                                sublayoutParams.leftMargin = newX;
                                                sublayoutParams.topMargin = newY;
                                                String smaskurl = item.get(i).getSubimage().getMask().getMaskurl();

                                                // Inflating with submaskcontainerlayout as root
                                                // attaches the inflated layout to it, and
                                                // findViewById returns the MaskableFrameLayout
                                                // within it.
                                                MaskableFrameLayout submaskImage = (MaskableFrameLayout) LayoutInflater.from(this).inflate(R.layout.template_maskableframelayout, submaskcontainerlayout).findViewById(R.id.mask);
                                                submaskImage.setLayoutParams(sublayoutParams);
                                                // A zero-sized mask leaves the frame unmasked with a
                                                // log line; a null bitmap throws here and the catch
                                                // below logs it.
                                                if (subimagemaskurlbmp.getWidth() > 0 || subimagemaskurlbmp.getHeight() > 0) {
                                                    submaskImage.setMask(new BitmapDrawable(subimagemaskurlbmp));
                                                } else {
                                                    Log.i("TAG", "onPostExecute: 4 is null");
                                                }

                                                // A gray bitmap sized to the mask frame is the
                                                // placeholder picture; SandboxView.onTouch reads the
                                                // mask bitmap, not this one, to decide whether a tap
                                                // opens the picker.
                                                Bitmap submask_bitmap = Bitmap.createBitmap(newImgWidth, newImgHeight, Bitmap.Config.ARGB_8888);

                                                Canvas canvas = new Canvas(submask_bitmap);
                                                Paint paint = new Paint();
                                                paint.setColor(Color.GRAY);
                                                paint.setStyle(Paint.Style.FILL);
                                                canvas.drawPaint(paint);

                                                // Registered in SandboxViewIds so its own onTouch
                                                // recognises it as a pickable slot.
                                                SandboxView submapView = new SandboxView(context, submask_bitmap);
                                                int submapViewId = View.generateViewId();
                                                submapView.setId(submapViewId);
                                                SandboxViewIds.add(submapViewId);
                                                makeMeBlink(submapView);
                                                submaskImage.removeAllViews();
                                                submaskImage.addView(submapView);
                                                submaskcontainerlayout.removeAllViews();
                                                submaskcontainerlayout.addView(submaskImage);

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                Log.i("TAG", "onPostExecute: 5 is null");

                                            }
                                        }
                                    }
                                    // Added even when the mask part failed, so the sub-image
                                    // container still appears with its colour.
                                    mimageQuadraticLayout_1.addView(submaskcontainerlayout);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Log.i("TAG", "onPostExecute: 6 is null");
                                }

                            }
                        }


                        if (item.get(i).getMask() != null) {
                            if (item.get(i).getMask().getCoordinates() != null && item.get(i).getMask().getCoordinates().size() > 0) {
                                FrameLayout.LayoutParams containparams;
                                try {
                                    for (int k = 0; k < item.get(i).getMask().getCoordinates().size(); k++) {
                                        if (k == 0) {
                                            newX = Math.round(item.get(i).getMask().getCoordinates().get(k) * scale);
                                        } else if (k == 1) {
                                            newY = Math.round(item.get(i).getMask().getCoordinates().get(k) * scale);
                                        } else if (k == 2) {
                                            newImgWidth = Math.round(item.get(i).getMask().getCoordinates().get(k) * scale);
                                        } else if (k == 3) {
                                            newImgHeight = Math.round(item.get(i).getMask().getCoordinates().get(k) * scale);
                                        }
                                    }

                                    containparams = new FrameLayout.LayoutParams(newImgWidth, newImgHeight);
                                    containparams.leftMargin = newX;
                                    containparams.topMargin = newY;

                                    MaskableFrameLayout maskImage = (MaskableFrameLayout) LayoutInflater.from(this).inflate(R.layout.template_maskableframelayout, mimageQuadraticLayout_1).findViewById(R.id.mask);
                                    maskImage.setLayoutParams(containparams);

                                    Bitmap mask_bitmap = Bitmap.createBitmap(newImgWidth, newImgHeight, Bitmap.Config.ARGB_8888);

                                    Canvas canvas = new Canvas(mask_bitmap);
                                    Paint paint = new Paint();
                                    paint.setColor(Color.GRAY);
                                    paint.setStyle(Paint.Style.FILL);
                                    canvas.drawPaint(paint);
                                    SandboxView mapView = new SandboxView(context, mask_bitmap);
                                    int mapViewId = View.generateViewId();
                                    mapView.setId(mapViewId);

                                    SandboxViewIds.add(mapViewId);
                                    makeMeBlink(mapView);
                                    item.get(i).getMask().getMaskurl().equals("null");
                                    // a advances only after a mask is applied, so a zero-sized
                                    // bitmap makes the next masked item read the same entry; a
                                    // null entry throws, is caught below and also leaves a
                                    // unchanged.
                                    if (imagemaskurlbmp.get(a).getWidth() > 0 || imagemaskurlbmp.get(a).getHeight() > 0) {
                                        maskImage.setMask(new BitmapDrawable(imagemaskurlbmp.get(a)));
                                        a++;
                                    } else {
                                        Log.i("TAG", "onPostExecute: 7 is null");
                                    }
                                    maskImage.removeAllViews();
                                    maskImage.addView(mapView);
                                    // Clearing the square container removes everything it held,
                                    // including a sub-image container added above, so after this
                                    // only the mask frame remains inside it.
                                    mimageQuadraticLayout_1.removeAllViews();
                                    mimageQuadraticLayout_1.addView(maskImage);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Log.i("TAG", "onPostExecute: 8 is null");

                                }

                            }
                        }
                        // Each masked container is added once at the end, whichever of its parts
                        // succeeded.
                        Inflatelayout.addView(mimageQuadraticLayout_1);
                    }
                } else if (item.get(i).getType().equalsIgnoreCase("text")) {
                    // Text items become editable fields sized like image slots but placed with
                    // setX and setY instead of margins.
                    final RotatableAutofitEditText autofitEditText1 = new RotatableAutofitEditText(this);
                    // Colours in the template are hex digits without the leading "#", which is
                    // added here; an invalid value throws and ends the whole build in the outer
                    // catch.
                    autofitEditText1.setTextColor(Color.parseColor("#" + item.get(i).getTextcolor()));

                    if (item.get(i).getAlignment().equalsIgnoreCase("center")) {
                        autofitEditText1.setGravity(Gravity.CENTER_HORIZONTAL);
                    } else if (item.get(i).getAlignment().equalsIgnoreCase("right")) {
                        autofitEditText1.setGravity(Gravity.RIGHT);
                    } else if (item.get(i).getAlignment().equalsIgnoreCase("left")) {
                        autofitEditText1.setGravity(Gravity.LEFT);
                    } else if (item.get(i).getAlignment().equalsIgnoreCase("top")) {
                        autofitEditText1.setGravity(Gravity.TOP);
                    } else if (item.get(i).getAlignment().equalsIgnoreCase("bottom")) {
                        autofitEditText1.setGravity(Gravity.BOTTOM);
                    }

                    if (item.get(i).getCoordinates() != null && item.get(i).getCoordinates().size() > 0) {
                        for (int k = 0; k < item.get(i).getCoordinates().size(); k++) {
                            if (k == 0) {
                                newX = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            } else if (k == 1) {
                                newY = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            } else if (k == 2) {
                                newImgWidth = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            } else if (k == 3) {
                                newImgHeight = Math.round(item.get(i).getCoordinates().get(k) * scale);
                            }
                        }

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newImgWidth, newImgHeight);
                        autofitEditText1.setX(newX);
                        autofitEditText1.setY(newY);
                        autofitEditText1.setLayoutParams(layoutParams);
                    }
                    // capson true adds an all-caps input filter to the field.
                    if (item.get(i).getCapson() == true) {
                        autofitEditText1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    }
                    // Font size is in design units too, so 50 at a scale of 0.9 gives a maximum of
                    // 45.
                    autofitEditText1.setMaxTextSize(Math.round(item.get(i).getFontsize() * scale));
                    autofitEditText1.setText(item.get(i).getDefaulttext());

                    autofitEditText1.setCursorVisible(true);
                    // Every focus change, gained or lost, posts a request to show the keyboard for
                    // this field once the view is ready.
                    autofitEditText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            autofitEditText1.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(autofitEditText1, InputMethodManager.SHOW_IMPLICIT);
                                }
                            });
                        }
                    });
                    Typeface typeface;
                    // Only the file name after the last "/" of fonturl is used, loaded from the
                    // app's assets under "fonts/": a fonturl of "a/b/Title.ttf" loads
                    // "fonts/Title.ttf". A missing asset falls back to plain sans-serif.
                    String fileName1 = item.get(i).getFonturl();
                    String fontName1 = fileName1.substring(fileName1.lastIndexOf('/') + 1);
                    try {
                        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName1);
                        autofitEditText1.setTypeface(typeface, Typeface.BOLD);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        Log.i("TAG", "native typeface cannot be made");
                        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }


                    // Style replaces the bold typeface set above; an unrecognised style keeps bold
                    // when the asset loaded, and with the fallback typeface the field keeps the
                    // typeface it already had.
                    if (item.get(i).getStyle().equalsIgnoreCase("bold")) {
                        autofitEditText1.setTypeface(typeface, Typeface.BOLD);
                    } else if (item.get(i).getStyle().equalsIgnoreCase("italic")) {
                        autofitEditText1.setTypeface(typeface, Typeface.ITALIC);
                    } else if (item.get(i).getStyle().equalsIgnoreCase("bold_italic")) {
                        autofitEditText1.setTypeface(typeface, Typeface.BOLD_ITALIC);
                    } else if (item.get(i).getStyle().equalsIgnoreCase("regular")) {
                        autofitEditText1.setTypeface(typeface, Typeface.NORMAL);
                    }


                    if (item.get(i).getPositioninparent().equalsIgnoreCase("free")) {
                        autofitEditText1.setShouldTranslate(true);
                    } else {
                        autofitEditText1.setShouldTranslate(false);
                    }

                    if (item.get(i).getEditable() == true) {
                        autofitEditText1.setEnabled(true);
                    } else {
                        autofitEditText1.setEnabled(false);
                    }
                    // The angle is applied as view rotation in degrees around the view's centre.
                    autofitEditText1.setRotation(item.get(i).getAngle());
                    Inflatelayout.addView(autofitEditText1);

                }
            }
        } catch (Exception ex) {
            // Any failure in the build, such as a malformed colour or a missing field, closes the
            // activity after a toast.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            Toast.makeText(this, "Problem occurred while saving template, please try again.", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
            clearAllBitmaps();
            finish();
        }
    }

    /**
     * Loads a rewarded ad only when none is held; dismissal or a failed show clears mRewardedAd so
     * a later call can load a fresh one.
     */
    private void loadRewardedAd() {
        if (mRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(getApplicationContext(), NativeadID, adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e("TAG", loadAdError.getMessage());
                            mRewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;

                            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.e("TAG", "Ad was shown.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e("TAG", "Ad failed to show.");
                                    mRewardedAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.e("TAG", "Ad was dismissed.");
                                    mRewardedAd = null;
                                }
                            });
                        }
                    }
            );
        }
    }

    /**
     * Requests a native ad and inflates it into nativeAdContainer; every load failure immediately
     * starts another request, and the loop ends at the next call that finds no connection.
     */
    public void refreshAd() {

        if (!(isConnectedToInternet())) {

            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, NativeadID);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                        populateUnifiedNativeAdView(nativeAd, adView);
                        nativeAdContainer.setBackgroundResource(R.drawable.shape_roundedwhite);
                        nativeAdContainer.addView(adView);
                    }
                });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Retry loading on failure.
                refreshAd();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the native ad's headline, body, call to action and icon into the inflated view and
     * sets the media view to a third of the screen height, 800 pixels on a 2400-pixel screen; the
     * close control stays invisible.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Set the media view.
        int height = context.getResources().getDisplayMetrics().heightPixels;
        MediaView mediaView = adView.findViewById(com.bramerel.sharekit.R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = (int) (height / 3f);
        mediaView.setLayoutParams(layoutParams);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        View closeAdPopup = adView.findViewById(R.id.close_ad_popup);
        closeAdPopup.setVisibility(View.INVISIBLE);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Ads without an icon hide the icon view.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Uses the JSON cached under the checkPreview extra when there is one and otherwise fetches
     * the template; a cache hit skips the network and goes straight to LoadAsync.
     */
    private void getJsonCategory() {
        String filename = getIntent().getStringExtra("checkPreview");
        String jsonvalueTemplate = preference.getString(filename, "");
        gson = new Gson();

        if (jsonvalueTemplate.isEmpty()) {
            LoadMaskingTemplate();
        } else {
            Type type = new TypeToken<List<Item>>() {
            }.getType();
            item = gson.fromJson(jsonvalueTemplate, type);
            MainLinearLayout.setVisibility(View.INVISIBLE);
            LoadAsync loadAsync = new LoadAsync();
            loadAsync.execute();

        }
    }


    /**
     * Only the chosen picture path survives recreation; on restore it is placed again through
     * verifyImagePath.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            outState.putString("picker_path", selectedImagePath);
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }

    }

    /**
     * A restored path hides the loading overlay, shows the editor and reprocesses the picture into
     * the slot named by ClickedViewId.
     */
    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        try {
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("picker_path")) {
                    selectedImagePath = savedInstanceState.getString("picker_path");
                    txtStickerApply.setVisibility(View.INVISIBLE);
                    txtNativeAdDone.setVisibility(View.INVISIBLE);
                    nativeAdRootLayout.setVisibility(View.INVISIBLE);
                    MainLinearLayout.setVisibility(View.VISIBLE);
                    verifyImagePath(selectedImagePath);
                }
            }
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }
    }

    /**
     * When purchaseonResume is set, the flag is reset, refreshPurchaseIconOnBackPress is set, an
     * open subscription view is closed and sharing starts. Without dialog_flag the subscription
     * view's video is restarted.
     */
    @Override
    protected void onResume() {

        if (msharedPreferences.getBoolean("purchaseonResume", false)) {
            editor.putBoolean("refreshPurchaseIconOnBackPress", true);
            if (subscriptionObj != null){

                if (subscriptionObj.isPurchasedDialogShown()) {
                    subscriptionObj.setPurchasedDialog(false);
                    subscriptionObj.closePurchase();
                }
            }
            editor.putBoolean("purchaseonResume", false);
            editor.apply();
            moveToShare();
        }


        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (subscriptionObj != null){
                if (subscriptionObj.videoView != null) {
                    subscriptionObj.videoView.start();
                }
            }
        }
        super.onResume();
    }

    /**
     * Snapshots the whole template: text cursors are hidden, every view is invalidated, the
     * drawing cache of fullimageview is copied into a bitmap for FinalTask and then released.
     * Calls within two seconds of the previous accepted one are ignored.
     */
    private void moveToShare() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        disableall();
        ArrayList<View> touchables = new ArrayList<>();
        touchables = getAllChildren(fullimageview);

        for (int i = 0; i < touchables.size(); i++) {
            View v = touchables.get(i);
            v.invalidate();
        }
        fullimageview.postInvalidate();
        fullimageview.setDrawingCacheEnabled(true);
        fullimageview.buildDrawingCache();
        Bitmap bm = Bitmap.createBitmap(fullimageview.getDrawingCache());
        FinalTask finalTask = new FinalTask();
        finalTask.execute(bm);
        fullimageview.setDrawingCacheEnabled(false);
        fullimageview.destroyDrawingCache();
    }

    // Copies the content behind the uri into internal storage
    private String copyFileToInternalStorage(Uri uri, String newDirName) {
        // The target name is the provider's display name, inside newDirName when one is given;
        // data is copied in 1 KB chunks, and a copy error is only logged, so the path is returned
        // anyway.
        Cursor returnCursor = getContentResolver().query(uri, new String[]{
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
        }, null, null, null);


        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        File output;
        // An empty newDirName writes straight into the files directory.
        if (!newDirName.equals("")) {
            File dir = new File(getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            output = new File(getFilesDir() + "/" + newDirName + "/" + name);
        } else {
            output = new File(getFilesDir() + "/" + name);
        }
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(output);
            int read = 0;
            int bufferSize = 1024;
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

        return output.getPath();
    }

    /**
     * dialog is only created by showDialog; when it is null, the exception from dismiss is caught
     * and logged.
     */
    private void dismissDialog() {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rejects a null path, a file whose header gives no size, or a GIF name, each with a toast on
     * the UI thread; anything else is scaled in AsynTaskAfterOnActivity.
     */
    private void verifyImagePath(String selectedImagePath) {
        if (selectedImagePath != null) {
            boolean flag = verifyImageHeightAndWidth(selectedImagePath);
            if (flag == false) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                boolean isAcceptable = dontaccept(selectedImagePath);
                if (isAcceptable == true) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissDialog();
                            Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //PROCESS PICKED IMAGE
                    AsynTaskAfterOnActivity afterOnActivity = new AsynTaskAfterOnActivity();
                    afterOnActivity.execute();
                }
            }
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    dismissDialog();
                    Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The order matters: getAspectRatio reads maxResolution, and getResizedOriginalBitmap reads
     * orientation and the sizes getAspectRatio stores, all from fields rather than parameters.
     */
    private Bitmap getScaledBitamp(String selectedImagePath, int maxResolution) {
        this.maxResolution = maxResolution;
        orientation = getImageOrientation(selectedImagePath);
        getAspectRatio(selectedImagePath);
        return getResizedOriginalBitmap(selectedImagePath);
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; mirrored orientations, a missing
     * tag or an unreadable file give 0.
     */
    public float getImageOrientation(String path) {
        float degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    /**
     * Fits the picture into a square of maxResolution keeping its ratio: 4000 x 3000 with a limit
     * of 720 gives a ratio of 1.33 and 720 x 540, while a 3000 x 4000 portrait gives 540 x 720.
     */
    private void getAspectRatio(String selectedImagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImagePath, options);
        float ratio = (float) options.outWidth / (float) options.outHeight;
        float finalWidthF, finalHeightF;
        if (ratio > 1) {
            finalWidthF = maxResolution;
            finalHeightF = finalWidthF / ratio;
        } else {
            finalHeightF = maxResolution;
            finalWidthF = ratio * finalHeightF;
        }
        imagwidth = (int) finalWidthF;
        imageheight = (int) finalHeightF;
    }

    /**
     * Decodes with a power-of-two sample size, then scales exactly to imagwidth x imageheight and
     * rotates by orientation. For a 4000-wide picture and a target of 720, halving gives 2000 then
     * 1000 and stops because 500 is not above 720, so the sample size is 4 and the 1000 x 750
     * decode is scaled by 0.72.
     */
    private Bitmap getResizedOriginalBitmap(String selectedImagePath) {
        Bitmap rotatedScaledBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(selectedImagePath)) {
                BitmapFactory.decodeStream(boundsStream,
                        null, options);
            }
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int value = 1;
            int width_tmp = imageWidth, height_tmp = imageHeight;
            // Halve the sample size while the image stays larger than the target width
            while (width_tmp / 2 > imagwidth) {
                width_tmp /= 2;
                height_tmp /= 2;
                value *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = value;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledSrcBitmap;
            try (FileInputStream sampleStream = new FileInputStream(selectedImagePath)) {
                sampledSrcBitmap = BitmapFactory.decodeStream(sampleStream, null, options);
            }
            Matrix matrix = new Matrix();
            matrix.postScale((float) imagwidth / (float) width_tmp, (float) imageheight / (float) height_tmp);
            matrix.postRotate(orientation);
            rotatedScaledBitmap = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotatedScaledBitmap;
    }

    /**
     * Recycles the single server picture and sub-image mask; the mask list is emptied, but its
     * bitmaps are not recycled here.
     */
    void clearAllBitmaps() {
        try {
            clearBitmap(imageurlbmp);
            clearBitmap(subimagemaskurlbmp);
            if (imagemaskurlbmp != null) {
                imagemaskurlbmp.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clearBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * True when every entry is null, including for an empty list.
     */
    private boolean hasNoBitmap(List<Bitmap> bitmaps) {
        for (Bitmap b : bitmaps) {
            if (b != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flattens a view tree for invalidation; a group is added once before each child's subtree, so
     * a group with three children appears three times, and a leaf returns a list holding only
     * itself.
     */
    private ArrayList<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }
        ArrayList<View> result = new ArrayList<View>();
        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            viewArrayList.addAll(getAllChildren(child));
            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Writes the bytes over the file's previous contents.
     */
    public void writeToFile(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
    }

    /**
     * PNG is lossless, so the quality value of 100 does not change the bytes.
     */
    private byte[] getByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Modal "fetching" dialog that cannot be cancelled by the user; dismissDialog closes it.
     */
    private void showDialog() {
        dialog = new MaterialDialog.Builder(context)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .title(R.string.fetching)
                .titleColor(ContextCompat.getColor(context, R.color.textColorSecondary))
                .content(R.string.please_wait)
                .contentColor(ContextCompat.getColor(context, R.color.textColorSecondary))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }


    /**
     * Fetches the template named by the TEMPLATE_FILE_PATH extra through Retrofit, whose callbacks
     * run on the main thread. A body is cached as JSON and LoadAsync is started; an empty body or
     * a failed call closes the activity.
     */
    private void LoadMaskingTemplate() {
        MainLinearLayout.setVisibility(View.INVISIBLE);
        Call<MaskingList> allvideos = RetrofitTemplate.getApiService().getEachCategory(getIntent().getStringExtra("TEMPLATE_FILE_PATH"));
        allvideos.enqueue(new Callback<MaskingList>() {
            @Override
            public void onResponse(Call<MaskingList> call, Response<MaskingList> response) {
                if (response.body() == null) {
                    Toast.makeText(context, "Problem while loading Image,please try again", Toast.LENGTH_SHORT).show();
                    clearAllBitmaps();
                    finish();
                    return;
                }
                item = response.body().getLayout().getItems();
                String previewURL = response.body().getLayout().getPreviewurl();
                Gson gson = new Gson();
                String jsonvalueTemplate = gson.toJson(item);
                // Stored under the preview URL, so a later open finds it in the cache only when
                // checkPreview carries that same URL.
                preference.putString(response.body().getLayout().getPreviewurl(), jsonvalueTemplate);
                LoadAsync loadAsync = new LoadAsync();
                loadAsync.execute();
            }

            @Override
            public void onFailure(Call<MaskingList> call, Throwable t) {
                Toast.makeText(context, "Problem while loading Image,please try again", Toast.LENGTH_SHORT).show();
                clearAllBitmaps();
                finish();
            }

        });
    }

    /**
     * Runs on LoadAsync's background thread and downloads, in item order, every picture the layout
     * needs: the server picture of plain server items into imageurlbmp and each mask into
     * imagemaskurlbmp or subimagemaskurlbmp. User slots download nothing.
     */
    private void getBitmap(List<Item> item) {
        for (int i = 0; i < item.size(); i++) {
            if (item.get(i).getType().equalsIgnoreCase("image")) {
                if (item.get(i).getMask() == null && item.get(i).getSubimage() == null) {
                    if (String.valueOf(item.get(i).getImagesource()).equalsIgnoreCase("user")) {
                    } else if (String.valueOf(item.get(i).getImagesource()).equalsIgnoreCase("server")) {
                        if (item.get(i).getImageurl() != null) {
                            Uri imgurl = Uri.parse(preference.getString("BASEURL", "") + item.get(i).getImageurl());
                            try {
                                imageurlbmp = getBitmapFromPicasso(imgurl);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            if (item.get(i).getImagesource() != null) {
                                String imageurl = String.valueOf(item.get(i).getImagesource());
                            }
                        }
                    }
                } else if (item.get(i).getImageurl() != null && item.get(i).getMask() != null) {
                    // An item with both an image URL and a mask always adds a list entry, even
                    // when the download returned null; prepareMaskLayout then throws on that entry
                    // and leaves the mask off.
                    Uri mpimgurl = Uri.parse(preference.getString("BASEURL", "") + item.get(i).getMask().getMaskurl());
                    try {
                        imagemaskurlbmp.add(getBitmapFromPicasso(mpimgurl));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    // Items without an image URL may have a sub-image mask, a main mask or both;
                    // each is downloaded only when its URL is set.
                    if (item.get(i).getSubimage() != null && item.get(i).getSubimage().getMask() != null && item.get(i).getSubimage().getMask().getMaskurl() != null) {
                        Uri smpimgurl = Uri.parse(preference.getString("BASEURL", "") + item.get(i).getSubimage().getMask().getMaskurl());
                        try {
                            subimagemaskurlbmp = getBitmapFromPicasso(smpimgurl);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (item.get(i).getMask() != null && item.get(i).getMask().getMaskurl() != null) {
                        Uri mpimgurl = Uri.parse(preference.getString("BASEURL", "") + item.get(i).getMask().getMaskurl());
                        try {
                            imagemaskurlbmp.add(getBitmapFromPicasso(mpimgurl));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
            }
        }
    }

    /**
     * From Android 10 inserts a new entry into Pictures/APP_NAME through MediaStore and writes the
     * bitmap as a full-quality JPEG; on older versions nothing is written and the current imageUri
     * is returned.
     */
    private Uri saveImagetoGallery(Bitmap myBitmap) {
        OutputStream fos;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, UUID.randomUUID().toString() + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + APP_NAME);
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
            }
        } catch (Exception e) {
        }
        return imageUri;
    }

    // Tries Universal Image Loader, then Glide, then Picasso until a bitmap is obtained
    private Bitmap getBitmapFromPicasso(Uri uri) {
        // Blocking calls, reached only from getBitmap on the background thread. The count rises
        // before any attempt, so LoadAsync's failure test includes requests that threw. The
        // asynchronous loadImage listener writes into the one-element array possibly after this
        // method has returned, so its result counts only if it arrives before a later null check.
        picturesAsked++;
        final Bitmap[] bitmap = {null};
        try {
            bitmap[0] = ImageLoader.getInstance().loadImageSync(uri.toString());
            Log.w("Templates loadImageSync", "imageurlbmp: " + bitmap[0]);
            if (bitmap[0] == null) {
                ImageLoader.getInstance().loadImage(uri.toString(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        bitmap[0] = loadedImage;
                        Log.w("Templates loadImage", "imageurlbmp: " + String.valueOf(bitmap[0]));
                    }
                });
            }
            if (bitmap[0] == null) {
                try {
                    bitmap[0] = Glide.with(this).asBitmap().load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(-1, -1).get();
                    Log.w("Templates Glide", "imageurlbmp: " + bitmap[0]);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap[0] == null) {
                // Picasso's get blocks and throws IOException on failure, which moves control to
                // the catch below that tries Glide and the asynchronous loader again.
                bitmap[0] = Picasso.get().load(uri).get();
                Log.w("Templates Picasso", "imageurlbmp: " + bitmap[0]);
            }
        } catch (SocketTimeoutException e) {
            Log.w("Templates", "Socket Time Out");
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            if (bitmap[0] == null) {
                try {
                    bitmap[0] = Glide.with(this).asBitmap().load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(-1, -1).get();
                    Log.w("Templates Glide Excn", "imageurlbmp: " + bitmap[0]);
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            if (bitmap[0] == null) {
                ImageLoader.getInstance().loadImage(uri.toString(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        bitmap[0] = loadedImage;
                        Log.w("TemplatesExcUNI", "imageurlbmp: " + String.valueOf(bitmap[0]));
                    }
                });
            }
            Log.w("Templates EXcepn", "imageurlbmp: " + bitmap[0]);
        }
        return bitmap[0];
    }

    /**
     * Downloads the template's pictures off the main thread, then on the main thread either gives
     * up or marks the load complete and builds the layout.
     */
    private class LoadAsync extends AsyncTask<String, String, Void> {
        @Override
        protected Void doInBackground(String... strings) {

            try {
                getBitmap(item);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Failure only when something was requested and nothing arrived at all; one successful
            // mask out of several counts as success.
            if (picturesAsked > 0 && imageurlbmp == null && hasNoBitmap(imagemaskurlbmp) && subimagemaskurlbmp == null) {
                jsonDownloadDone = "error";
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }

                Toast.makeText(getApplicationContext(), " problem while Downloading image", Toast.LENGTH_SHORT).show();
                clearAllBitmaps();
                finish();
            } else {
                jsonDownloadDone = "completed";
                Log.e("timer post outside", "completed");
                // With dialog_flag unset the Apply button waits for the countdown's onFinish,
                // which then finds "completed"; with it set Apply appears at once.
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (jsonDownloadDone.equals("timercomplete")) {
                        Log.e("timer post if", "timercomplete");
                        symmetricProgressBar.setVisibility(View.INVISIBLE);
                        nativeAdLoadingProgressBar.setVisibility(View.INVISIBLE);
                        txtStickerApply.setVisibility(View.VISIBLE);
                        txtNativeAdDone.setVisibility(View.VISIBLE);
                        txtNativeAdDone.setText("Done");
                    }
                } else {
                    symmetricProgressBar.setVisibility(View.INVISIBLE);
                    nativeAdLoadingProgressBar.setVisibility(View.INVISIBLE);
                    txtStickerApply.setVisibility(View.VISIBLE);
                    txtNativeAdDone.setVisibility(View.VISIBLE);
                    txtNativeAdDone.setText("Done");

                }
                try {
                    // Built while the overlay is still up, so the layout is ready when Apply
                    // reveals MainLinearLayout; prepareMaskLayout handles its own errors.
                    prepareMaskLayout(item);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Image view that draws its bitmap through its own matrix: drag with one finger, pinch and
     * twist with two, tracked by TouchManager. A tap on a registered SandboxView inside a mask
     * frame opens the picker when the mask pixel under the finger has one of the listed values,
     * and a tap inside any other frame opens it on finger-up.
     */
    public class SandboxView extends AppCompatImageView implements View.OnTouchListener, View.OnClickListener {

        private final Bitmap bitmap;
        public TouchManager touchManager = new TouchManager(2);
        /**
         * Once any touch matches a registered id this stays true for the view's lifetime.
         */
        boolean allMatch = false;
        private Matrix transform = new Matrix();
        private Vector2D position = new Vector2D();
        /**
         * Zoom factor and rotation in radians, changed by two-finger gestures and applied in
         * onDraw; width and height below are the bitmap's size, used to centre it.
         */
        private float scale = 1, angle = 0;
        private int width, height;
        private boolean isInitialized = false;
        private Vector2D vca = null, vcb = null, vpa = null, vpb = null;
        Paint paint;
        private GestureDetector gestureDetector;
        private Boolean shouldClick = false;

        public SandboxView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            setOnTouchListener(this);

            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
            gestureDetector = new GestureDetector(MaskingTemplate.this, new SingleTapConfirm());
        }

        /**
         * On the first draw the image centre is moved to the view centre. The matrix then centres
         * the bitmap on the origin, rotates, scales and moves it to position, so rotation and zoom
         * act around the image centre: a 720 x 540 bitmap in a 360 x 270 view starts centred at
         * (180, 135), overhanging each side.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!isInitialized) {
                int view_width = getWidth(), view_height = getHeight();
                position.set(view_width / 2, view_height / 2);
                isInitialized = true;
            }
            transform.reset();
            transform.postTranslate(-width / 2.0f, -height / 2.0f);
            transform.postRotate(getDegreesFromRadians(angle));
            transform.postScale(scale, scale);
            transform.postTranslate(position.getX(), position.getY());
            canvas.drawBitmap(bitmap, transform, paint);
        }

        /**
         * gestureDetector reports a confirmed single tap, which sets shouldClick; the mask test
         * decides whether that tap opens the picker, and every event also updates the drag and
         * pinch transform.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureDetector.onTouchEvent(event)) {
                shouldClick = true;
            } else {
                shouldClick = false;
            }
            for (Integer viewId : SandboxViewIds) {
                if (viewId.equals(v.getId())) {
                    allMatch = true;
                    break;
                }
            }
            if (allMatch) {
                positionX = (int) event.getX();
                positionY = (int) event.getY();
                // Inside a MaskableFrameLayout the tap is judged by the mask bitmap's pixel at the
                // same coordinates as in the view.
                if (v.getParent() instanceof MaskableFrameLayout) {

                    MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) v.getParent();

                    if (positionX > 0 && positionY > 0) {
                        if (positionX < v.getWidth() && positionY < v.getHeight()) {
                            Bitmap smaskableFrameLayout = maskableFrameLayout.getMaskBitmap();
                            int pixel = smaskableFrameLayout.getPixel(positionX, positionY);//MASK LAYER

                            // The value -16711423 opens the picker from this block on Android 10
                            // and later and from the else-if below on older versions, so each
                            // version opens it once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (pixel == -16711423) {
                                    if (shouldClick) {
                                        ClickedViewId = v.getId();
                                        imagePickVisual();
                                    }
                                }
                            }

                            // -16777216 opens the picker on every version.
                            if (pixel == -16777216) {
                                if (shouldClick) {
                                    ClickedViewId = v.getId();
                                    imagePickVisual();
                                }
                            } else if (pixel == -16711423) {
                                if (shouldClick && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    ClickedViewId = v.getId();
                                    imagePickVisual();
                                }
                            } else if (pixel == 0) {
                                // A zero pixel returns false so the event is not consumed and can
                                // reach views beneath; the transform is then not updated for this
                                // event.
                                return false;
                            }
                        }
                    }
                } else if (v.getParent() instanceof FrameLayout) {
                    // Outside a mask frame any confirmed tap opens the picker on finger-up.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (shouldClick) {
                            ClickedViewId = v.getId();
                            imagePickVisual();
                        }

                    }
                }
            }
            // Scratch vectors reset on each event; only the changes applied to position, scale and
            // angle persist.
            vca = null;
            vcb = null;
            vpa = null;
            vpb = null;
            try {
                // Any Throwable from the tracking is swallowed, so that event leaves the transform
                // unchanged.
                touchManager.update(event);

                if (touchManager.getPressCount() == 1) {
                    // ONE-FINGER DRAG
                    vca = touchManager.getPoint(0);
                    vpa = touchManager.getPreviousPoint(0);
                    position.add(touchManager.moveDelta(0));
                } else if (touchManager.getPressCount() == 2) {
                    // TWO-FINGER SCALE AND ROTATE
                    vca = touchManager.getPoint(0);
                    vpa = touchManager.getPreviousPoint(0);
                    vcb = touchManager.getPoint(1);
                    vpb = touchManager.getPreviousPoint(1);

                    Vector2D current = touchManager.getVector(0, 1);
                    Vector2D previous = touchManager.getPreviousVector(0, 1);

                    float current_distance = current.getLength();
                    float previous_distance = previous.getLength();

                    // Zoom follows the ratio of finger distances: 100 pixels growing to 120
                    // multiplies scale by 1.2; a previous distance of zero skips the update to
                    // avoid dividing by zero.
                    if (previous_distance != 0)
                        scale *= current_distance / previous_distance;

                    // angle stays in radians and is converted to degrees only in onDraw.
                    angle -= Vector2D.getSignedAngleBetween(current, previous);
                }
                invalidate();
            } catch (Throwable error) {
            }
            return true;
        }

        /**
         * π/2 radians gives 90 degrees.
         */
        private float getDegreesFromRadians(float radians) {
            return (float) (180.0 * radians / Math.PI);
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true for the
         * finger-up of a tap, which is when shouldClick becomes true.
         */
        private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }
        }

    }

    /**
     * Scales the picked picture off the main thread so its longer side is two thirds of the screen
     * width, then on the main thread puts it into the slot named by ClickedViewId as a new
     * SandboxView. The first item's blur, greyscale and flip flags are applied, in that order, to
     * a copy that becomes the surrounding container's background.
     */
    class AsynTaskAfterOnActivity extends AsyncTask<Bitmap, Void, Bitmap> {
        Bitmap mCurrentBitmap = null;

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {

            try {
                // On a 1080-pixel screen the limit is 720.
                mCurrentBitmap = getScaledBitamp(selectedImagePath, (int) (displaywidth / 1.5f));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return mCurrentBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            dismissDialog();
            if (bitmap != null) {
                SandboxView singuleFrameImage = new SandboxView(context, bitmap);
                int singuleFrameImageID = View.generateViewId();
                singuleFrameImage.setId(singuleFrameImageID);

                SandboxViewIds.add(singuleFrameImageID);
                // ClickedViewId names either a gray user frame or a SandboxView inside a mask; a
                // frame whose first child is a MaskableFrameLayout keeps the mask and only its
                // contents are replaced, while any other frame has all its children replaced.
                if (findViewById(ClickedViewId) instanceof FrameLayout) {
                    FrameLayout framelayout = (FrameLayout) findViewById(ClickedViewId);
                    if (framelayout.getChildAt(0) instanceof MaskableFrameLayout) {
                        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) framelayout.getChildAt(0);
                        if (maskableFrameLayout != null) {
                            maskableFrameLayout.removeAllViews();
                            maskableFrameLayout.addView(singuleFrameImage);
                            // The frame's parent must be a SquareLayout for this cast.
                            SquareLayout quadraticcontainer = (SquareLayout) framelayout.getParent();

                            // The effect helpers recycle their input, so they work on a copy and
                            // the bitmap shown in the SandboxView stays intact.
                            Bitmap mInputBmp1 = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                            // Effects are chained, each working on the previous result, and each
                            // sets the background again, so the container ends up showing all
                            // enabled effects combined.
                            if (item.get(0).getBlur()) {
                                Bitmap blured = blur(mInputBmp1);
                                mInputBmp1 = blured;
                                if (quadraticcontainer != null) {
                                    quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), blured));
                                }
                            }
                            if (item.get(0).getGreyscale()) {
                                mInputBmp1 = getGrayscale_ColorMatrixColorFilter(mInputBmp1);

                                if (quadraticcontainer != null) {
                                    quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), mInputBmp1));
                                }
                            }

                            if ("vertical".equals(item.get(0).getFlip())) {
                                mInputBmp1 = getVerticalFlippedBitmap(mInputBmp1);
                                if (quadraticcontainer != null) {
                                    quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), mInputBmp1));
                                }
                            }
                            if ("horizontal".equals(item.get(0).getFlip())) {
                                mInputBmp1 = getHorizontalFlippedBitmap(mInputBmp1);
                                if (quadraticcontainer != null) {
                                    quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), mInputBmp1));
                                }
                            }
                        }

                    } else {

                        framelayout.removeAllViews();
                        framelayout.addView(singuleFrameImage);

                    }
                } else if (findViewById(ClickedViewId) instanceof SandboxView) {
                    // For a SandboxView, its parent frame, normally the MaskableFrameLayout, loses
                    // all children and receives the new view, so the mask stays and the old
                    // picture or gray placeholder goes away.
                    SandboxView singuleFrameImage_1 = (SandboxView) findViewById(ClickedViewId);
                    if (singuleFrameImage_1.getParent() instanceof FrameLayout) {
                        FrameLayout framelayout = (FrameLayout) singuleFrameImage_1.getParent();
                        framelayout.removeAllViews();
                        framelayout.addView(singuleFrameImage);

                        SquareLayout quadraticcontainer = (SquareLayout) framelayout.getParent();

                        Bitmap mInputBmp1 = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                        if (item.get(0).getBlur()) {
                            Bitmap blured = blur(mInputBmp1);
                            mInputBmp1 = blured;
                            if (quadraticcontainer != null) {
                                quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), blured));
                            }
                        }

                        if (item.get(0).getGreyscale()) {
                            mInputBmp1 = getGrayscale_ColorMatrixColorFilter(mInputBmp1);

                            if (quadraticcontainer != null) {
                                quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), mInputBmp1));
                            }
                        }

                        if ("vertical".equals(item.get(0).getFlip())) {
                            mInputBmp1 = getVerticalFlippedBitmap(mInputBmp1);
                            if (quadraticcontainer != null) {
                                quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), mInputBmp1));
                            }
                        }
                        if ("horizontal".equals(item.get(0).getFlip())) {
                            mInputBmp1 = getHorizontalFlippedBitmap(mInputBmp1);
                            if (quadraticcontainer != null) {
                                quadraticcontainer.setBackground(new BitmapDrawable(context.getResources(), mInputBmp1));
                            }
                        }
                    }
                }
            } else {
                // A picture that could not be decoded or scaled ends the whole activity after the
                // toast.
                Toast.makeText(MaskingTemplate.this, "Image format not supported.", Toast.LENGTH_SHORT).show();
                clearAllBitmaps();
                finish();
            }
        }
    }

    /**
     * Shows a blocking progress dialog, saves the captured bitmap to a temporary file in the
     * background, then recycles the capture, re-enables the text fields and opens Photoshare with
     * the saved uri. With dialog_flag unset and a share interstitial loaded, the loading dialog
     * appears and one second later the share screen starts with the ad shown over it.
     */
    private class FinalTask extends AsyncTask<Bitmap, String, Uri> {
        ProgressDialog dialog;
        Bitmap finalBmp = null;
        String tempImagePath;

        @Override
        protected Uri doInBackground(Bitmap... bitmaps) {
            finalBmp = bitmaps[0];
            SaveBitmapInStorage saveBitmapInStorage = new SaveBitmapInStorage(context);
            // share_imageuri is an activity field, so the delayed runnable in onPostExecute reads
            // the same uri.
            share_imageuri = saveBitmapInStorage.saveTemp(finalBmp, true);

            return share_imageuri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage("Please wait, processing image.");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Uri s) {
            super.onPostExecute(s);
            dialog.dismiss();


            if (finalBmp != null) {
                if (!finalBmp.isRecycled()) {
                    finalBmp.recycle();
                    finalBmp = null;
                }
            }


            enableall();

            AppOpenAdImp.INTER_SHOWN = false;

            if (!msharedPreferences.getBoolean("dialog_flag", false)) {

                if (mInterstitialAd != null) {
                    showLoadingAdDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MaskingTemplate.this, Photoshare.class);
                            intent.putExtra("NativeAdId", "YOUR_SHARE_NATIVE_AD_UNIT_ID");
                            intent.setData(share_imageuri);
                            startActivityForResult(intent, SHAREACTIVITYREQUESTCODE);
                            // The interstitial is shown after the share activity has started; its
                            // dismissal only closes the loading dialog through nextActivity.
                            mInterstitialAd.show(MaskingTemplate.this);
                        }
                    }, 1000);

                } else {
                    Intent intent = new Intent(MaskingTemplate.this, Photoshare.class);
                    intent.putExtra("NativeAdId", "YOUR_SHARE_NATIVE_AD_UNIT_ID");
                    intent.setData(share_imageuri);
                    startActivityForResult(intent, SHAREACTIVITYREQUESTCODE);

                }
            } else {
                Intent intent = new Intent(MaskingTemplate.this, Photoshare.class);
                intent.putExtra("NativeAdId", "YOUR_SHARE_NATIVE_AD_UNIT_ID");
                intent.setData(share_imageuri);
                startActivityForResult(intent, SHAREACTIVITYREQUESTCODE);

            }
        }
    }

    /**
     * Downloads a URL with HTTP GET and 10-second connect and read timeouts, writing each chunk
     * both to the given file and to memory, and returns the bytes, or null on any failure.
     */
    public static class Downloader {

        static byte[] DownloadFile(String fileURL, File directory, Context context) {
            byte[] bytes = null;
            try (FileOutputStream f = new FileOutputStream(directory)) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                URL u = new URL(fileURL);

                HttpURLConnection c = (HttpURLConnection) u.openConnection();
                try {
                    c.setRequestMethod("GET");
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(10000);
                    c.setDoOutput(false);
                    c.connect();
                    try (InputStream in = c.getInputStream()) {
                        byte[] buffer = new byte[1024];
                        int len1 = 0;
                        // read returns -1 at the end of the stream, so the loop stops there; a
                        // blocking stream returns at least one byte otherwise.
                        while ((len1 = in.read(buffer)) > 0) {
                            f.write(buffer, 0, len1);
                            outputStream.write(buffer, 0, len1);
                        }
                    }
                    bytes = outputStream.toByteArray();
                    f.close();
                } finally {
                    c.disconnect();
                }

            } catch (SocketTimeoutException ex) {
                Toast.makeText(context, "Connection time out, please try again.", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return bytes;
        }
    }
}
