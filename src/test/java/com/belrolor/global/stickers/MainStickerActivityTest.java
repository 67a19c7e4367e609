/*
 * Robolectric tests run MainStickerActivity and its DbDataSource against the sticker catalogue
 * server from StickerTestBase: choosing stickers by category and lock, storing the catalogue and
 * replacing it when the served version changes, the notice when the catalogue is missing, and the
 * lock check while category rows are absent. start opens the screen with an interstitial ad unit
 * extra and waits until the grid shows two stickers. Robolectric records started services without
 * running them, so runStartedServices runs each recorded IntentService in turn; tests call it
 * after waiting for the database rows they check. stickerUrl, tapIcon and runStartedServices are
 * shared with MainStickerFragmentTest.
 */
package com.belrolor.global.stickers;

import static com.belrolor.global.stickers.StickerCatalogue.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.global.stickers.db.DbDataSource;
import com.belrolor.global.stickers.model.Constants;
import com.belrolor.global.stickers.model.StickerItem;
import com.belrolor.global.stickers.ui.MainStickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainStickerActivityTest extends StickerTestBase {

    static MainStickerActivity start() {
        // as EditorActivity.launchStickers starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainStickerActivity.class);
        intent.putExtra("stickerInterstitialadid", "ca-app-pub-0000000000000000/0000000000");
        MainStickerActivity activity = Robolectric.buildActivity(MainStickerActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        // The wait ends once the first shown category's two stickers are in the grid adapter.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return activity;
    }

    /**
     * Returns the adapter item's sticker address, so tests tell which category the grid shows by
     * its file name, e.g. sticker/6_1.png.
     */
    static String stickerUrl(GridView grid, int position) {
        return ((StickerItem) grid.getAdapter().getItem(position)).getActualitem_url();
    }

    /** Runs the services the screen started (Robolectric only records them), as the system would. */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop also runs services
        // started by the ones just run and ends when none are left; each is built by class name,
        // created, given its intent and destroyed.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Robolectric.buildIntentService(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(IntentService.class), intent).create().handleIntent().destroy();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits for the icon's view holder to be bound before clicking, since
     * findViewHolderForAdapterPosition returns null for rows that are not laid out.
     */
    static void tapIcon(Activity activity, int position) {
        RecyclerView icons = activity.findViewById(R.id.recyclerViewIcons);
        idleUntil(() -> icons.findViewHolderForAdapterPosition(position) != null);
        icons.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void picksStickersByCategoryAndLock() {
        MainStickerActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridView);
        RecyclerView icons = activity.findViewById(R.id.recyclerViewIcons);
        // server categories 1-4 are skipped: 5 to 8 show, and category 5's stickers
        assertEquals(4, icons.getAdapter().getItemCount());
        assertTrue(stickerUrl(grid, 0).endsWith("sticker/5_1.png"));
        DbDataSource db = new DbDataSource(activity);
        // Category 7's lock type 3 shows the category rows are stored, so the services run on a
        // filled table.
        idleUntil(() -> db.getCategoryLockType(7) == 3);
        runStartedServices();

        // category 6: its banner (stored by StoreIconBannerService) and stickers
        tapIcon(activity, 1);
        idleUntil(() -> stickerUrl(grid, 0).contains("sticker/6_"));
        Bitmap banner = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.bannerImageView)).getDrawable()).getBitmap();
        // The served banner pixel is opaque with blue value 6 * 30 = 180, i.e. 0xFF0000B4, which
        // ties the shown banner to category 6.
        assertEquals(0xFF000000 | 6 * 30, banner.getPixel(1, 1));

        // category 6 is locked by an ad: the access dialog, and no ad to show
        shadowOf(grid).performItemClick(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button asks for an ad; with none loaded the screen shows the no-video
        // toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No video to watch, try after sometime.", ShadowToast.getTextOfLatestToast());
        dialog.dismiss();

        // category 5 is free: the sticker comes back as PNG bytes
        tapIcon(activity, 0);
        idleUntil(() -> stickerUrl(grid, 1).endsWith("sticker/5_2.png"));
        // A free sticker tap finishes the screen with RESULT_OK and its image as PNG bytes under
        // stickerImage, checked against stickerColor(5, 2).
        shadowOf(grid).performItemClick(1);
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] png = shadowOf(activity).getResultIntent().getByteArrayExtra("stickerImage");
        Bitmap sticker = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(sticker);
        assertEquals(StickerCatalogue.stickerColor(5, 2), sticker.getPixel(2, 2));
    }

    @Test
    public void syncStoresTheCatalogueServesItOfflineAndFollowsNewVersions() throws Exception {
        MainStickerActivity first = start();
        DbDataSource db = new DbDataSource(first);
        // Ads appear once the master file is stored; the services then store banners, icons and
        // stickers.
        idleUntil(() -> db.getAdsInAscendingOrder() != null);
        runStartedServices();
        assertEquals("1_1_1", db.getVersionNameFromInfo());
        assertEquals(8, db.getAllCategories().length);
        assertEquals("com.example.promo", db.getAdsInAscendingOrder().get(0).getPackage_id());
        assertNotNull(db.getImageByUrl(StickerCatalogue.URL + "banner/7.png"));
        assertNotNull(db.getImageByUrl(StickerCatalogue.URL + "icon/7.png"));
        assertEquals(2, db.getImagesByCatId(5, Constants.IMAGE_TYPE_STICKER_IMAGE).length);

        // the server is gone: the stored categories and stickers show
        catalogue.stop();
        MainStickerActivity offline = start();
        assertEquals(4, ((RecyclerView) offline.findViewById(R.id.recyclerViewIcons)).getAdapter().getItemCount());
        assertNotNull(((StickerItem) ((GridView) offline.findViewById(R.id.gridView)).getAdapter().getItem(0)).getImageBytes());

        // a new version (categories 1 -> 2, ads 1 -> 2): ads and categories are replaced, the version kept
        catalogue = new StickerCatalogue(temp.newFolder(), "1_2_2");
        // Every ad package is renamed and every lock 1 becomes 0, so category 6 turning free shows
        // the new category rows were stored.
        String master = new String(java.nio.file.Files.readAllBytes(new java.io.File(catalogue.folder, "meta/master_dev.json").toPath()));
        catalogue.write("meta/master_dev.json", master.replace("com.example.promo", "com.example.promo2").replace("\"lock\":1", "\"lock\":0"));
        catalogue.start();
        // The new start fetches version 1_2_2; old stickers are removed and, with no services run,
        // category 5 has none.
        start();
        idleUntil(() -> db.getCategoryLockType(6) == 0);
        assertEquals("1_2_2", db.getVersionNameFromInfo());
        assertEquals("com.example.promo2", db.getAdsInAscendingOrder().get(0).getPackage_id());
        assertEquals(null, db.getImagesByCatId(5, Constants.IMAGE_TYPE_STICKER_IMAGE));
    }

    @Test
    public void aCatalogueTheServerDoesNotHaveClosesTheScreenWithANotice() {
        // Without master_dev.json the fetch fails, and the screen must finish with RESULT_CANCELED
        // and a no-connection toast.
        new java.io.File(catalogue.folder, "meta/master_dev.json").delete();
        MainStickerActivity activity = Robolectric.buildActivity(MainStickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainStickerActivity.class)).setup().get();
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsThatANewVersionBringsAreStoredWhenTheFirstHadNone() throws Exception {
        String master = new String(java.nio.file.Files.readAllBytes(new java.io.File(catalogue.folder, "meta/master_dev.json").toPath()));
        // The ads array is emptied so the first version stores no ads; getAdsInAscendingOrder then
        // returns null.
        catalogue.write("meta/master_dev.json", master.replaceAll("\"ads\":\\[.*\\]", "\"ads\":[]"));
        DbDataSource db = new DbDataSource(start());
        idleUntil(() -> "1_1_1".equals(db.getVersionNameFromInfo()));
        assertEquals(null, db.getAdsInAscendingOrder());

        catalogue.stop();
        // Version 1_1_2 raises only the ads part, whose ads must be stored though the table was
        // empty.
        catalogue = new StickerCatalogue(temp.newFolder(), "1_1_2").start();
        start();
        idleUntil(() -> "1_1_2".equals(db.getVersionNameFromInfo()));
        assertEquals("com.example.promo", db.getAdsInAscendingOrder().get(0).getPackage_id());
    }

    @Test
    public void stickerTapBeforeTheCategoriesAreStoredKeepsTheCategoryLock() {
        MainStickerActivity activity = start();
        DbDataSource db = new DbDataSource(activity);
        idleUntil(() -> db.getCategoryLockType(7) == 3);
        // as after a version change, until the new category rows are stored
        db.deleteImagesAndCategoryTable();
        GridView grid = activity.findViewById(R.id.gridView);
        tapIcon(activity, 1);
        idleUntil(() -> stickerUrl(grid, 0).contains("sticker/6_"));

        // the access dialog of category 6, not the download of a free sticker
        shadowOf(grid).performItemClick(0);
        // The AlertDialog shows the tap kept category 6's lock even with the category table empty.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
