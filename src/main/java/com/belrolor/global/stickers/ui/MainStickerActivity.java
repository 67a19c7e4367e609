/*
 * Shows a sticker picker and returns the chosen sticker to the calling activity. It fetches a
 * master category list with Retrofit, skips the first four categories, and shows the rest as a
 * horizontal icon strip with a banner. A grid shows the selected category's stickers, read from
 * the local database when stored there and fetched from the server otherwise. Tapping a sticker
 * checks the category's lock type, and locked categories are unlocked in the database by watching
 * a rewarded or interstitial ad. The sticker goes back as PNG bytes in the "stickerImage" extra
 * with RESULT_OK, while version checks on the master list decide what gets stored again.
 */
package com.belrolor.global.stickers.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.openad.AppOpenAdImp;
import com.belrolor.global.stickers.R;
import com.belrolor.global.stickers.adapter.CatagoryIconsAdapter;
import com.belrolor.global.stickers.adapter.StickerAdapter;
import com.belrolor.global.stickers.api.ApiClient;
import com.belrolor.global.stickers.api.ApiInterface;
import com.belrolor.global.stickers.api.GetBitmapAsyncTask;
import com.belrolor.global.stickers.app_util.AppUtils;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Constants;
import com.belrolor.global.stickers.model.MasterCategory;
import com.belrolor.global.stickers.model.MasterJson;
import com.belrolor.global.stickers.model.StickerItem;
import com.belrolor.global.stickers.model.StickerMain;
import com.belrolor.global.stickers.syncdb.StoreIconBannerService;
import com.belrolor.global.stickers.syncdb.StoreMasterJSONAsynTask;
import com.belrolor.global.stickers.syncdb.StoreStickersService;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the icon adapter's click callback so the icon strip can switch categories through
 * catagoryIconClicked.
 */
public class MainStickerActivity extends Activity implements CatagoryIconsAdapter.CatagoryIconsClickListner {

    private GridView gridView;
    private DbDataSource dataSource;
    private ImageView imgViewBanner;
    /**
     * Only catagoryIconClicked changes this; showFirstCategoryItems does not, so until an icon is
     * clicked, lock checks and ad unlocks use category 5.
     */
    private int currentCatId = 5;
    /**
     * Null until the master callback or its offline fallback fills it; its indexes match the icon
     * adapter positions passed to catagoryIconClicked.
     */
    private MasterCategory[] arrayCategory;
    private RecyclerView recyclerViewIcons;
    private ProgressDialog progressDialog;
    private Call<StickerMain> callMainSticker;
    private ApiInterface apiInterface;
    private TextView tvHint;
    /**
     * Ad unit ids read from the launching intent's extras; both stay null when the intent carries
     * no extras.
     */
    private String rewardSticker, stickerInterstitial;
    private InterstitialAd stickerInterstitialAd;
    private RewardedAd mRewardedVideoAd;
    private AlertDialog alertDialog;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Defaults to "1"; the interstitial is loaded only when this equals "1" and dialog_flag is
     * false.
     */
    String inter_sticker_page;
    Dialog loadingdialog;
    CommonMethods commonMethods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_global_sticker);

        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = msharedPreferences.edit();
        commonMethods = new CommonMethods(this);
        inter_sticker_page = msharedPreferences.getString("inter_sticker_page", "1");

        Intent intent = getIntent();
        Bundle mBundle = intent.getExtras();
        if (mBundle != null) {
            stickerInterstitial = mBundle.getString("stickerInterstitialadid");
            rewardSticker = mBundle.getString("rewardStickeradid");
        }

        initUi();
        initProgressBar();
        // dialog_flag set to true skips ad loading here, and the click handler then also treats
        // locked categories as open.
        if (!msharedPreferences.getBoolean("dialog_flag", false)
                && inter_sticker_page.equals("1")) {
            // Only the interstitial is requested here; a rewarded ad is first requested from the
            // access dialog, so the first unlock can only use the interstitial.
            setAdmodAds();
        }

        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The progress dialog stays up until a sticker list is shown or a failure path dismisses
        // it.
        progressDialog.show();
        apiInterface.getMasterJson().enqueue(callBackMaster);

        // Retrofit delivers enqueue callbacks on the main thread after onCreate returns, so
        // dataSource is assigned before callBackMaster uses it.
        dataSource = new DbDataSource(this);
        dataSource.openDatabase();

    }

    private void initUi() {
        imgViewBanner = (ImageView) findViewById(R.id.bannerImageView);
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(adapterListner);
        tvHint = (TextView) findViewById(R.id.tvStickerHint);
        recyclerViewIcons = (RecyclerView) findViewById(R.id.recyclerViewIcons);
        // Horizontal, non-reversed layout so category icons scroll sideways.
        recyclerViewIcons.setLayoutManager(new LinearLayoutManager(MainStickerActivity.this, RecyclerView.HORIZONTAL, false));
        recyclerViewIcons.setItemAnimator(new DefaultItemAnimator());
    }

    private AdapterView.OnItemClickListener adapterListner = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            StickerItem item = (StickerItem) parent.getItemAtPosition(position);
            // Lock type 11 (category not stored yet) takes the lock of the current category from
            // arrayCategory.
            int catLockType = dataSource.getCategoryLockType(currentCatId);
            if (catLockType == 11) {
                for (MasterCategory category : arrayCategory) {
                    if (category.getCat_Id() == currentCatId) catLockType = category.getLock();
                }
            }
            // Lock types 0 and 3 send the sticker at once, and 1 needs an unlock unless
            // dialog_flag is set; any other value leaves the tap with no effect.
            if (catLockType == 0) {
                // free category
                sendBitmap(item);

            } else if (catLockType == 3) {// free category
                if (!dataSource.isCategoryLockStatusUnlocked(currentCatId)) {
                    sendBitmap(item);
                } else {
                    sendBitmap(item);
                }
            } else if (catLockType == 1) {// locked
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (!dataSource.isCategoryLockStatusUnlocked(currentCatId)) {
                        // Nothing resends the tapped sticker after an unlock; once the category is
                        // marked unlocked, the next tap reaches sendBitmap.
                        showAccessDialog();
                    } else {
                        sendBitmap(item);
                    }
                } else {
                    sendBitmap(item);
                }
            }
        }
    };

    /**
     * Proceed tries a loaded rewarded ad first, then a loaded interstitial, and otherwise shows a
     * toast; both ad paths unlock currentCatId through their callbacks.
     */
    private void showAccessDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setMessage("Watch this ad to unlock this sticker category.")
                .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (AppUtils.isNetworkAvailable(MainStickerActivity.this)) {
                                if (mRewardedVideoAd != null) {
                                            // Earning the reward marks the current category
                                            // unlocked and requests a fresh rewarded ad for the
                                            // next unlock.
                                            mRewardedVideoAd.show(MainStickerActivity.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    Log.e("TAG", "onUserEarnedReward video ad");
                                                    dataSource.unLockCategory(currentCatId, "");
                                                    loadRewardedVideoAd();
                                                }
                                            });
                                }
                                else if (stickerInterstitialAd != null) {
                                    if (stickerInterstitialAd != null) {
                                        // The loading overlay appears one second before the
                                        // interstitial and is dismissed by nextActivity from the
                                        // interstitial callbacks.
                                        showLoadingAdDialog();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                stickerInterstitialAd.show(MainStickerActivity.this);
                                            }
                                        }, 1000);
                                    }

                                    // Requesting a rewarded ad here lets a later Proceed use it
                                    // instead of the interstitial, which is not reloaded in this
                                    // class.
                                    loadRewardedVideoAd();
                                } else {
                                    Toast.makeText(MainStickerActivity.this, "No video to watch, try after sometime.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(MainStickerActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        // Kept in a field so the rewarded ad's dismiss callback can close this dialog.
        alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * Closes the loading overlay if it is showing; the interstitial's load-fail, show-fail and
     * dismiss callbacks all call it.
     */
    private void nextActivity() {
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    /**
     * Builds a full-screen dialog with a transparent background over the screen; because it is
     * cancelable, Back can close it before the ad appears.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(MainStickerActivity.this, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_openad);
        TextView textView = (TextView) loadingdialog.findViewById(R.id.textloading);
        textView.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }

    /**
     * Prefers image bytes stored in the database under the sticker's URL and decodes them
     * synchronously; otherwise it downloads the image with GetBitmapAsyncTask behind the progress
     * dialog.
     */
    private void sendBitmap(StickerItem item) {
        byte[] imgArray = dataSource.getImageByUrl(item.getActualitem_url());
        if (imgArray != null) {
            Bitmap bm = BitmapFactory.decodeByteArray(imgArray, 0, imgArray.length);
            sendingIntent(bm);
        } else {
            new GetBitmapAsyncTask() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog == null) {
                        // The progress dialog is created again if it is null, so show() below
                        // never runs on a null field.
                        initProgressBar();
                    }
                    progressDialog.show();
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    // The bitmap is delivered only if the progress dialog is still showing when
                    // the download completes.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        sendingIntent(bitmap);
                    }
                }
            }.execute(item.getActualitem_url());
        }

    }

    /**
     * Quality 100 has no effect for PNG, which is lossless. If compress throws, as with a null
     * bitmap, the method returns and the activity stays open without a result.
     */
    private void sendingIntent(Bitmap bitmap) {
        byte[] imgArray;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            imgArray = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("stickerImage", imgArray);
        // The caller receives the encoded sticker in the "stickerImage" extra, and finish() closes
        // the picker.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Handles one category's sticker list from the server: a null body goes to onFailure, and
     * otherwise the grid is filled and the list is handed to StoreStickersService for storage.
     */
    private Callback<StickerMain> callbackStickers = new Callback<StickerMain>() {

        @Override
        public void onResponse(Call<StickerMain> call, Response<StickerMain> response) {

            if (response != null) {
                StickerMain main = response.body();
                if (main == null) {
                    onFailure(call, null);
                    return;
                }
                StickerAdapter adapter = new StickerAdapter(main.getItems(), MainStickerActivity.this);
                gridView.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                gridView.setAdapter(adapter);
                // Passes the whole StickerMain to the service so later visits can read the
                // stickers from the database.
                Intent intent = new Intent(MainStickerActivity.this, StoreStickersService.class);
                intent.putExtra("sticker_main", main);
                startService(intent);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void onFailure(Call<StickerMain> call, Throwable t) {
            // Hides the grid and shows the hint text in place of stickers.
            gridView.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.VISIBLE);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };
    /**
     * Handles the master list: it builds arrayCategory, shows the first category, and uses the
     * version strings to decide what to store again in the database.
     */
    private Callback<MasterJson> callBackMaster = new Callback<MasterJson>() {
        @Override
        public void onResponse(Call<MasterJson> call, Response<MasterJson> response) {
            MasterJson mainJson = response.body();
            if (mainJson == null) {
                onFailure(call, null);
                return;
            }
            MasterCategory[] allCategories = mainJson.getCategories();
            int allCatLen = allCategories.length;
            // Skips the first four server categories; with 10 categories, arrayCategory gets
            // length 6 and holds entries 4 to 9, and with exactly 4 it is empty and the else
            // branch below closes the activity.
            arrayCategory = new MasterCategory[allCatLen - 4];
            int index = 0;
            for (int i = 4; i < allCatLen; i++) {
                arrayCategory[index] = allCategories[i];
                index++;
            }

            if (arrayCategory != null && arrayCategory.length > 0) {
                showFirstCategoryItems();
                // A null stored version means nothing was saved before, so the else branch stores
                // the full master list and its icons and banners.
                String prevVersion = dataSource.getVersionNameFromInfo();
                String currentVersion = mainJson.getVersion();
                if (prevVersion != null) {
                    // Equal versions leave the ads, categories and info table as they are.
                    if (!prevVersion.contentEquals(currentVersion)) {
                        if (isAdsChanged(prevVersion, currentVersion)) {
                            dataSource.updateAdsTable(mainJson.getAds());
                        }

                        if (isCategoryChanged(prevVersion, currentVersion)) {
                            // Categories and icons are stored again only when clearing the old
                            // image and category tables succeeds.
                            boolean isTableEmptied = dataSource.deleteImagesAndCategoryTable();
                            if (isTableEmptied) {
                                new StoreMasterJSONAsynTask(MainStickerActivity.this)
                                        .execute(response.body());
                                Intent intent = new Intent(MainStickerActivity.this, StoreIconBannerService.class);
                                intent.putExtra("listCategory", mainJson);
                                startService(intent);

                            }

                        }
                        // The info table takes the new version whenever the strings differ, even
                        // when neither check reports a newer value.
                        dataSource.updateInfoTable(mainJson.getCategory_count(), mainJson.getType(), currentVersion);

                    }
                } else {
                    //===============save in db====================
                    new StoreMasterJSONAsynTask(MainStickerActivity.this)
                            .execute(response.body());
                    // The service receives the whole MasterJson under "listCategory" to download
                    // icons and banners.
                    Intent intent = new Intent(MainStickerActivity.this, StoreIconBannerService.class);
                    intent.putExtra("listCategory", mainJson);
                    startService(intent);

                }


            } else {
                Toast.makeText(MainStickerActivity.this, "No response from server.", Toast.LENGTH_SHORT).show();
                // With no usable categories, the caller gets RESULT_CANCELED and the picker
                // closes.
                setResult(RESULT_CANCELED);
                finish();
            }
        }

        @Override
        public void onFailure(Call<MasterJson> call, Throwable t) {
            // Offline fallback: it rebuilds arrayCategory from stored categories with the same
            // skip of four, which needs at least five stored entries.
            MasterCategory[] allCategories = dataSource.getAllCategories();
            if (allCategories != null && allCategories.length > 4) {
                arrayCategory = new MasterCategory[allCategories.length - 4];
                int index = 0;

                for (int i = 4; i < allCategories.length; i++) {
                    arrayCategory[index] = allCategories[i];
                    index++;
                }
                showFirstCategoryItems();
            } else {
                // Without enough stored categories, the activity reports RESULT_CANCELED and
                // closes.
                Toast.makeText(MainStickerActivity.this, "No internet Connection", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    private void initProgressBar() {
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
    }

    /**
     * Reads the number from index 2 up to the first underscore after it; for "ab12_3" against
     * "ab13_3", 12 is less than 13, so it returns true. Any parse failure leaves the result true.
     */
    private boolean isCategoryChanged(String previousVersionName, String newName) {
        boolean categoryChanged = true;
        try {
            int prevVal = Integer.parseInt(previousVersionName.substring(2, previousVersionName.indexOf("_", 2)));
            int newVal = Integer.parseInt(newName.substring(2, newName.indexOf("_", 2)));
            if (prevVal >= newVal) {
                categoryChanged = false;
            }
        } catch (Exception e) {
        }

        return categoryChanged;
    }

    /**
     * Compares the numbers after the last underscore; "ab12_3" against "ab12_4" gives 3 and 4, and
     * since 4 > 3 the ads count as changed. Parse failures also return true.
     */
    private boolean isAdsChanged(String prevVersion, String newVersion) {
        boolean adsChanged = true;
        try {
            int prevVal = Integer.parseInt(prevVersion.substring(prevVersion.lastIndexOf("_") + 1));
            int newVal = Integer.parseInt(newVersion.substring(newVersion.lastIndexOf("_") + 1));
            if (newVal <= prevVal) {
                adsChanged = false;
            }
        } catch (Exception e) {
        }

        return adsChanged;
    }

    /**
     * Shows the banner and icon strip for arrayCategory[0], then that category's stored stickers,
     * or requests them from the server when none are stored.
     */
    private void showFirstCategoryItems() {
        if (arrayCategory != null && arrayCategory.length > 0) {
            MasterCategory masterCategory = arrayCategory[0];
            showBannerImage(masterCategory.getBanner_Image());
            if (arrayCategory != null && arrayCategory.length > 0) {
                setUpCategoryIconsRecyclerView(arrayCategory);
            }


            // Starts as an empty array so a database exception falls through to the network
            // request below.
            StickerItem[] array = new StickerItem[0];
            try {
                array = dataSource.getImagesByCatId(masterCategory.getCat_Id(), Constants.IMAGE_TYPE_STICKER_IMAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (array != null && array.length > 0) {
                StickerAdapter adapter = new StickerAdapter(array, this);
                gridView.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                gridView.setAdapter(adapter);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else {
                // Kept in callMainSticker; callbackStickers fills the grid and dismisses the
                // progress dialog when it answers.
                callMainSticker = apiInterface.getStickerMain(masterCategory.getCat_Id());
                callMainSticker.enqueue(callbackStickers);
            }
        }
    }

    /**
     * Uses banner bytes stored in the database when present, and otherwise loads the URL with
     * Picasso with a placeholder and an error image.
     */
    private void showBannerImage(String url) {

        try {
            byte[] array = dataSource.getImageByUrl(url);
            if (array != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
                imgViewBanner.setImageBitmap(bitmap);
            } else {
                // NO_CACHE and NO_STORE make Picasso neither read nor write its memory cache for
                // this banner.
                Picasso
                        .get()
                        .load(url)
                        .placeholder(R.drawable.place_holder)
                        .memoryPolicy(MemoryPolicy.NO_CACHE,
                                MemoryPolicy.NO_STORE)
                        .error(R.drawable.error)
                        .into(imgViewBanner);
            }
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        } catch (IllegalStateException i) {
            i.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setUpCategoryIconsRecyclerView(MasterCategory[] masterlists) {
        CatagoryIconsAdapter adapter = new CatagoryIconsAdapter(masterlists, MainStickerActivity.this);
        adapter.setOnClickListner(this);
        recyclerViewIcons.setAdapter(adapter);

    }


    /**
     * Position -1 is ignored; any other position selects that category, shows the progress dialog
     * and loads its stickers.
     */
    @Override
    public void catagoryIconClicked(int position) {
        Log.i("position :", position + "");
        if (position != -1) {
            if (progressDialog != null)
                progressDialog.show();
            currentCatId = arrayCategory[position].getCat_Id();
            showStickerOnCategoryClicked(currentCatId, position);
        }
    }

    /**
     * The parameter hides the field of the same name. Online, a stored count that differs from the
     * category's count triggers a refetch: count 20 with 12 stored fetches, while offline the 12
     * are shown. A null array always leads to a fetch.
     */
    private void showStickerOnCategoryClicked(int currentCatId, int position) {
        showBannerImage(arrayCategory[position].getBanner_Image());
        StickerItem[] array = dataSource.getImagesByCatId(currentCatId, Constants.IMAGE_TYPE_STICKER_IMAGE);
        int count = arrayCategory[position].getCount();
        if (AppUtils.isNetworkAvailable(this) && array != null && array.length != count) {
            callMainSticker = apiInterface.getStickerMain(currentCatId);
            callMainSticker.enqueue(callbackStickers);
        } else if (array != null && array.length > 0) {
            StickerAdapter adapter = new StickerAdapter(array, this);
            tvHint.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(adapter);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            callMainSticker = apiInterface.getStickerMain(currentCatId);
            callMainSticker.enqueue(callbackStickers);
        }


    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate, so callbacks arriving after this should not use
        // dataSource.
        if (dataSource != null)
            dataSource.closeDatabase();
    }

    /**
     * Loads a rewarded ad with the rewardSticker id; on failure the field is null and the access
     * dialog falls back to the interstitial.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(getApplicationContext(), rewardSticker,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage() + "video ad");
                        mRewardedVideoAd = null;
                    }

                    @Override
                    public void onAdLoaded(final RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.e("TAG", "Ad was shown. video ad");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.e("TAG", "Ad failed to show. video ad");
                                mRewardedVideoAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.e("TAG", "Ad was dismissed. video ad");

                                // Closes the access dialog once the rewarded ad is closed.
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                // Compares against the captured instance because the reward
                                // callback may already have loaded a newer ad, which must stay in
                                // the field.
                                if (mRewardedVideoAd == rewardedAd) {
                                    mRewardedVideoAd = null;
                                }
                            }
                        });

                    }

                });
    }

    /**
     * Loads the interstitial with the stickerInterstitial id; its dismiss callback unlocks the
     * current category and clears the field, so it is shown at most once.
     */
    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), stickerInterstitial,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        stickerInterstitialAd = interstitialAd;
                        // Each paid impression value is passed to commonMethods with the ad unit
                        // id.
                        stickerInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                commonMethods.Paid_Ad_Impression(adValue, stickerInterstitial);
                                commonMethods.Daily_Ads_Revenue(adValue);
                            }
                        });
                        stickerInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                stickerInterstitialAd = null;
                                AppOpenAdImp.INTER_SHOWN = false;
                                nextActivity();
                                // Closing the interstitial unlocks the category being viewed,
                                // whether or not the whole ad was watched.
                                dataSource.unLockCategory(currentCatId, "");
                                Log.e("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                stickerInterstitialAd = null;
                                nextActivity();
                                // A failed show clears the ad and the overlay but unlocks nothing.
                                AppOpenAdImp.INTER_SHOWN = false;
                                Log.e("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                AppOpenAdImp.INTER_SHOWN = true;
                                Log.e("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("TAG", loadAdError.getMessage());
                        // Closes the loading overlay if it is showing and clears the field, so the
                        // access dialog will not offer the interstitial.
                        nextActivity();
                        AppOpenAdImp.INTER_SHOWN = false;
                        stickerInterstitialAd = null;
                    }
                });
    }
}
