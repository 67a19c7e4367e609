/*
 * Robolectric tests open DetailedStickerAdsActivity for one sticker category with a chosen lock
 * type, and check what the apply button and the grid do for a free, an ad-locked and a
 * promotion-locked pack. The temp folder and the catalogue server at StickerCatalogue.URL, which
 * serves the banner and sticker images, come from StickerTestBase. start builds the intent with
 * the category id, banner address, a count of 2 and the lock type, then waits until the grid shows
 * both stickers. Results of started activities are handed back with receiveResult, as the system
 * would after they finish.
 */
package com.belrolor.global.stickers;

import static com.belrolor.global.stickers.StickerCatalogue.URL;
import static com.belrolor.global.stickers.StickerCatalogue.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.belrolor.erasebackground.activity.DetailedStickerAdsActivity;
import com.belrolor.erasebackground.activity.DownloadStickerActivity;
import com.belrolor.erasebackground.utils.AdvertiseUtils;
import com.belrolor.global.stickers.app_util.AppUtils;
import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Ads_Model;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class DetailedStickerAdsActivityTest extends StickerTestBase {

    /**
     * Every category is started with a sticker count of 2, so the wait ends once the grid adapter
     * holds both stickers.
     */
    private DetailedStickerAdsActivity start(int catId, int lockType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedStickerAdsActivity.class);
        intent.putExtra(AdvertiseUtils.KEY_STICKER_CAT_ID, catId);
        intent.putExtra(AdvertiseUtils.KEY_STICKER_BANNER_URI, URL + "banner/" + catId + ".png");
        intent.putExtra(AdvertiseUtils.KEY_STICKER_COUNT, 2);
        intent.putExtra(AdvertiseUtils.KEY_STICKER_CATEGORY_LOCK_TYPE, lockType);
        DetailedStickerAdsActivity activity = Robolectric.buildActivity(DetailedStickerAdsActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return activity;
    }

    @Test
    public void freePackOpensThePickerAndTakesThePickedPicture() throws Exception {
        // Storage permission is granted up front and a gallery is registered for ACTION_PICK on
        // external images, so the apply button can reach a chooser that resolves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        // Lock type 0 is the free pack.
        DetailedStickerAdsActivity activity = start(5, 0);
        // the banner comes from the server
        idleUntil(() -> activity.<android.widget.ImageView>findViewById(R.id.bannerImageView).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable);

        activity.findViewById(R.id.sticker_apply_btn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The chooser wraps the pick intent in EXTRA_INTENT, so its action is read from there.
        assertEquals(Intent.ACTION_PICK, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A real 40 by 30 PNG file is returned as the picked picture so the activity can decode
        // and compress it.
        File picture = temp.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the picker hands on a compressed copy and the "Downloading file" dialog closes
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Exactly one compressed_ copy must be left in the cache folder.
        File[] copies = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("compressed_"));
        assertEquals(1, copies.length);
    }

    @Test
    public void adLockedPackIsDownloadedAndThenUnlocked() {
        // Lock type 1 is the ad-locked pack, whose button reads Free and starts
        // DownloadStickerActivity for a result.
        DetailedStickerAdsActivity activity = start(6, 1);
        Button apply = activity.findViewById(R.id.sticker_apply_btn);
        assertEquals("Free", apply.getText().toString());
        apply.performClick();
        ShadowActivity.IntentForResult download = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DownloadStickerActivity.class.getName(), download.intent.getComponent().getClassName());

        // The download screen is built from the recorded intent so it runs the download itself; it
        // shows Done when finished, and tapping that finishes it with RESULT_OK.
        DownloadStickerActivity downloading = Robolectric.buildActivity(DownloadStickerActivity.class, download.intent).setup().get();
        TextView progress = downloading.findViewById(R.id.sticker_download_progress);
        idleUntil(() -> progress.getText().toString().equals("Done"));
        progress.performClick();
        assertTrue(downloading.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(downloading).getResultCode());

        // Handing RESULT_OK back to the detail screen must mark category 6 unlocked in the
        // database.
        shadowOf(activity).receiveResult(download.intent, Activity.RESULT_OK, null);
        assertTrue(new DbDataSource(activity).isCategoryLockStatusUnlocked(6));
    }

    @Test
    public void promotionLockedPackShowsThePromotion() {
        // An ad row is stored first so the promotion-locked pack (lock type 3) has an ad to show.
        Ads_Model ad = new Ads_Model();
        ad.setName("Promo");
        ad.setDescription("Get it");
        ad.setPackage_id("com.example.promo");
        new DbDataSource(RuntimeEnvironment.getApplication()).insertIntoAdsTable(ad);
        DetailedStickerAdsActivity activity = start(7, 3);

        // A sticker tap on this pack opens the promotion dialog titled with the stored ad's name.
        shadowOf((GridView) activity.findViewById(R.id.gridView)).performItemClick(0);
        Dialog promotion = ShadowDialog.getLatestDialog();
        assertEquals("Promo", ((TextView) promotion.findViewById(R.id.adsTitle)).getText().toString());
        promotion.findViewById(R.id.adsInstall).performClick();
        assertFalse(promotion.isShowing());
        // Install closes the dialog and opens the store page for the ad's package.
        assertEquals(Uri.parse("market://details?id=com.example.promo"), shadowOf(activity).getNextStartedActivity().getData());
        // installing it then unlocks category 7 (NewAppInstalledReceiver)
        assertEquals(7, AppUtils.getCatIdFromPackageName(activity, "com.example.promo"));
    }
}
