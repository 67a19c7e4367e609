/*
 * Runs the launch screen of a photo app. A vertical list starts four tools (background remover,
 * collage templates, frames, editor), and a horizontal row of promotion tiles opens store links.
 * Picking a photo goes through the system photo picker: the bitmap is saved as a temp copy, its
 * bounds are checked, and ShowAd then branches on editorClicked. The background remover branch
 * runs a UCropLocal crop and then EraserActivity; the editor branch opens EditorActivity. The
 * "dialog_flag" preference gates every ad: while it is false, an interstitial and a native ad may
 * load, and otherwise a static image shows. The static flag AppOpenAdImp.INTER_SHOWN is set when a
 * pick flow starts and cleared when an interstitial ends or one second after an OK result.
 */
package com.belrolor.erasebackground.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.templates.Activities.TemplateMainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.dalretix.ImageCamPicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AdmobAdListener;
import com.bramerel.sharekit.AdmobAds;
import com.bramerel.sharekit.AppsListHealthApp;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.CreateSDKApplication;
import com.bramerel.sharekit.FirebaseRemote;
import com.bramerel.sharekit.ImgExtension;
import com.bramerel.sharekit.Photoshare;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.belrolor.editor.activities.EditorActivity;
import com.belrolor.editor.util.AppUtils;
import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.adapter.CustomAdapterBg;
import com.belrolor.erasebackground.api.RetroClient;
import com.belrolor.erasebackground.crosspromotion.CrossPromotionListHealthApp;
import com.belrolor.erasebackground.utils.RealPathUtil;
import com.belrolor.erasebackground.utils.RecyclerItemClickListener;
import com.belrolor.nativead.AdUtils;
import com.belrolor.picframes.MainActivityInsta;
import com.belrolor.ucrop.UCropLocal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AdmobAdListener so the native ad helper can report a click through setAdClick.
 * onResume then reloads the native ad once.
 */
public class LaunchActivityNew1 extends AppCompatActivity implements AdmobAdListener {

    /**
     * Full-screen "Loading ad" dialog shown during the one-second wait before an interstitial is
     * displayed. nextActivity closes it once that ad is dismissed, fails to show or fails to load.
     */
    Dialog loadingdialog;
    /**
     * A non-null mInterstitial1 means an ad loaded by setAdmodAds is ready. Each full-screen
     * callback sets it back to null, so a loaded ad is shown at most once. mInterstitial2 is only
     * written by setAdmodAdsBackPress.
     */
    private InterstitialAd mInterstitial1, mInterstitial2;
    /**
     * SDK level read in onCreate. The collage tile refuses to open when it is 16 or lower.
     */
    private int currentapiVersion;
    LinearLayout imageview;
    private TypedArray apps_template_image;
    private Context context;
    private String selectedImagePath;
    private AdmobAds admobAdsObject;
    ShimmerFrameLayout shimmerFrameLayout;
    private TypedArray advertise_template_image;
    private String[] advertise_template_textView;
    private int fbhealthVersion;
    /**
     * Record which tool tile started the current flow. Cases 0 and 3 set IsTextOnPicchoosen, and
     * case 1 sets IsTemplateChoosen.
     */
    private boolean IsTemplateChoosen, IsTextOnPicchoosen;
    private FirebaseRemote remoteConfig;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * A stored value of "1" (also the default when nothing is stored) allows loading the
     * interstitial used before the editor and share screens.
     */
    String inter_edit_scrn;
    /**
     * A stored value of "1" (also the default) shows the native ad in place of the static
     * imageview.
     */
    String native_gallery;
    private LinearLayout nativeAdContainer;
    private BillingClientLifecycle billingClientLifecycle;
    private List<AppsListHealthApp> appsListsHealthApp;
    CommonMethods commonMethods;
    private CustomAdapterBg customAdapterObj;
    private NestedScrollView scrollView;
    private int screenheight;
    private int screenwidth;
    private int testHeight = 0;
    private RecyclerView recycler_view_apps, recycler_view_stickers;
    private Subscription subscriptionObj;
    /**
     * Progress dialog dismissed when a crop succeeds and when EraserActivity returns with request
     * code 1000.
     */
    private ProgressDialog dialog;
    private ImagePicker imagePicker;
    private int margin;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Camera = 101;
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;
    /**
     * Runtime permission names as raw strings. hasPermission checks one of them at a time.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Decodes the full image behind a content or file Uri. Any exception is printed and null is
     * returned, so callers must handle a null bitmap.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmapBG = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            InputStream inputStream = contentResolver.openInputStream(uri);
            bitmapBG = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapBG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrolor.erasebackground.R.layout.new_launch_screen);
        context = this;

        // getView is called as soon as the Subscription is built. onBackPressed later asks the
        // same object whether its purchase dialog is open.
        subscriptionObj = new Subscription(this);
        subscriptionObj.getView();
        
        commonMethods = new CommonMethods(context);
        // Sharedpreferences
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();
        // Both ad switches are read once here. A change to the preferences takes effect on the
        // next onCreate.
        inter_edit_scrn = msharedPreferences.getString("inter_edit_scrn", "1");
        native_gallery = msharedPreferences.getString("native_gallery", "1");

        nativeAdContainer = findViewById(com.belrolor.erasebackground.R.id.nativeAdContainer);
        imageview = findViewById(com.belrolor.erasebackground.R.id.imageview);

        // The cast requires the app's Application class to be CreateSDKApplication. Adding the
        // billing client as an observer ties its lifecycle callbacks to this activity.
        billingClientLifecycle = ((CreateSDKApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        imagePickerActivityClassObj = new ImageCamPicker(this, this);

        // Starts a fresh list of temp image Uris for this launch. On API 29 and above,
        // onBackPressed deletes each Uri in this list.
        AppUtils.allTempPaths2=new ArrayList<>();
        dialog = new ProgressDialog(this);

//   Scrollview

        scrollView = findViewById(R.id.mainScollview);
        // Scrolls to the top and hands focus to the scroll view itself, so the page opens at its
        // top rather than at a focused child.
        scrollView.smoothScrollTo(0, 0);
        ViewParent parent = scrollView.getParent();
        parent.requestChildFocus(scrollView, scrollView);
        SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        int healthversion = settings.getInt("server_version_healthw", 0);
        fbhealthVersion = settings.getInt("fbhealthwVersion", 0);
        // Fetches the cross-promotion list when no server version is stored (0) or the stored one
        // is older. Example: stored 3 with fbhealthwVersion 5 fetches, while stored 5 with 5
        // skips.
        if (healthversion == 0 || healthversion < fbhealthVersion) {
            LoadCrossHealthApps();
        }

        //Set Native Template apps Images
        currentapiVersion = android.os.Build.VERSION.SDK_INT;

        apps_template_image = getResources().obtainTypedArray(com.belrolor.erasebackground.R.array.apps_template_image);

        shimmerFrameLayout = findViewById(R.id.ad_place);

        advertise_template_image = getResources().obtainTypedArray(com.belrolor.erasebackground.R.array.advertise_template_image);
        advertise_template_textView = getResources().getStringArray(com.belrolor.erasebackground.R.array.advertise_template_textView);

        // The interstitial is preloaded only when dialog_flag is false and inter_edit_scrn is "1".
        // Otherwise mInterstitial1 stays null and every flow starts its screen at once.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (inter_edit_scrn.equals("1")) {
                setAdmodAds();
            }
        }

        // Screen size in pixels, kept for ShowAd where it caps the crop output size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mHeight = displayMetrics.heightPixels;
        int mWidth = displayMetrics.widthPixels;
        screenheight = mHeight;
        screenwidth = mWidth;
        margin = 0;
        // When ads are allowed and native_gallery is "1", the native ad is requested into the
        // shimmer area. Every other case stops the shimmer and shows the static image.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (native_gallery.equals("1")) {
                imageview.setVisibility(View.GONE);
                displayNativeAd();
            } else {
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                imageview.setVisibility(View.VISIBLE);
            }
        } else {
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            imageview.setVisibility(View.VISIBLE);
        }

////------------Recyclerview templates--------------------------

        recycler_view_apps = findViewById(com.belrolor.erasebackground.R.id.recycler_view_apps);
        // Vertical list of the four tool tiles, backed by the apps_template_image typed array.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view_apps.setLayoutManager(linearLayoutManager);
        LinearLayout recyclerViewTemplatesLay = findViewById(com.belrolor.erasebackground.R.id.recycler_view_templates_lay);
        customAdapterObj = new CustomAdapterBg(this, apps_template_image, "apps_templates", this);
        //set adapter
        recycler_view_apps.setAdapter(customAdapterObj);

        recycler_view_apps.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position maps to the tool: 0 is background remover, 1 collage, 2 frames, 3
                // editor. Cases 0 and 3 differ only in editorClicked, which ShowAd reads after the
                // photo is picked.
                switch (position) {
                    case 0:
                        IsTextOnPicchoosen = true;
                        editorClicked = "bgremover";
                        IsTemplateChoosen=false;
                        // Set before the picker opens. It is cleared again by an interstitial
                        // callback or one second after an OK activity result.
                        AppOpenAdImp.INTER_SHOWN = true;
                        pickedImage = "imageclick";
                        openOnClick();
                        break;
                    case 1:
                        if (currentapiVersion <= 16) {
                            Toast.makeText(getApplicationContext(), "Collage supports From version 17", Toast.LENGTH_SHORT).show();
                        } else {
                            IsTextOnPicchoosen = false;
                            IsTemplateChoosen = true;
                            Intent intent = new Intent(LaunchActivityNew1.this, TemplateMainActivity.class);
                            intent.putExtra("AD", "facebook");
                            // Request code 187 is handled in onActivityResult. That code reads the
                            // STORED_FILE_PATH extra from the result to open the share screen.
                            startActivityForResult(intent, 187);
                            LaunchActivityNew1.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        break;
                    case 2:
                        Intent intent = new Intent(LaunchActivityNew1.this, MainActivityInsta.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case 3:
                        editorClicked="editor";
                        IsTextOnPicchoosen = true;
                        IsTemplateChoosen=false;
                        AppOpenAdImp.INTER_SHOWN = true;
                        pickedImage = "imageclick";
                        openOnClick();
                        break;
                }
            }
        }));

////------------Recyclerview_stickers_apps_templates----------------------------------------------------------

        recycler_view_stickers = findViewById(com.belrolor.erasebackground.R.id.recycler_view_stickers);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recycler_view_stickers.setLayoutManager(linearLayoutManager1);
        LinearLayout recyclerViewStickerLay = findViewById(com.belrolor.erasebackground.R.id.recycler_view_sticker_lay);
        // The field now refers to the stickers adapter; the first adapter stays attached to
        // recycler_view_apps. The adapter's text array supplies the tile labels read in the click
        // handler below.
        customAdapterObj = new CustomAdapterBg(this, advertise_template_image, advertise_template_textView, "advertise_templates", this);
        //set adapter
        recycler_view_stickers.setAdapter(customAdapterObj);

        recycler_view_stickers.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        actionView(AdUtils.PIXEL_APPS);
                        break;
                    case 1:
                        actionView(AdUtils.PAVAN_APPS);
                        break;
                    case 2:
                        // Tile 2 picks its store link from the label shown on the tapped tile, so
                        // the label text must match "YogaForWeightLoss" exactly for the first
                        // link.
                        TextView tv_name = (TextView) view.findViewById(R.id.advertise_textView);
                        if (tv_name.getText().toString().equals("YogaForWeightLoss")) {
                            actionView("market://details?id=com.example.appone");

                        } else {
                            actionView("market://details?id=com.example.apptwo");
                        }
                        break;
                }
            }
        }));

    }


    /**
     * Returns true without checking on API 22 and below. Otherwise it compares the check result
     * with 0, the value of PackageManager.PERMISSION_GRANTED.
     */
    private boolean hasPermission(String perm) {
        return (!LaunchActivityNew1.this.isAboveLollipop() || ActivityCompat.checkSelfPermission(this, perm) == 0);
    }

    private boolean isAboveLollipop(){
        // True from API 23 on, the level where permissions are granted at run time.
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Opens this app's system details page, where the user can grant permissions by hand. It is
     * started for result with request code 101.
     */
    private static void openSettings(Activity act){
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package",act.getPackageName(),null));
        act.startActivityForResult(intent,101);
    }
    @Override
    protected void onRestart() {
        // Refetches remote config on return from the background only when a FirebaseRemote
        // instance has been set.
        if (remoteConfig != null)
            remoteConfig.fetchRemoteConfig();
        super.onRestart();
    }
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        // Uses the full app theme, a transparent background and MATCH_PARENT size so the dialog
        // covers the screen. It is cancelable, so Back can close it before the delayed code runs.
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_openad);
        TextView textView = loadingdialog.findViewById(R.id.textloading);
        textView.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }


    /**
     * Fetches the cross-promotion app list asynchronously and stores it as JSON under
     * "json_stringphotoapp". server_version_healthw is raised only when the server version is at
     * most fbhealthwVersion. Example: server 4 and fb 5 stores 5, so the next launch skips the
     * fetch; server 6 and fb 5 stores nothing, so the next launch fetches again.
     */
    private void LoadCrossHealthApps() {

        Call<CrossPromotionListHealthApp> call = RetroClient.getApiService().getMyJSONHealthApp();
        call.enqueue(new Callback<CrossPromotionListHealthApp>() {
            @Override
            public void onResponse(Call<CrossPromotionListHealthApp> call, Response<CrossPromotionListHealthApp> response) {

                if (response.isSuccessful()) {
                    appsListsHealthApp = response.body().getAppsList();
                    int healthversion = response.body().getHealthWVersion();

                    // App versioning -----------------------------------
                    Gson gson = new Gson();
                    String new_json = gson.toJson(appsListsHealthApp);

                    SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("json_stringphotoapp", new_json);
                    fbhealthVersion = sharedPreferences.getInt("fbhealthwVersion", 0);

                    if (healthversion <= fbhealthVersion) {
                        Log.w("AppVersion", "healthwversion: " + healthversion + " fbhealthVersion: " + fbhealthVersion);
                        editor.putInt("server_version_healthw", fbhealthVersion);
                    }
                    // commit writes synchronously. The JSON is saved even when the version key is
                    // not updated.
                    editor.commit();
                }
            }

            @Override
            public void onFailure(Call<CrossPromotionListHealthApp> call, Throwable t) {

                Log.w("AppVersion", "HealthApp Version Failure");
            }
        });
    }

    //------------------------Ad_setup-----------------------------------------------------------------------

    void displayNativeAd() {
        // The container is hidden before the request, and refreshAd is given the shimmer layout.
        // Nothing is requested once dialog_flag is true, which also covers the reload triggered
        // from onResume.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            nativeAdContainer.setVisibility(View.GONE);
            admobAdsObject = new AdmobAds(context, nativeAdContainer, "YOUR_NATIVE_GALLERY_AD_UNIT_ID", this);
            admobAdsObject.refreshAd(shimmerFrameLayout);
        }

    }
    /**
     * Converts a fixed 50 dp to pixels with the system density, truncating. Example: density 2.625
     * gives (int) 131.25 = 131.
     */
    public static int dpToPx() {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        int pixels = (int) (50 * scale);

        return pixels;
    }
    public ImageCamPicker imagePickerActivityClassObj;
    String pickedImage = "";
    /**
     * Saved in onSaveInstanceState and restored in onRestoreInstanceState, so the value survives
     * activity recreation.
     */
    private String outputPath;

    public void openOnClick() {
        imagePickVisual();
    }



    /**
     * Registered at field initialisation, because registerForActivityResult must be called before
     * the activity reaches STARTED. A null Uri means the picker was cancelled. Otherwise the image
     * is copied to a temp file, and the path of that copy goes through verifyImagePath into
     * ShowAd.
     */
    ActivityResultLauncher<PickVisualMediaRequest> launcher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            if (result == null) {
                Toast.makeText(LaunchActivityNew1.this, "No image Selected", Toast.LENGTH_SHORT).show();

            } else {
                // Path of the picked original, used only for logging here. The flow continues with
                // the temp copy's path.
                selectedImagePath = RealPathUtil.getRealPath(context, result);
                Log.d("IMAGE_PATH2",selectedImagePath);
                grantUriPermission(context.getPackageName(), result, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Bitmap bitmap = getBitmapFromUri(context, result);
                Log.d("TAG12","onActivityResult: "+bitmap);
                // The picked Uri is decoded again and the bitmap is saved through
                // SaveBitmapInStorage. The returned Uri points to the copy the rest of the flow
                // works on.
                Uri uri=new SaveBitmapInStorage(context).saveTemp(getBitmapFromUri(LaunchActivityNew1.this, result),true);

                String path= RealPathUtil.getRealPath(context,uri);
                verifyImagePath(path);

            }


        }
    });
    /**
     * Restricts the picker to still images, so videos cannot be selected.
     */
    private void imagePickVisual(){
        launcher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * The string "null" marks that no ad click is pending. setAdClick writes "adclicked", and
     * onResume consumes it once.
     */
    String adClicked = "null";
    @Override
    protected void onResume() {
        super.onResume();
        // After returning from a clicked native ad, a fresh native ad is requested and the marker
        // is reset. The reset stops later resumes from reloading.
        switch (adClicked) {
            case "adclicked":
                displayNativeAd();
                Log.e("TAG", "adclicked");
                adClicked = "null";
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("picker_path", outputPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("picker_path")) {
                outputPath = savedInstanceState.getString("picker_path");
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
    private int RES_IMAGE = 100;
    /**
     * Progress dialog that cannot be dismissed by touch or Back. Only code that calls dismiss on
     * it closes it.
     */
    private void showDialog() {
        dialog.setTitle("Downloading file");
        dialog.setMessage("please wait.");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();
    }
    private String editorClicked = "";

    /**
     * Handles three results: a successful crop opens EraserActivity, code 1000 closes the progress
     * dialog, and code 187 opens the share screen. Any OK result, whatever its request code, also
     * clears INTER_SHOWN after one second.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == UCropLocal.REQUEST_CROP) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            // The cropped image's Uri is handed to EraserActivity as intent data. That activity's
            // return arrives here with request code 1000.
            Uri resultUri = UCropLocal.getOutput(data);
            grantUriPermission(context.getPackageName(), resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent intent = new Intent(LaunchActivityNew1.this, EraserActivity.class);
            intent.setData(resultUri);
            startActivityForResult(intent, 1000);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (resultCode == UCropLocal.RESULT_ERROR) {
            Throwable cropError = UCropLocal.getError(data);
        }

        if (requestCode == 1000) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
            // This check sits outside the request-code-1000 block, so it runs for every OK result.
            // The one-second delay keeps INTER_SHOWN true while the returning screen settles.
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
        if ((requestCode == 187) && (resultCode == RESULT_OK) && (data != null)) {
            // The collage screen returns the saved file's path. When that file does not exist,
            // sendimageUri stays null and Photoshare is started with null data.
            File file = new File(data.getStringExtra("STORED_FILE_PATH"));
            Uri sendimageUri = null;
            if (file.exists()) {
                sendimageUri = Uri.fromFile(file);
            }
            // With an interstitial ready, the loading dialog covers a one-second pause. After it,
            // Photoshare starts and the ad is shown over it, and the ad's dismiss callback closes
            // the loading dialog.
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                if (mInterstitial1 != null) {
                    showLoadingAdDialog();
                    final Uri finalSendimageUri = sendimageUri;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            Intent intent = new Intent(LaunchActivityNew1.this, Photoshare.class);
                            intent.setData(finalSendimageUri);
                            intent.putExtra("NativeAdId", "YOUR_NATIVE_PHOTO_SHARE_AD_UNIT_ID");
                            startActivity(intent);
                            mInterstitial1.show(LaunchActivityNew1.this);
                        }
                    }, 1000);
                } else {
                    Intent intent = new Intent(LaunchActivityNew1.this, Photoshare.class);
                    intent.setData(sendimageUri);
                    intent.putExtra("NativeAdId", "YOUR_NATIVE_PHOTO_SHARE_AD_UNIT_ID");
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(LaunchActivityNew1.this, Photoshare.class);
                intent.setData(sendimageUri);
                intent.putExtra("NativeAdId", "YOUR_NATIVE_PHOTO_SHARE_AD_UNIT_ID");
                startActivity(intent);
            }
        }
        }


    /**
     * Closes the progress dialog if it is open. Any exception during dismiss is printed, not
     * thrown.
     */
    private void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {

        // Back first closes an open purchase dialog and leaves the activity in place.
        if (subscriptionObj.isPurchasedDialogShown()) {
            subscriptionObj.closePurchase();
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                // On API 29 and above, each temp Uri recorded in AppUtils.allTempPaths2 is deleted
                // through the content resolver before leaving. The whole loop sits in one try, so
                // the first exception ends it.
                if (Build.VERSION.SDK_INT >= 29){
                    try {
                        if(AppUtils.allTempPaths2 != null) {
                            for (Uri uri : AppUtils.allTempPaths2) {
                                getApplicationContext().getContentResolver().delete(uri, null, null);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                super.onBackPressed();
            }

    }

    /**
     * Deletes depth first: each child's tree is removed, then its MediaStore entry, and the
     * directory itself last, since File.delete only removes empty directories.
     */
    private void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
                deleteFromGallery(child.getPath()); //deleting from gallery too.
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Opens any Uri string with ACTION_VIEW, such as a market link, only when a network is
     * connected. A missing handler activity is caught and printed.
     */
    private void actionView(String str) {
        if (isConnectedToInternet()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True as soon as any network reports State.CONNECTED. Any exception, a missing service or a
     * null array gives false.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }

                    }
                }
            }

        } catch (Exception e) {

        }
        return false;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public void ShowAd(String selectedImagePath){
        switch (editorClicked){
            case  "bgremover":
                // The crop output goes to a new cache file, so each run writes a fresh name. The
                // result size is capped at the screen's pixel size, and the result arrives in
                // onActivityResult as UCropLocal.REQUEST_CROP.
                UCropLocal.of(Uri.fromFile(new File(selectedImagePath)), Uri.fromFile(new File(context.getCacheDir(), getCacheImgFile())))
                        .useSourceImageAspectRatio()
                        .withMaxResultSize(screenwidth, screenheight)
                        .start(this);
                LaunchActivityNew1.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case "editor":
                // Same ad gating as the share flow: with dialog_flag false and an interstitial
                // ready, the loading dialog shows for one second, then EditorActivity starts and
                // the ad is shown over it.
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (mInterstitial1 != null) {
                        showLoadingAdDialog();
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // Editor tools offered to EditorActivity, passed with the "editor"
                                // mode under the "blur" key and the image path.
                                String[] editOption={"ADJUST","FILTERS","TEXT","STICKERS","CROP","ROTATE","FOCUS"};
                                Intent intent = new Intent(LaunchActivityNew1.this, EditorActivity.class);
                                intent.putExtra("blur", "editor");
                                intent.putExtra("editOptions", editOption);
                                intent.putExtra("imagePath", selectedImagePath);
                                startActivity(intent);
                                mInterstitial1.show(LaunchActivityNew1.this);
                                LaunchActivityNew1.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                        }, 1000);
                    } else {

                        String[] editOption={"ADJUST","FILTERS","TEXT","STICKERS","CROP","ROTATE","FOCUS"};
                        Intent intent = new Intent(LaunchActivityNew1.this, EditorActivity.class);
                        intent.putExtra("blur", "editor");
                        intent.putExtra("editOptions",editOption);
                        intent.putExtra("imagePath", selectedImagePath);
                        startActivity(intent);
                        LaunchActivityNew1.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else {

                    String[] editOption={"ADJUST","FILTERS","TEXT","STICKERS","CROP","ROTATE","FOCUS"};
                    Intent intent = new Intent(LaunchActivityNew1.this, EditorActivity.class);
                    intent.putExtra("blur", "editor");
                    intent.putExtra("editOptions",editOption);
                    intent.putExtra("imagePath", selectedImagePath);
                    startActivity(intent);
                    LaunchActivityNew1.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                break;
        }
    }

    /**
     * Copies the Uri's bytes into app-private storage under the fixed name temps.jpg, replacing
     * any earlier copy. Example: newDirName "crop" writes files/crop/temps.jpg, and "" writes
     * files/temps.jpg. mkdir creates only one level. On an exception the message is logged and the
     * path is still returned, so the file may be missing or partial.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName) {
        File output;
        if (!newDirName.equals("")) {
            File dir = new File(getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            output = new File(getFilesDir() + "/" + newDirName + "/" + "temps.jpg");
        } else {
            output = new File(getFilesDir() + "/" + "temps.jpg");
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
     * Lower-cased name of the PNG enum constant, used as the extension of crop output files.
     */
    private String imgExtension = ImgExtension.PNG.name().toLowerCase();

    /**
     * Builds a new cache file name from the current time in milliseconds, so repeated crops do not
     * overwrite each other. Example: 12345 gives "cache_img_name12345.png".
     */
    private String getCacheImgFile() {
        Long tempName = System.currentTimeMillis();
        return "cache_img_name" + tempName + "." + imgExtension;
    }

    /**
     * Decodes only the header with inJustDecodeBounds, so no pixel memory is allocated. The result
     * is true only when both dimensions are positive.
     */
    private boolean verifyImageHeightAndWidth(final String selectedImagePath) {
        boolean isValidImage = true;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream imageStream = new FileInputStream(selectedImagePath)) {
            BitmapFactory.decodeStream(imageStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        // If the file cannot be opened the sizes stay 0, and if it is no image they are -1; either is rejected.
        if (imageHeight <= 0 || imageWidth <= 0) {
            isValidImage = false;
        }
        return isValidImage;
    }

    /**
     * A null path and an unreadable image both show the same toast. Each branch posts through
     * runOnUiThread, so the method can also be called from a worker thread.
     */
    private void verifyImagePath(final String selectedImagePath) {
        if (selectedImagePath != null) {
            if (!verifyImageHeightAndWidth(selectedImagePath)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowAd(selectedImagePath);

                    }
                });
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Each child is deleted first, then removed from MediaStore, before the folder itself. The
     * target is renamed to its path plus the current millis before deletion, and that rename and
     * delete is retried once if an exception occurs while the file still exists.
     */
    public void deleteFolder(File f) {
        try {
            if (f.isDirectory()) {
                for (File c : f.listFiles()) {

                    deleteFolder(c);
                    deleteFromGallery(c.getPath()); //deleting from gallery too.
                }
            }
            File to = new File(f.getAbsolutePath() + System.currentTimeMillis());
            f.renameTo(to);
            to.delete();
        } catch (Exception e) {
            if (f.exists()) {
                File to = new File(f.getAbsolutePath() + System.currentTimeMillis());
                f.renameTo(to);
                to.delete();

            }
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the path. If found, that row is deleted
     * by id; if not, the file is deleted directly and a media scan is requested so the gallery
     * drops it.
     */
    public void deleteFromGallery(String vFile) {
        String where = MediaStore.Images.Media.DATA + " = ?";
        String[] projection = new String[]{MediaStore.Images.Media._ID};

        String[] selectionArgs = new String[]{vFile};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Cursor c = contentResolver.query(uri, projection, where, selectionArgs, null);
        if (c.moveToFirst()) {
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);

        } else {
            File fdelete = new File(vFile);
            fdelete.delete();
            refreshGallery(vFile);
        }
        c.close();
    }

    /**
     * Broadcasts the media scanner intent for one file, so the gallery index re-reads that path.
     */
    public void refreshGallery(String newpath) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(newpath)));
        getApplicationContext().sendBroadcast(intent);
    }


    //------------------ad_setup Admob----------------
    private void setAdmodAds() {
        // Loads the INTERSTITAL16 unit into mInterstitial1 and reports each paid event to
        // CommonMethods. Dismiss, show failure and load failure all clear the ad, close the
        // loading dialog and clear INTER_SHOWN.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL16, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial1 = interstitialAd;
                mInterstitial1.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, AdUtils.INTERSTITAL16);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });

                mInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitial1 = null;
                        nextActivity();
                        AppOpenAdImp.INTER_SHOWN = false;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        mInterstitial1 = null;
                        nextActivity();
                        AppOpenAdImp.INTER_SHOWN = false;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Marks the interstitial as on screen for the shared flag until one of the
                        // callbacks above clears it.
                        AppOpenAdImp.INTER_SHOWN = true;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("TAG", adError.getMessage());
                AppOpenAdImp.INTER_SHOWN = false;
                // A failed load also closes the loading dialog. The flows check mInterstitial1 for
                // null first and, while it is null, start their screen without the delayed ad
                // path.
                nextActivity();
                mInterstitial1 = null;
            }
        });
    }

    @Override
    public void setAdClick(String adClicked) {
        this.adClicked = adClicked;

    }

        /**
         * Only closes the loading dialog. Starting the next screen is already done by the delayed
         * runnables before the ad is shown.
         */
        private void nextActivity() {
            if (loadingdialog != null && loadingdialog.isShowing())
                loadingdialog.dismiss();
        }

    /**
     * Loads the INTERSTITAL17 unit into mInterstitial2 and clears it on dismiss or show failure.
     * Unlike setAdmodAds, it leaves INTER_SHOWN and the loading dialog untouched.
     */
    private void setAdmodAdsBackPress() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL17, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial2 = interstitialAd;
                mInterstitial2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        mInterstitial2 = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        mInterstitial2 = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("TAG", adError.getMessage());
                mInterstitial2 = null;
            }
        });
    }
}
