/*
 * Shows a catalogue of templates. It takes the master template JSON cached in Preference under
 * MasterTemplatePurchase3, or reads the bundled asset when nothing is cached, and parses it with
 * Gson into categories. Those categories feed two lists: a horizontal category strip and a
 * two-column grid, where each category starts with a full-width header row followed by its
 * templates. The lists stay in step: tapping a category scrolls the grid to its header, and
 * dragging the grid reselects the matching category. Tapping a template opens MaskingTemplate with
 * the stored base URL plus the template's metafile, and purchase-flagged templates go through the
 * billing lifecycle first. Ads depend on default SharedPreferences: while dialog_flag is false, a
 * back-press interstitial may be preloaded and an adaptive or collapsible banner may be shown.
 */
package com.alnoza.templates.Activities;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alnoza.templates.Adapters.CategoryAdapter;
import com.alnoza.templates.Adapters.DataAdapter;
import com.alnoza.templates.Adapters.RecyclerViewClickListener;
import com.alnoza.templates.Changes.Category;
import com.alnoza.templates.Changes.MasterTemplate;
import com.alnoza.templates.R;
import com.alnoza.templates.Utils_Classes.AppUtils;
import com.alnoza.templates.Utils_Classes.Preference;
import com.alnoza.templates.databinding.TemplateActivityMainBinding;
import com.alnoza.templates.model.CatModel;
import com.alnoza.templates.model.MyModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.bramerel.sharekit.CommonMethods;
import com.bramerel.sharekit.CreateSDKApplication;
import com.bramerel.sharekit.openad.AppOpenAdImp;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TemplateMainActivity extends AppCompatActivity {
    private TemplateActivityMainBinding binding;
    private Context context;
    private LinearLayoutManager cLayoutManager;
    /**
     * Read from Preference key BASEURL on every template tap; the row's metafile name is appended
     * to it to build TEMPLATE_FILE_PATH.
     */
    public String mBaseUrl = null;
    /**
     * Read from default SharedPreferences with default "1"; only "1" preloads the back-press
     * interstitial, and any other value leaves it unloaded.
     */
    String inter_template_backpress;
    /**
     * Non-null only between a successful load and the ad's dismissal, show failure or load
     * failure; onBackPressed shows it only while it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;
    /**
     * Full-window "Loading ad" dialog shown just before the interstitial; onDestroy dismisses it
     * if it is still showing.
     */
    Dialog loadingdialog;

    /**
     * Flattened grid rows: for each category, one header row of view type 1 followed by that
     * category's template rows of type 2, in category order.
     */
    private ArrayList<MyModel> dataList = new ArrayList<>();
    private CategoryAdapter catadapter;
    /**
     * One entry per parsed category in the same order; the selected flags drive the highlight in
     * the strip.
     */
    private ArrayList<CatModel> categoryList = new ArrayList<>();
    private DataAdapter adapter;
    private List<Category> appsLists;
    private Preference preference;
    private GridLayoutManager mLayoutManager;
    private int visibleItemPosition;
    /**
     * Parsed catalogue; besides the categories it supplies the base URL stored under BASEURL.
     */
    private MasterTemplate categoryList1 = null;

    private BillingClientLifecycle billingClientLifecycle;
    CommonMethods commonMethods;
    String banner_template_page;
    FrameLayout adContainer;
    AdView adView;
    ShimmerFrameLayout shimmerFrameLayout;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Boolean isClicked = false;
    boolean clickedRecyclerview = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.template_activity_main);
        context = this;
        commonMethods = new CommonMethods(context);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();

        // Default "1" means a fresh install preloads the interstitial unless the stored value says
        // otherwise.
        inter_template_backpress = msharedPreferences.getString("inter_template_backpress", "1");

        preference = new Preference(context);
        shimmerFrameLayout = findViewById(R.id.pip_banner_placeholder);
        adContainer = findViewById(R.id.banner_ad);
        // banner
        // 1: adaptive banner
        // 2: collapsible banner
        // anything else: no banner

        banner_template_page = msharedPreferences.getString("banner_template_page", "1");
        // The application object must be the SDK's CreateSDKApplication or this cast throws; the
        // billing lifecycle is registered as an observer of this activity's lifecycle.
        billingClientLifecycle = ((CreateSDKApplication) getApplicationContext()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        // dialog_flag true suppresses every ad on this screen: no interstitial is loaded, and the
        // banner slot and its shimmer placeholder are hidden.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (inter_template_backpress.equals("1")) {
                setAdmodAds1();
            }


            // Only banner values "1" and "2" try to load a banner, and only when the shared helper
            // reports a connection; otherwise the slot collapses at once.
            if (!banner_template_page.equals("1") && !banner_template_page.equals("2")) {
                adContainer.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            } else {
                if (commonMethods.isConnectedToInternet()) {
                    shimmerFrameLayout.startShimmer();
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    loadBannerAd();
                } else {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                }
            }

        } else {
            adContainer.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
        }


        String json;
        try {
            // A cached catalogue takes priority. The empty default means nothing is cached yet, so
            // the asset is read, and readJSONFromAsset stores it under this same key for later
            // launches.
            String masterTemplate = preference.getString("MasterTemplatePurchase3", "");
            if (masterTemplate.isEmpty()) {
                json = readJSONFromAsset();
            } else {
                json = masterTemplate;
            }

            Gson gson = new Gson();
            Type listType = new TypeToken<MasterTemplate>() {
            }.getType();
            // A null or malformed result makes the calls below throw into the catch, which leaves
            // both lists empty and no adapter attached.
            categoryList1 = gson.fromJson(json, listType);
            appsLists = categoryList1.getCategories();
            Category dummy = null;
            // Example: category A with 3 templates and B with 2 give categoryList [A, B] and
            // dataList [hdrA, a1, a2, a3, hdrB, b1, b2], which is 7 rows.
            for (int i = 0; i < appsLists.size(); i++) {
                dummy = new Category();
                dummy.setCatName(appsLists.get(i).getCatName());
                dummy.setTemplates(appsLists.get(i).getTemplates());

                // Category names are trimmed both here and in the rows, and both listeners match
                // rows to categories by these trimmed names using contains().
                categoryList.add(new CatModel(false, appsLists.get(i).getCatName().trim()));

                //we are adding here Header to show above every category
                // templates
                for (int j = 0; j < appsLists.get(i).getTemplates().size(); j++) {
                    // Only the header row gets the category name as its header name; template rows
                    // get an empty header name, so the category tap search can land only on
                    // headers.
                    if (j == 0) {
                        dataList.add(new MyModel(1, appsLists.get(i).getCatName().trim(), appsLists.get(i).getCatName().trim(), " ",
                                "", "", false));

                        // The first template row is added directly after the header, so both
                        // branches add the same kind of template row.
                        dataList.add(new MyModel(2, "", appsLists.get(i).getCatName().trim(),
                                appsLists.get(i).getTemplates().get(j).getDrawable(),
                                appsLists.get(i).getTemplates().get(j).getPreview(),
                                appsLists.get(i).getTemplates().get(j).getMetafile(),
                                appsLists.get(i).getTemplates().get(j).getPurchase()));
                    } else {
                        dataList.add(new MyModel(2, "", appsLists.get(i).getCatName().trim(),
                                appsLists.get(i).getTemplates().get(j).getDrawable(),
                                appsLists.get(i).getTemplates().get(j).getPreview(),
                                appsLists.get(i).getTemplates().get(j).getMetafile(),
                                appsLists.get(i).getTemplates().get(j).getPurchase()));
                    }
                }
            }
            // dummy holds a copy of the last category's name and templates and is appended before
            // serialising; if there were no categories it is null.
            appsLists.add(dummy);
            String collage_json = gson.toJson(appsLists);
            String collageJsonTemplate = gson.toJson(categoryList1);
            // BASEURL is read back by the template tap listener; collageTemplate and
            // masterTemplate store the category list and the whole catalogue as JSON.
            preference.putString("BASEURL", categoryList1.getBaseurl());
            preference.putString("collageTemplate", collage_json);
            preference.putString("masterTemplate", collageJsonTemplate);

            // setAdapter selects categoryList.get(0), so it needs at least one category; with none
            // it throws and the catch below swallows it.
            setAdapter();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Value "2" requests a bottom-collapsible banner through the AdMob network extras bundle, and
     * "1" requests a plain anchored adaptive banner. Any other value adds nothing, and onCreate
     * does not call this method for those values.
     */
    private void loadBannerAd() {
        if (banner_template_page.equals("2")) {
            adView = new AdView(TemplateMainActivity.this);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // Clearing the container first means a repeated call leaves a single AdView in the
            // slot.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // The size comes from the container's current width, so it is computed after the
            // AdView has been added.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The shimmer placeholder covers the banner slot until the ad loads. If
                    // loading fails, the placeholder and the banner area are hidden.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                }
            });
            // Each paid impression value is passed to both of the helper's revenue methods along
            // with this banner's ad unit.
            adView.setOnPaidEventListener(adValue -> {
                commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                commonMethods.Daily_Ads_Revenue(adValue);
            });

        } else if (banner_template_page.equals("1")) {
            adView = new AdView(TemplateMainActivity.this);
            // Plain banner path: the same container handling and callbacks as the collapsible one,
            // with no network extras on the request.
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            // On load the shimmer is hidden and the banner stays visible; on failure the whole
            // slot is hidden as well.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                }
            });
            adView.setOnPaidEventListener(adValue -> {
                commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                commonMethods.Daily_Ads_Revenue(adValue);
            });

        }


    }

    /**
     * Converts the banner container's width from pixels to dp for the anchored adaptive size. For
     * example, a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, which is truncated
     * to 392 dp.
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
        // Dividing by density turns pixels into dp, and the int cast drops the fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Sets up the category and template lists
    private void setAdapter() {
        // A single scroller is shared by both lists. The SNAP_TO_START override affects only
        // vertical scrolling, so in the grid the target header lands at the top edge.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        RecyclerViewClickListener categoryListener = new RecyclerViewClickListener() {
            @Override
            public void onclick(View rootView, int pos) {
                clickedRecyclerview = true;
                // Finds the first row whose header name contains the tapped category name. Because
                // a contained name also matches, tapping "Sale" would stop at an earlier "Big
                // Sale" header if one came first.
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getHeaderName().contains(categoryList.get(pos).getName())) {
                        smoothScroller.setTargetPosition(j);
                        mLayoutManager.startSmoothScroll(smoothScroller);
                        break;
                    }
                }
                // Exactly one category is marked selected after a tap: the one at the tapped
                // position.
                for (int j = 0; j < categoryList.size(); j++) {
                    if (j == pos) {
                        categoryList.get(j).setSelected(true);
                    } else {
                        categoryList.get(j).setSelected(false);
                    }
                }
                catadapter.notifyDataSetChanged();

            }
        };

        RecyclerViewClickListener dataListener = new RecyclerViewClickListener() {
            @Override
            public void onclick(View rootView, int pos) {
                try {
                    // Re-read on each tap so the launched path uses whatever base URL is currently
                    // stored.
                    mBaseUrl = preference.getString("BASEURL", "");

                    if (dataList.get(pos).isPurchase()) {
                        // If the field is null, the billing lifecycle is fetched from the
                        // application and observed again before the purchase check runs.
                        if (billingClientLifecycle != null) {
                            onclickFrames(billingClientLifecycle, pos);
                        } else {
                            billingClientLifecycle = ((CreateSDKApplication) getApplicationContext()).getBillingClientLifecycle();
                            getLifecycle().addObserver(billingClientLifecycle);
                            onclickFrames(billingClientLifecycle, pos);
                            Log.e("CollagemakerSub", "home fragmnet billingclient null");
                        }
                    } else {
                        // Free templates skip billing and open the editor directly with
                        // subscrptnscreen "free".
                        Intent i = new Intent(getApplicationContext(), MaskingTemplate.class);
                        i.putExtra("TEMPLATE_FILE_PATH", mBaseUrl + dataList.get(pos).getMetafile());
                        i.putExtra("checkPreview", dataList.get(pos).getPreview());
                        i.putExtra("subscrptnscreen", "free");
                        startActivity(i);
                    }

                } catch (Exception e) {
                    // Any failure, such as a position outside dataList, shows a toast and then
                    // closes this screen.
                    Toast.makeText(getApplicationContext(), "problem while loading data",
                            Toast.LENGTH_SHORT).show();
                    finish();
                    e.printStackTrace();
                }

            }


        };


        //categories Recyclerview
        catadapter = new CategoryAdapter(categoryList, this, categoryListener);
        cLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCategories.setLayoutManager(cLayoutManager);
        binding.rvCategories.setAdapter(catadapter);

        // The first category starts highlighted, matching the grid, which starts at that
        // category's header.
        categoryList.get(0).setSelected(true);
        catadapter.notifyDataSetChanged();

        adapter = new DataAdapter(dataList, this, dataListener, "thumbnailmaker");
        // Two columns: template rows take one cell each, and the span lookup below makes headers
        // fill a whole row.
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // header rows (view type 1) span both columns
                if (adapter.getItemViewType(i) != 1) {
                    return 1;
                }
                return 2;
            }
        });


        binding.rvData.setLayoutManager(mLayoutManager);
        binding.rvData.setAdapter(adapter);

        // The strip resyncs only when the user starts a drag. Settling and the smooth scrolls
        // started by category taps never report SCROLL_STATE_DRAGGING, so they do not trigger it.
        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (binding.rvData.isEnabled() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    visibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    //This is the case when user scrolls rvItems and we have to set position of rvCategories as per rvItems
                    int nextPosn;

                    // Checks the row after the first visible one, or the row before it when the
                    // first visible row is the last row. With the 7-row example, first visible 4
                    // (hdrB) gives nextPosn 5 (b1) and selects B, while first visible 6 gives 5.
                    if (visibleItemPosition < dataList.size() - 1) {
                        nextPosn = visibleItemPosition + 1;
                    } else {
                        nextPosn = visibleItemPosition - 1;
                    }

                    // Every category is cleared; each one whose name is contained in that row's
                    // category name is selected, and the strip scrolls it to the start.
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).setSelected(false);
                        if (dataList.get(nextPosn).getCategoryname().contains(categoryList.get(i).getName())) {
                            categoryList.get(i).setSelected(true);

                            smoothScroller.setTargetPosition(i);
                            cLayoutManager.startSmoothScroll(smoothScroller);
                            catadapter.notifyDataSetChanged();
                        }
                    }


                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.e("TAGS", "dx:: " + dx + " dy: " + dy);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Preloads one interstitial for the template ad unit defined in AppUtils; only onBackPressed
     * ever shows it.
     */
    private void setAdmodAds1() {

        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), AppUtils.FULL_SCREEN_AD_ID_TEMPLATE, adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The revenue listener and the content callbacks are attached as soon as
                        // the ad loads, so they are in place before any show.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setOnPaidEventListener(adValue -> {
                            commonMethods.Paid_Ad_Impression(adValue, AppUtils.FULL_SCREEN_AD_ID_TEMPLATE);
                            commonMethods.Daily_Ads_Revenue(adValue);
                        });
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal and show failure both drop the ad and finish the
                                // activity, so the back press that showed it still closes the
                                // screen. INTER_SHOWN is true only while the ad is on screen.
                                mInterstitialAd = null;
                                finish();
                                AppOpenAdImp.INTER_SHOWN = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                finish();
                                AppOpenAdImp.INTER_SHOWN = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                AppOpenAdImp.INTER_SHOWN = true;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // On load failure the field stays null, so a later back press finishes the
                        // activity without an ad.
                        AppOpenAdImp.INTER_SHOWN = false;
                        Log.e("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }


    // Method to load data from JSON file from assets
    public String readJSONFromAsset() {
        // Reads the asset with a single read call sized by available(), decodes it as UTF-8 and
        // caches it under MasterTemplatePurchase3. On IOException it returns null, which sends
        // onCreate into its catch with empty lists.
        String json = null;
        try {
            // Open the JSON file in the assets folder
            InputStream is = getAssets().open("masterTemplate3.json");

            // Read the file into a string
            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
            preference.putString("MasterTemplatePurchase3", json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaking the dialog's window when the activity ends while "Loading
        // ad" is still up.
        if (loadingdialog != null && loadingdialog.isShowing()) loadingdialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only clears the refreshPurchaseIconOnBackPress flag when it is set; nothing here reloads
        // or refreshes the lists.
        if (msharedPreferences.getBoolean("refreshPurchaseIconOnBackPress", false)) {
            editor.putBoolean("refreshPurchaseIconOnBackPress", false);
            editor.apply();
        }

    }

    private void showDialog() {

        // Non-cancellable progress dialog stored in the dialog field; dismissDialog dereferences
        // that field, so it must run only after this method.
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

    private void dismissDialog() {
        dialog.dismiss();
    }

    private MaterialDialog dialog;

    /**
     * Returns whether the active network reports itself connected. No active network, or any
     * exception while asking, gives false.
     */
    public boolean isConnectedToInternet() {
        boolean haveConnectedWifi = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                haveConnectedWifi = ni.isConnected();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return haveConnectedWifi;
    }


    public void showLoadingAdDialog() {
        // Full-window, cancelable dialog with the app theme and a transparent background, shown
        // while the interstitial is about to appear. The reference is kept so onDestroy can
        // dismiss it.
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_openad);
        TextView textid = loadingdialog.findViewById(R.id.textloading);
        textid.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }

    @Override
    public void onBackPressed() {
        try {

            // With dialog_flag true no ads are involved, so back falls through to the default
            // behaviour.
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {

                // A loaded interstitial is shown one second after the loading dialog appears, and
                // its dismiss or show-failure callback then finishes the activity. With no ad
                // loaded, the activity finishes at once.
                if (mInterstitialAd != null) {
                    showLoadingAdDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mInterstitialAd.show(TemplateMainActivity.this);

                        }
                    }, 1000);

                } else {
                    finish();
                }

            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Looks up the MediaStore image whose DATA column equals the given path and deletes only the
     * first matching row; when nothing matches, the store is left unchanged.
     */
    public void deleteFromGallery(String imagePath) {
        // Find the image and delete it using MediaStore
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = {imagePath};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        cursor.close();

    }

    /**
     * Opens the template editor for the tapped row and passes subscrptnscreen to show the state.
     * It sends "alreadyPurchased" when billing has a purchases object and dialog_flag is already
     * true; otherwise it sends "purchase" and stores dialog_flag as false. The return value
     * reports which branch ran, and the tap listener ignores it.
     */
    private boolean onclickFrames(@NonNull BillingClientLifecycle billingClientLifecycle, int sCat) {
        if (billingClientLifecycle.purchases != null && msharedPreferences.getBoolean("dialog_flag", false)) {
            editor.putBoolean("dialog_flag", true);
            editor.apply();
            Intent i = new Intent(getApplicationContext(), MaskingTemplate.class);
            // The editor path is the base URL read at tap time joined directly to the row's
            // metafile, with no separator added.
            i.putExtra("TEMPLATE_FILE_PATH", mBaseUrl + dataList.get(sCat).getMetafile());
            i.putExtra("checkPreview", dataList.get(sCat).getPreview());
            i.putExtra("subscrptnscreen", "alreadyPurchased");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            return true;
        } else {
            Log.e("CollagemakerSub", "purchase in homefragment");
            editor.putBoolean("dialog_flag", false);
            editor.apply();
            Intent i = new Intent(getApplicationContext(), MaskingTemplate.class);
            // Same intent extras as the other branch apart from the subscrptnscreen value; both
            // branches use the same slide transition.
            i.putExtra("TEMPLATE_FILE_PATH", mBaseUrl + dataList.get(sCat).getMetafile());
            i.putExtra("checkPreview", dataList.get(sCat).getPreview());
            i.putExtra("subscrptnscreen", "purchase");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


            return false;
        }

    }

}
