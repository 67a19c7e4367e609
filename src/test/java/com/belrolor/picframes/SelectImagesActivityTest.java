/*
 * Robolectric test of picking pictures in SelectImagesActivity, with the nested provider
 * registered under the "media" authority. The provider serves three PNGs written to the cache dir:
 * two in "Camera" and one in "Downloads". The test waits for the album list, opens the first
 * album, recreates the activity and opens it again. It then picks from the grid: with one picture
 * Done shows a toast and the screen stays open. With two it finishes with RESULT_OK and the chosen
 * content Uris.
 */
package com.belrolor.picframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectImagesActivityTest {

    /** The device's picture store: three pictures in two albums, files the test writes. */
    public static class Media extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates reads the list the test fills; index
         * i holds the file served under id i + 1, and the test clears it first so runs do not pile
         * up.
         */
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Values are added by position, so the caller's projection must have exactly five
            // columns in the order id, name, path, album, 0; MatrixCursor rejects a row of any
            // other length.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                // Rows 0 and 1 go to "Camera" and row 2 to "Downloads", which yields two albums,
                // the first holding two pictures.
                c.addRow(new Object[]{i + 1, files.get(i).getName(), files.get(i).getPath(), i < 2 ? "Camera" : "Downloads", 0});
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The last path segment is the row id, so a Uri ending in "/2" opens files.get(1); a
            // non-numeric segment or an id outside 1..size throws instead of returning a
            // descriptor.
            return ParcelFileDescriptor.open(files.get((int) Long.parseLong(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Polls up to 200 times, each round running queued main-looper work and then sleeping 20 ms so
     * background threads can progress, about four seconds at most; it returns quietly on timeout,
     * so callers assert afterwards.
     */
    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void picksTwoPicturesFromAnAlbumAndReturnsThem() throws Exception {
        Media.files.clear();
        for (int i = 0; i < 3; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A 20 × 20 PNG so each file decodes as a real picture.
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Media.files.add(f);
        }
        // "media" is the MediaStore authority, so the activity's queries and opens on MediaStore
        // image Uris reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // Granted ahead so a check for this permission succeeds without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectImagesActivity.class)
                .putExtra("frame_number", 2).putExtra("pic_frame_count", 3).putExtra("frame_count", 0);
        ActivityController<SelectImagesActivity> controller = Robolectric.buildActivity(SelectImagesActivity.class, intent).setup();

        ListView albums = controller.get().findViewById(R.id.listViewImageFolders);
        // Loading the albums takes more than one looper pass, so wait until both entries are
        // there.
        settle(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 2);
        assertEquals(2, albums.getAdapter().getCount());
        // Position 0 is "Camera", the first album built from the rows.
        albums.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // turning the device in an album recreates the screen, which opens the albums again
        controller.recreate();
        SelectImagesActivity activity = controller.get();
        ListView turned = activity.findViewById(R.id.listViewImageFolders);
        // The recreated activity builds a new list, so wait for it to load again.
        settle(() -> turned.getAdapter() != null && turned.getAdapter().getCount() == 2);
        turned.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gallery_grid);
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.titleActionBar)).getText().toString());
        // Only img0 and img1 belong to "Camera".
        assertEquals(2, grid.getAdapter().getCount());

        // One picture picked while this setup needs two, so Done must refuse.
        grid.performItemClick(null, 0, 0);
        activity.findViewById(R.id.doneLayout).performClick();
        assertEquals("Please select 2 images", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        // The second picture reaches the required count.
        grid.performItemClick(null, 1, 1);
        assertEquals("DONE", ((TextView) activity.findViewById(R.id.tvImageCount)).getText().toString());
        activity.findViewById(R.id.doneLayout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> picked = shadowOf(activity).getResultIntent().getStringArrayListExtra("imagePathList");
        assertEquals(2, picked.size());
        // The result holds the MediaStore content Uri for row id 1, not the file path from the
        // cursor's path column.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", picked.get(0));
        assertTrue(activity.isFinishing());
    }
}
