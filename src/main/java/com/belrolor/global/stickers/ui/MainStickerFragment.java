/*
 * Shows sticker categories as a horizontal icon strip and the chosen category's stickers in a
 * grid, and hands the decoded bitmap of a tapped sticker to the host activity. On creation it
 * opens the local database, may load an interstitial ad, and requests the master category JSON.
 * That response, or the stored categories when the request fails, fills arrayCategory without its
 * first four entries, then picks and shows the starting category. Sticker lists come from the
 * database when complete or offline, and otherwise from the server through callMainSticker. Locked
 * categories may need an ad watched or a promoted app installed first, and version strings decide
 * when stored ads and categories are refreshed.
 */
package com.belrolor.global.stickers.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belrolor.global.stickers.R;
import com.belrolor.global.stickers.adapter.CatagoryIconsAdapter;
import com.belrolor.global.stickers.adapter.StickerAdapter;
import com.belrolor.global.stickers.api.ApiClient;
import com.belrolor.global.stickers.api.ApiInterface;
import com.belrolor.global.stickers.app_util.AppUtils;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Ads_Model;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainStickerFragment extends Fragment
    implements CatagoryIconsAdapter.CatagoryIconsClickListner {

  /**
   * Read from the "ad_unit_id" argument in onCreateView; it stays null without arguments, and then
   * no interstitial is ever loaded.
   */
  private  String AD_UNIT_ID = null;

  private SharedPreferences preferences;
  /**
   * Category id to open first: the "sticker_category" argument, 0 when the arguments lack that
   * key, or 5 when there are no arguments at all.
   */
  private int sticker_category;
  /**
   * Id of the category on screen; the lock check, both unlock calls and the promotional install
   * handler all read it, so it must be updated before a category's stickers are shown.
   */
  private int currentCatId = 5;
  private StickerSelectedListner selectedListner;
  private AlertDialog alertDialog;
  /**
   * Most recent sticker request; each category change replaces it, and cancelDownload and
   * onDestroy cancel whichever one is current.
   */
  private Call<StickerMain> callMainSticker;
  private GridView gridView;
  /**
   * Null until a load succeeds, and set back to null after the ad is dismissed, fails to show or
   * fails to load; the access dialog checks it before showing an ad.
   */
  private InterstitialAd interstitialAd1;
  private AdRequest adRequest;
  private TextView tvHint;
  private ApiInterface apiInterface;
  private ProgressDialog progressDialog;
  private RecyclerView recyclerViewIcons;
  /**
   * Positions here match positions in the icon strip adapter, so catagoryIconClicked and
   * showStickerOnCategoryClicked index into it with the adapter's position.
   */
  private MasterCategory[] arrayCategory;
  private DbDataSource dataSource;

  /**
   * Exceptions are caught, so a call before any sticker request, while the field is still null, is
   * only logged.
   */
  private void cancelDownload() {
    try {
      callMainSticker.cancel();
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * The database is opened before the master request is queued because both master callbacks read
   * from it. The progress dialog shown here is closed later by whichever path finishes showing
   * stickers or fails.
   */
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.activity_global_sticker_fragment, container, false);
    dataSource = new DbDataSource(getActivity());
    dataSource.openDatabase();
    initUi(rootView);
    initProgressBar();
    AD_UNIT_ID  = getArguments() != null ? getArguments().getString("ad_unit_id") : null;
    preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // The interstitial loads only with an ad unit id and when the "inter_main_sticker" preference
    // is "1", which is also its value when unset.
    if (AD_UNIT_ID!=null && preferences.getString("inter_main_sticker","1").equalsIgnoreCase("1"))
    setAdmodAds();

    // Must be created before the master callback runs, since showStickerOnCategoryClicked uses it
    // for sticker requests.
    apiInterface = ApiClient.getClient().create(ApiInterface.class);
    progressDialog.show();
    apiInterface.getMasterJson().enqueue(callBackMaster);
    return rootView;
  }

  private void dispalyInterstitialAd() {
    if ( interstitialAd1 != null) {
      interstitialAd1.show(getActivity());
    }
  }

  private void initUi(View rootView) {
    gridView = (GridView) rootView.findViewById(R.id.gridView);
    gridView.setOnItemClickListener(adapterListner);
    tvHint = (TextView) rootView.findViewById(R.id.tvStickerHint);
    recyclerViewIcons = (RecyclerView) rootView.findViewById(R.id.recyclerViewIcons);
    recyclerViewIcons.setLayoutManager(
        new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    recyclerViewIcons.setItemAnimator(new DefaultItemAnimator());
  }

  /**
   * The dialog is built once and reused; the isShowing check stops repeated taps from stacking
   * copies.
   */
  private void showAccessDialog() {

    if (alertDialog == null) {
      AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
      alert
          .setMessage("Watch this ad to unlock this sticker category.")
          .setPositiveButton(
              "Proceed",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  try {
                    // Without network the user gets a toast and the dialog closes; with network
                    // but no loaded ad only a toast appears. Otherwise the ad is shown and
                    // currentCatId unlocked at once, before the ad is dismissed.
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                      if (interstitialAd1 != null) {
                          dispalyInterstitialAd();
                          dataSource.unLockCategory(
                                  currentCatId, "");
                      } else {
                        Toast.makeText(getActivity(), "No adds, try after sometime.", Toast.LENGTH_SHORT)
                            .show();
                      }
                    } else {
                      Toast.makeText(getActivity(), "Check your internet connection", Toast.LENGTH_SHORT)
                          .show();
                      dialog.dismiss();
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              })
          .setNegativeButton(
              "Cancel",
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
          .setIcon(android.R.drawable.ic_dialog_alert);
      alertDialog = alert.create();
    }
    if (!alertDialog.isShowing()) {
      alertDialog.show();
    }
  }

  /**
   * Attaching to an activity that does not implement StickerSelectedListner throws, so this
   * fragment only works inside such hosts.
   */
  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    if (activity instanceof StickerSelectedListner) {
      selectedListner = (StickerSelectedListner) activity;
    } else {
      throw new RuntimeException(activity.toString() + " must implement StickerSelectedListner");
    }
  }

  public interface StickerSelectedListner {
    void onStickerSelected(Bitmap bmp);
  }

  /**
   * Image bytes are looked up by the item's actual URL; if nothing is stored or the bytes don't
   * decode, the listener is not called and the tap has no visible result.
   */
  private void sendBitmap(StickerItem item) {
    byte[] data = dataSource.getImageByUrl(item.getActualitem_url());
    if (data != null) {
      Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
      if (bmp != null) {
        selectedListner.onStickerSelected(bmp);
      }
    }
  }

  /**
   * The database is closed here; the try also covers a callMainSticker that was never assigned.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      if (dataSource != null){
        dataSource.closeDatabase();
      }
      if(!callMainSticker.isCanceled()){
        callMainSticker.cancel();
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  /**
   * Not cancelable, so only the loading code can close it.
   */
  private void initProgressBar() {
    progressDialog  = new ProgressDialog(getActivity());
    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    progressDialog.setCancelable(false);
    progressDialog.setMessage("Please wait...");
  }

  // Lock types: 0 = free, 3 = install a promoted app, 1 = watch an interstitial ad,
  // 11 = take the lock from the category list.
  private AdapterView.OnItemClickListener adapterListner =
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View view, int i, long l) {
          StickerItem item = (StickerItem) av.getItemAtPosition(i);
          int lockType = dataSource.getCategoryLockType(currentCatId);
          // The loop replaces 11 with the lock of the category whose id matches; if none matches,
          // lockType stays 11, no branch below handles it, and the tap does nothing.
          if (lockType == 11){
            for (MasterCategory category : arrayCategory){
              if (category.getCat_Id() == currentCatId) lockType = category.getLock();
            }
          }
          // For a locked type 3 category the promotional dialog is tried first; the sticker is
          // sent anyway when no dialog is shown, that is when every promoted app is installed or
          // none are stored.
          if (lockType == 3){
             if (dataSource.isCategoryLockStatusUnlocked(currentCatId)){
               sendBitmap(item);
             }else {
               boolean isAboutToDisplay = showPromotionalAlert();
               if (!isAboutToDisplay) {
                 sendBitmap(item);
               }
             }
          }
          else if (lockType == 0){
            sendBitmap(item);
          }
          else if (lockType == 1){
            if (dataSource.isCategoryLockStatusUnlocked(currentCatId)){
              sendBitmap(item);
            }else {
              showAccessDialog();
            }
          }

        }
      };

  /**
   * On success the stickers are shown, and StoreStickersService is started to save them. Errors
   * while handling the body are only logged, and the progress dialog is dismissed.
   */
  private Callback<StickerMain> callbackStickers  = new Callback<StickerMain>() {
    @Override
    public void onResponse(Call<StickerMain> call, Response<StickerMain> response) {
      if (response  !=  null){
        try {
          StickerMain main  = response.body();
          // A null body makes getItems throw, which lands in the catch, leaving the grid as it
          // was.
          StickerAdapter adapter  = new StickerAdapter(main.getItems(),getActivity());
          gridView.setVisibility(View.VISIBLE);
          tvHint.setVisibility(View.GONE);
          gridView.setAdapter(adapter);

          Intent intent  = new Intent(getActivity(), StoreStickersService.class);
          // The whole StickerMain goes to the service as an extra, not only the items shown.
          intent.putExtra("sticker_main",main);
          getActivity().startService(intent);

          if (progressDialog  != null && progressDialog.isShowing()){
            progressDialog.dismiss();
          }
        }catch (Exception e){
          e.printStackTrace();
          if (progressDialog  != null && progressDialog.isShowing()){
            progressDialog.dismiss();
          }
        }

      }

    }

    // The hint replaces the grid and the screen stays open, unlike a master failure with no stored
    // categories.
    @Override
    public void onFailure(Call<StickerMain> call, Throwable t) {
      gridView.setVisibility(View.INVISIBLE);
      tvHint.setVisibility(View.VISIBLE);

        if (progressDialog  != null && progressDialog.isShowing()){
          progressDialog.dismiss();
        }
    }
  };

  private Callback<MasterJson>  callBackMaster  = new Callback<MasterJson>() {
    @Override
    public void onResponse(Call<MasterJson> call, Response<MasterJson> response) {
      // A response can arrive after the fragment has detached; with no activity nothing is
      // touched.
      if (getActivity() == null) {
        return;
      }
      MasterJson  masterJson  = response.body();
      // A missing body is treated as a failure, so stored categories are used.
      if (masterJson == null) {
        onFailure(call, null);
        return;
      }
      int length  = masterJson.getCategories().length;

      // The first four categories are skipped
       arrayCategory  = new MasterCategory[length - 4];
      // For example, 10 server categories give an array of 6 holding server entries 4 to 9.
      int j = 0;
      for (int i = 4; i < length; i++){
        arrayCategory[j]  = masterJson.getCategories()[i];
        j++;
      }

      if (arrayCategory != null && arrayCategory.length > 0){
        // posToShow stays 0 when no category has the sticker_category id, so the first kept
        // category opens; if several match, the last one wins.
        int posToShow = 0;
        for (int i = 0; i < arrayCategory.length; i++){
          if (arrayCategory[i].getCat_Id() == sticker_category){
            posToShow = i;
          }
        }
        currentCatId = arrayCategory[posToShow].getCat_Id();
        showStickerOnCategoryClicked(currentCatId, posToShow);
         setUpCategoryIconsRecyclerView(arrayCategory,posToShow);

        // A null stored version means no info row yet, so everything is stored without comparing
        // versions.
        String oldVersion  = dataSource.getVersionNameFromInfo();
        String newVersion  = masterJson.getVersion();

        if (oldVersion != null){
          // Identical version strings skip all updates; different ones check the ads and category
          // parts separately.
          if (!oldVersion.contentEquals(newVersion)){
            if (isAdsChanged(oldVersion, newVersion)){
              dataSource.updateAdsTable(masterJson.getAds());
            }
            if (isCategoryChanged(oldVersion, newVersion)){
              // Categories and images are deleted before the async task and service store them
              // again from this response; if deletion reports failure nothing is stored again, yet
              // the info table still moves to newVersion.
              if (dataSource.deleteImagesAndCategoryTable()){
                StoreMasterJSONAsynTask masterJSONAsynTask  = new StoreMasterJSONAsynTask(getActivity());
                masterJSONAsynTask.execute(response.body());

                Intent intent  = new Intent(getActivity(), StoreIconBannerService.class);
                intent.putExtra("listCategory",masterJson);
                getActivity().startService(intent);

              }
            }
            // Runs for any differing version, so the next comparison starts from this one.
            dataSource.updateInfoTable(masterJson.getCategory_count(),masterJson.getType(),newVersion);
          }

        }else {
          // First run: the full response is stored and the icon and banner service is started.
          StoreMasterJSONAsynTask masterJSONAsynTask  = new StoreMasterJSONAsynTask(getActivity());
          masterJSONAsynTask.execute(response.body());

          Intent intent  = new Intent(getActivity(), StoreIconBannerService.class);
          intent.putExtra("listCategory",masterJson);
          getActivity().startService(intent);

        }
      }
      else {
        // Reached when the server sends exactly four categories, leaving none after the skip; the
        // screen then closes through the activity's back handling.
        Toast.makeText(getActivity(),"No response from server.",Toast.LENGTH_SHORT).show();
        if (progressDialog  != null && progressDialog.isShowing()){
          progressDialog.dismiss();
        }
        cancelDownload();
        getActivity().onBackPressed();
      }
    }

    // Also called from onResponse with a null Throwable when the body is missing.
    @Override
    public void onFailure(Call<MasterJson> call, Throwable t) {
      try {

        // Offline fallback: uses the stored categories and skips the same first four as the server
        // path. A store of four categories or fewer sends the user back.
        MasterCategory[] array  = dataSource.getAllCategories();
        if (array !=  null && array.length > 4){
          int length  = array.length;
          // For example, 6 stored categories give an array of 2 holding stored entries 4 and 5.
          arrayCategory  = new MasterCategory[length - 4];
          int j = 0;
          for (int i = 4; i < length; i++){
            arrayCategory[j]  = array[i];
            j++;
          }
          int posToShow = 0;
          // Chooses the starting position exactly as the server path does, defaulting to 0.
          for (int i = 0; i < arrayCategory.length; i++){
            if (arrayCategory[i].getCat_Id() == sticker_category){
              posToShow = i;
            }
          }
          currentCatId = arrayCategory[posToShow].getCat_Id();
          showStickerOnCategoryClicked(currentCatId, posToShow);
          setUpCategoryIconsRecyclerView(arrayCategory, posToShow);
          Log.i("","");
        }else {
          Toast.makeText(getActivity(),"No internet Connection",Toast.LENGTH_SHORT).show();
          cancelDownload();
          getActivity().onBackPressed();
        }
        // Closed in both branches, even if showStickerOnCategoryClicked queued a request whose
        // callback will close it again.
        if (progressDialog  != null && progressDialog.isShowing()){
          progressDialog.dismiss();
        }
       }
      catch (Exception e){
        e.printStackTrace();
      }
    }
  };

  // Compares the number between the first two characters and the next "_"; unparsable counts as changed
  private boolean isCategoryChanged(String oldVersion, String newVersion) {
    boolean isNotChanged = true;
    try {
    int oldVersionNo  = Integer.parseInt(oldVersion.substring(2,oldVersion.indexOf("_",2)));
    int newVersionNo  = Integer.parseInt(newVersion.substring(2,newVersion.indexOf("_",2)));
    // Returns true when the old number is lower: with "ab3_7" old and "ab4_7" new, substring(2, 3)
    // gives 3 and 4, so true. An equal or lower new number gives false.
    if (oldVersionNo < newVersionNo){
      isNotChanged  = true;
    }
    else {
      isNotChanged  = false;
    }
    }catch (Exception e){
    }
    return isNotChanged;
  }

  // Compares the number after the last "_"; unparsable counts as changed
  private boolean isAdsChanged(String oldVersion, String newVersion) {
    boolean isNotChanged = true;
    try {
      int oldVersionNo = Integer.parseInt(oldVersion.substring(oldVersion.lastIndexOf("_") + 1));
      int newVersionNo = Integer.parseInt(newVersion.substring(newVersion.lastIndexOf("_") + 1));
      // With "ab3_7" old and "ab3_8" new, the parts after the last "_" are 7 and 8, so true; 8
      // then 7 gives false.
      if (newVersionNo > oldVersionNo) {
        isNotChanged = true;
      } else {
        isNotChanged = false;
      }
    }catch (Exception e){
    }
    return isNotChanged;
  }

  /**
   * The adapter gets the selected position and the list scrolls to it; clicks come back through
   * catagoryIconClicked.
   */
  private void setUpCategoryIconsRecyclerView(MasterCategory[] arrayCategory, int pos) {
      CatagoryIconsAdapter  adapter  = new CatagoryIconsAdapter(arrayCategory, getActivity(),pos);
      adapter.setOnClickListner(this);
      recyclerViewIcons.setAdapter(adapter);
      recyclerViewIcons.getLayoutManager().scrollToPosition(pos);

  }

  @Override
  public void catagoryIconClicked(int pos) {
    Log.i("position :",""+pos);
    // A position of -1 is ignored; otherwise the progress dialog is shown and later closed by the
    // local display or the sticker callbacks.
    if (pos  != -1){
      if (progressDialog  != null){
        progressDialog.show();
      }
      currentCatId  = arrayCategory[pos].getCat_Id();
      showStickerOnCategoryClicked(currentCatId,pos);
    }
  }

  /**
   * Local stickers are used offline or when their count equals the server count; otherwise they
   * are fetched. With a server count of 20: 20 stored shows them, 15 stored online fetches, 15
   * stored offline shows 15, and none stored offline still sends a request, which fails and shows
   * the hint.
   */
  private void showStickerOnCategoryClicked(int currentCatId, int pos) {
    StickerItem[] array  = dataSource.getImagesByCatId(currentCatId, Constants.IMAGE_TYPE_STICKER_IMAGE);
    int catCountByServer = 0;
    catCountByServer  = arrayCategory[pos].getCount();
    if (!AppUtils.isNetworkAvailable(getActivity()) || (array !=  null && array.length == catCountByServer)) {

        if (array != null && array.length > 0) {
          StickerAdapter adapter = new StickerAdapter(array, getActivity());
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
      else {
      callMainSticker = apiInterface.getStickerMain(currentCatId);
      callMainSticker.enqueue(callbackStickers);
    }
  }

  private   boolean   isPositionAvailable = false;

  /**
   * Runs before onCreateView, so sticker_category is set by the time the master callback picks the
   * starting position.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
       isPositionAvailable = true;
      sticker_category = getArguments().getInt("sticker_category");
      currentCatId  = sticker_category;
    }else {
      sticker_category = 5;
    }
  }

  /**
   * After a dismissal or a failure to show, the ad is cleared and another is loaded so one may be
   * ready for the next locked tap; a failed load is not retried.
   */
  private void setAdmodAds () {
    AdRequest adRequest = new AdRequest.Builder().build();
    InterstitialAd.load(getActivity(),AD_UNIT_ID, adRequest,
            new InterstitialAdLoadCallback() {
              @Override
              public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitialAd1 = interstitialAd;
                interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback(){
                  @Override
                  public void onAdDismissedFullScreenContent() {
                    interstitialAd1 = null;
                    // Dismissal unlocks whichever category is current at that moment.
                    dataSource.unLockCategory(currentCatId, "");
                    setAdmodAds();
                    Log.e("TAG", "The ad was dismissed.");
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                    interstitialAd1 = null;
                    setAdmodAds();
                    Log.e("TAG", "The ad failed to show.");
                  }

                  @Override
                  public void onAdShowedFullScreenContent() {
                    Log.e("TAG", "The ad was shown.");
                  }
                });
              }
              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                interstitialAd1 = null;
              }
            });
  }


  /**
   * Returns true only when a dialog was shown. It walks ads in the order from
   * getAdsInAscendingOrder and stops at the first package not installed, so each call shows at
   * most one dialog.
   */
  private boolean   showPromotionalAlert() {
    boolean flag  = false;
    ArrayList<Ads_Model> arrayList  = dataSource.getAdsInAscendingOrder();
    if (arrayList != null && arrayList.size() > 0){
       for (int i = 0; i < arrayList.size(); i++){
        String packId = arrayList.get(i).getPackage_id();
        boolean isInstalled = AppUtils.isPackageInstalled(packId,getActivity().getPackageManager());
        Ads_Model ads_model = arrayList.get(i);
        if (isInstalled == false ){
          final String package_id  = ads_model.getPackage_id();
          Dialog dialog = new Dialog(getActivity());
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.global_promotion_ad);
          TextView name  = (TextView) dialog.findViewById(R.id.adsTitle);
          name.setText(ads_model.getName());
          TextView desc  = (TextView) dialog.findViewById(R.id.adsDesc);
          desc.setText(ads_model.getDescription());
          ImageView icon  = (ImageView) dialog.findViewById(R.id.adsIcon);
          ImageView banner  = (ImageView) dialog.findViewById(R.id.adsBanner);

          Picasso.get()
                  .load(ads_model.getIcon_url())
                  .placeholder(R.drawable.place_holder)
                  .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                  .into(icon);

          Picasso.get()
                  .load(ads_model.getBanner_url())
                  .placeholder(R.drawable.place_holder)
                  .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                  .into(banner);

          Button install  = (Button) dialog.findViewById(R.id.adsInstall);
          install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              String packId = ads_model.getPackage_id();
              // The promoted package and currentCatId are stored before leaving for the store.
              AppUtils.storePromotionalAppPackageAndCatID(getActivity(),packId,currentCatId);

              // The store app is tried first; if starting it throws, the web store page opens
              // instead, and the dialog is dismissed either way.
              try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_id)));
              } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_id)));
              }
              finally {
                dialog.dismiss();
              }
            }
          });

          dialog.show();
          flag  = true;
          break;
        }
      }
    }
    else {
      flag  = false;
    }
    return flag;
  }
}
