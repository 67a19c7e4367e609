/*
 * Shows one sticker category as a banner image above a grid of stickers, and decides from the
 * category's lock state whether a tap may go on to picking a photo. onCreate reads the category
 * id, banner URI, expected sticker count and lock type from the launching intent and the local
 * database. It then fills the grid either from stored stickers or from a network call whose reply
 * is also handed to a background service. A grid tap or the apply button runs the lock check,
 * which opens the image picker (after a storage permission request on newer platforms), starts a
 * download screen, or shows a promotional dialog. The picker's result returns through
 * onActivityResult and the picker callbacks, where the file is checked by decoding only its
 * bounds, and an interstitial loaded at creation is shown when the user presses back.
 */
package com.belrolor.erasebackground.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalretix.ImageCamPickCallback;
import com.dalretix.ImageCamPicker;
import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.utils.AdvertiseUtils;
import com.belrolor.global.stickers.adapter.StickerAdapter;
import com.belrolor.global.stickers.api.ApiClient;
import com.belrolor.global.stickers.api.ApiInterface;
import com.belrolor.global.stickers.app_util.AppUtils;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Ads_Model;
import com.belrolor.global.stickers.model.Constants;
import com.belrolor.global.stickers.model.StickerItem;
import com.belrolor.global.stickers.model.StickerMain;
import com.belrolor.global.stickers.syncdb.StoreStickersService;
import com.belrolor.nativead.AdUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the picker's single-image callback so ImageCamPicker can report the chosen file
 * through imageChosen or imageChosen1.
 */
public class DetailedStickerAdsActivity extends Activity implements ImageCamPickCallback.SingleImagePick {
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 100;
    /**
     * hasPermission checks only the first entry, but openGalary requests both entries together.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Request code for the picker; it shares the value 100 with PERMISSIONS_EXTERNAL_STORAGE
     * without clashing, because one comes back through onActivityResult and the other through
     * onRequestPermissionsResult.
     */
    private int RES_IMAGE = 100;

    public ImageCamPicker imagePickerActivityClassObj;
    private static final int DOWNLOAD_STICKER_REQUEST_CODE = 145;
    private Context mContext;
    /**
     * The default of 5 is overwritten in onCreate by the intent extra, which itself falls back to
     * 5.
     */
    private int currentCatId = 5;
    /**
     * Read from the database in onCreate; checkLockStatusAndShowAd branches on 0, 1, 2 and 3, and
     * a stored 11 is replaced by the intent's value, with 1 as the default.
     */
    private int lockType;
    private ImageView imgViewBanner;
    private GridView gridView;
    private Button btnStickerApply;
    private TextView tvHint;
    private DbDataSource dataSource;
    private AlertDialog alertDialog;
    private ApiInterface apiInterface;
    private Call<StickerMain> callMainSticker;
    private ProgressDialog progressDialog;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Set only when an interstitial finishes loading, and set back to null after a dismissal, a
     * show failure or a load failure, so a non-null value means an ad is ready to show.
     */
    private  InterstitialAd mInterstitial1;
    private AdRequest adRequest;
    private String mAdUnitId;

    /**
     * Listener for gridview and button click
     */
    private AdapterView.OnItemClickListener adapterListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            checkLockStatusAndShowAd();
        }
    };
    private View.OnClickListener btnApplyListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            checkLockStatusAndShowAd();
        }
    };

    /**
     * Routes a tap by lockType. 0 opens the picker directly. 1 opens the download screen while the
     * category is locked. 2 opens the picker only once the category is unlocked and otherwise does
     * nothing. 3 shows a promotional dialog while locked and opens the picker when no dialog could
     * be shown. Any other value leaves the tap with no effect.
     */
    private void checkLockStatusAndShowAd() {
        if (lockType == 0) {
            openGalary();
        } else if (lockType == 2) {
            if (dataSource.isCategoryLockStatusUnlocked(currentCatId)) {
                openGalary();
            }
        } else if (lockType == 3) {
            if (!dataSource.isCategoryLockStatusUnlocked(currentCatId)) {
                // showPromotionalAlert returns false when its list is empty or every listed app is
                // already installed, so in that case the picker opens instead.
                if (!showPromotionalAlert()) {
                    openGalary();
                }
            } else {
                openGalary();
            }
        } else if (lockType == 1) {
            if (!dataSource.isCategoryLockStatusUnlocked( currentCatId)) {
                Intent intent = new Intent(DetailedStickerAdsActivity.this, DownloadStickerActivity.class);
                startActivityForResult(intent, DOWNLOAD_STICKER_REQUEST_CODE);
            } else {

                openGalary();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the download screen unlocks the category; onResume runs after
        // this and relabels the button Apply.
        if (requestCode == DOWNLOAD_STICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            dataSource.unLockCategory(currentCatId, "");

        }


        else if (requestCode == RES_IMAGE && resultCode == Activity.RESULT_OK) {
            showDialog();
            imagePickerActivityClassObj.handleImageRequest(data);
            imagePickerActivityClassObj.setImagePickerCallback((ImageCamPickCallback.SingleImagePick) this);
        }

    }

    /**
     * Creates a new dialog on every call and replaces the reference in progressDialog; neither an
     * outside touch nor the back key can close it, so it stays until dismissDialog or a sticker
     * callback dismisses it.
     */
    private void showDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Downloading file");
        progressDialog.setMessage("please wait.");

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    /**
     * Swallows any exception, including the NullPointerException raised when no dialog was ever
     * created.
     */
    private void dismissDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Debounces taps: the first call sets isClicked, and a Handler clears it 1000 ms later, so
     * further calls within that second return at once.
     */
    private void openGalary() {
        if(isClicked){
            return;
        }
        isClicked = true;
        Handler taskHandler = new Handler();
        taskHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 1000);
        // On API 23 and above the storage permission is checked first; when it is missing, the
        // request is made and the picker is launched later from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(PERMISSIONS_STORAGE[0])) {
                ActivityCompat.requestPermissions(DetailedStickerAdsActivity.this, PERMISSIONS_STORAGE, PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                startActivityForResult(imagePickerActivityClassObj.getPickImageIntent1(), RES_IMAGE);
            }
        } else {
            startActivityForResult(imagePickerActivityClassObj.getPickImageIntent1(), RES_IMAGE);
        }
    }

    /**
     * Returns true without asking on API 22 and below, where isAboveLollipop is false.
     */
    private boolean hasPermission(String permission) {
        if (isAboveLollipop()) {
            return ActivityCompat.checkSelfPermission(DetailedStickerAdsActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private boolean isAboveLollipop() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 onward, the same bound as the M
        // check in openGalary.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_EXTERNAL_STORAGE:
                // Only the first result is checked, which matches the write permission listed
                // first; an empty array, as after an interrupted request, opens nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(imagePickerActivityClassObj.getPickImageIntent1(), RES_IMAGE);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Set by openGalary and cleared by its delayed runnable, so a double tap opens at most one
     * picker.
     */
    private boolean isClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the platform throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detailed_sticker_ads_activity);
        mContext = this;
        imagePickerActivityClassObj = new ImageCamPicker(mContext, this);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = msharedPreferences.edit();
        initUi();
        // The interstitial is loaded only when dialog_flag is false and inter_detailed_sticker
        // equals "1" ignoring case; "1" is also the default when the key is unset.
        if (!msharedPreferences.getBoolean("dialog_flag",false))
         {
             if (msharedPreferences.getString("inter_detailed_sticker","1").equalsIgnoreCase("1")) {
                 setAdmodAds();
             }
        }
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        dataSource = new DbDataSource(this);

        // Opened here and closed in onDestroy; the lock lookups below, in onResume and in the tap
        // listeners all depend on it being open.
        dataSource.openDatabase();
        currentCatId = getIntent().getIntExtra(AdvertiseUtils.KEY_STICKER_CAT_ID, 5);
        String bannerUri = getIntent().getStringExtra(AdvertiseUtils.KEY_STICKER_BANNER_URI);
        int stickerCount = getIntent().getIntExtra(AdvertiseUtils.KEY_STICKER_COUNT, 0);
        lockType = dataSource.getCategoryLockType(currentCatId);
        // A stored lock type of 11 defers to the value the caller put in the intent.
        if (lockType == 11) {
            lockType = getIntent().getIntExtra(AdvertiseUtils.KEY_STICKER_CATEGORY_LOCK_TYPE, 1);
        }

        // The button listener is attached only after dataSource and lockType are ready, because
        // its handler reads both.
        btnStickerApply.setOnClickListener(btnApplyListner);

        showBannerAndStickers(currentCatId, bannerUri, stickerCount);




    }
    @Override
    public void onBackPressed() {
        // A loaded ad is shown after super.onBackPressed has already started finishing the
        // activity.
        super.onBackPressed();
        if (mInterstitial1 != null)
        {
            mInterstitial1.show(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the label reflects an unlock recorded in
        // onActivityResult.
        if(!dataSource.isCategoryLockStatusUnlocked( currentCatId)){
            btnStickerApply.setText("Free");
        }else{
            btnStickerApply.setText("Apply");
        }
    }

    private void initUi() {
        imgViewBanner = findViewById(R.id.bannerImageView);
        gridView = findViewById(R.id.gridView);
        gridView.setOnItemClickListener(adapterListner);
        tvHint = findViewById(R.id.tvStickerHint);
        btnStickerApply = findViewById(R.id.sticker_apply_btn);
    }

    /**
     * Builds the dialog once and reuses it afterwards; Proceed starts the same download screen,
     * with the same request code, as lock type 1.
     */
    private void showAccessDialog() {
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setMessage("Download stickers to use.")
                    .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(DetailedStickerAdsActivity.this, DownloadStickerActivity.class);
                            startActivityForResult(intent, DOWNLOAD_STICKER_REQUEST_CODE);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert);

            alertDialog = builder.create();
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Walks the ads in the order getAdsInAscendingOrder returns, shows a dialog for the first one
     * whose package is not installed, then stops, and returns true only when a dialog was shown.
     * Example: with three ads where the first is installed and the second is not, the second is
     * shown and the third is never checked.
     */
    private boolean showPromotionalAlert() {
        boolean isAdShown = false;
        ArrayList<Ads_Model> adArrayList = dataSource.getAdsInAscendingOrder();
        if (adArrayList != null && adArrayList.size() > 0) {
            for (int i = 0; i < adArrayList.size(); i++) {
                String packageName = adArrayList.get(i).getPackage_id();
                boolean isAppInstalled = AppUtils.isPackageInstalled(packageName, getPackageManager());
                if (!isAppInstalled) {
                    final Ads_Model item = adArrayList.get(i);
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.global_promotion_ad);
                    TextView tvAdTitle = dialog.findViewById(R.id.adsTitle);
                    TextView tvAdDescription = dialog.findViewById(R.id.adsDesc);
                    ImageView adsIcon = dialog.findViewById(R.id.adsIcon);
                    ImageView adsBanner = dialog.findViewById(R.id.adsBanner);
                    Button btnAdsInstall = dialog.findViewById(R.id.adsInstall);
                    tvAdTitle.setText(item.getName());
                    tvAdDescription.setText(item.getDescription());
                    // Both images skip Picasso's memory cache on read and on write, so they are
                    // neither taken from nor kept in memory.
                    Picasso.get().load(item.getIcon_url()).placeholder(R.drawable.place_holder)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(adsIcon);
                    Picasso.get().load(item.getBanner_url()).placeholder(R.drawable.place_holder)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(adsBanner);
                    btnAdsInstall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String packageName = item.getPackage_id();
                            // Records the package together with the current category before the
                            // store is opened.
                            AppUtils.storePromotionalAppPackageAndCatID(DetailedStickerAdsActivity.this, packageName, currentCatId);
                            try {
                                // The market: scheme needs an installed store app; if starting it
                                // throws, the web store page is opened instead, and finally
                                // dismisses the dialog on either path.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (Exception anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            } finally {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                    isAdShown = true;
                    break;
                }
            }

        }
        return isAdShown;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dataSource is null only when onCreate stopped before creating it.
        if (dataSource != null) {

            dataSource.closeDatabase();
        }

    }


    /**
     * Parses the integer between index 2 and the next underscore in each id and returns false when
     * the first is greater than or equal to the second. Any parse or index failure, including a
     * null id, leaves the result true. Example: "xx12_3" and "xx10_7" give 12 and 10, so the
     * result is false.
     */
    private boolean isCategoryChanged(String ad1Id, String ad2id) {
        boolean isCategoryChanged = true;
        try {
            int ad1Cat = Integer.parseInt(ad1Id.substring(2, ad1Id.indexOf("_", 2)));
            int ad2Cat = Integer.parseInt(ad2id.substring(2, ad2id.indexOf("_", 2)));
            if (ad1Cat >= ad2Cat) {
                isCategoryChanged = false;
            }
        } catch (Exception pe) {

        }
        return isCategoryChanged;
    }

    /**
     * Compares the integers after the last underscore: returns false when the second is not
     * greater than the first, and true otherwise or on any parse failure. Example: "a_3" and "b_5"
     * give 3 and 5, so true; "a_5" and "b_5" give false.
     */
    private boolean isAdsChanged(String ad1Id, String ad2id) {
        boolean ischange = true;
        try {
            int ad1Posn = Integer.parseInt(ad1Id.substring(ad1Id.lastIndexOf("_") + 1));
            int ad2Posn = Integer.parseInt(ad2id.substring(ad2id.lastIndexOf("_") + 1));
            if (ad2Posn <= ad1Posn) {
                ischange = false;
            }
        } catch (Exception pe) {

        }
        return ischange;
    }

    /**
     * Prefers image bytes stored in the database for this URL and loads the URL through Picasso
     * only when none are stored, showing the error drawable if that load fails; an
     * OutOfMemoryError while decoding leaves the banner unset.
     */
    private void showBannerImage(String bannerUri) {
        try {
            byte[] bannerImage = dataSource.getImageByUrl(bannerUri);
            if (bannerImage != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bannerImage, 0, bannerImage.length);
                imgViewBanner.setImageBitmap(bitmap);
            } else {
                Picasso.get().load(bannerUri).placeholder(R.drawable.place_holder)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .error(R.drawable.error).into(imgViewBanner);

            }
        } catch (OutOfMemoryError e) {

        }
    }

    /**
     * With a network and a stored set whose size differs from stickerCount, stickers are fetched
     * again; otherwise any stored stickers are shown; with none stored, a fetch starts even
     * offline, and the failure callback then shows the hint. Example: 8 stored with count 10
     * fetches when online but shows the 8 when offline.
     */
    private void showBannerAndStickers(int currentCatId, String bannerUri, int stickerCount) {
        showBannerImage(bannerUri);
        StickerItem[] stickerItems = dataSource.getImagesByCatId(currentCatId, Constants.IMAGE_TYPE_STICKER_IMAGE);
        if (AppUtils.isNetworkAvailable(this) && stickerItems != null && stickerItems.length != stickerCount) {
            callMainSticker = apiInterface.getStickerMain(currentCatId);
            callMainSticker.enqueue(callbackStickers);
        } else if (stickerItems != null && stickerItems.length > 0) {
            StickerAdapter stickerAdapter = new StickerAdapter(stickerItems, this);
            tvHint.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(stickerAdapter);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            callMainSticker = apiInterface.getStickerMain(currentCatId);
            callMainSticker.enqueue(callbackStickers);
        }
    }

    /**
     * A reply with a body fills the grid and passes the whole StickerMain to StoreStickersService
     * as an intent extra, so StickerMain must be Serializable or Parcelable; a reply without a
     * body, as Retrofit gives for an error status, leaves the screen unchanged.
     */
    private Callback<StickerMain> callbackStickers = new Callback<StickerMain>() {
        @Override
        public void onResponse(Call<StickerMain> call, Response<StickerMain> response) {
            if (response != null && response.body() != null) {
                StickerMain stickerMain = response.body();
                StickerAdapter stickerAdapter = new StickerAdapter(stickerMain.getItems(), DetailedStickerAdsActivity.this);
                gridView.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                gridView.setAdapter(stickerAdapter);
                Intent serviceIntent = new Intent(DetailedStickerAdsActivity.this, StoreStickersService.class);
                serviceIntent.putExtra("sticker_main", stickerMain);
                startService(serviceIntent);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void onFailure(Call<StickerMain> call, Throwable t) {
            // A network failure hides the grid and shows the hint text in its place.
            gridView.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.VISIBLE);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    private Uri outputFileUri = null;


    /**
     * Accepts the path only when its bounds decode to a positive width and height, then calls
     * ShowAd; a null path or an undecodable file shows the same toast. Each branch posts its work
     * with runOnUiThread, so the picker may call back from any thread.
     */
    private void verifyImagePath(final String selectedImagePath) {
        if (selectedImagePath != null) {
            if (verifyImageHeightAndWidth(selectedImagePath)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ShowAd(selectedImagePath);


                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(getApplicationContext(), "Image format not supported..", Toast.LENGTH_SHORT).show();


                    }
                });
            }


        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(DetailedStickerAdsActivity.this, "Image format not supported..", Toast.LENGTH_SHORT).show();


                }
            });
        }
    }

    /**
     * Case-sensitive suffix check: ".gif" and ".GIF" match but ".Gif" does not, and a null path
     * throws.
     */
    public boolean dontaccept(String selectedImagePath) {
        return selectedImagePath.endsWith(".GIF") || selectedImagePath.endsWith(".gif");
    }

    @Override
    public void imageChosen(Uri uri) {
        // Forwards the URI's path component, so both picker callbacks end in the same
        // dismiss-and-verify sequence.
        imageChosen1(uri.getPath());
    }

    // The picker hands on the picked picture, compressed into the cache.
    @Override
    public void imageChosen1(String path) {
        dismissDialog();
        verifyImagePath(path);
    }

    public void ShowAd(String selectedImagePath) {
        String[] menuMainString = new String[]{"ADJUST", "FILTERS", "TEXT", "STICKERS", "CROP", "ROTATE", "FOCUS"};
    }


    /**
     * inJustDecodeBounds reads only the header into outWidth and outHeight without allocating
     * pixels. A missing or unreadable file, or data BitmapFactory cannot parse, leaves those
     * values non-positive, and the image is rejected.
     */
    private boolean verifyImageHeightAndWidth(String selectedImagePath) {
        boolean isImageValid = true;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream inputStream = new FileInputStream(selectedImagePath)) {
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            isImageValid = false;
        }
        return isImageValid;

    }

    /**
     * Loads an interstitial for the AdUtils unit; once loaded it stores the ad and attaches a
     * callback that clears it and starts a new load after each dismissal or failed show, so a
     * fresh ad can be ready for the next back press.
     */
    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), AdUtils.INTERSTITAL15, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);

                        mInterstitial1 = interstitialAd;

                        mInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitial1 = null;
                                setAdmodAds();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitial1 = null;
                                setAdmodAds();
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("TAG", loadAdError.getMessage());
                        // A failed load is not retried here, so onBackPressed finds no ad until
                        // setAdmodAds runs again.
                        mInterstitial1 = null;
                    }
                });
    }

}
