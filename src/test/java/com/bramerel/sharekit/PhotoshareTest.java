/*
 * Robolectric tests of Photoshare, started with a 30 × 20 red PNG saved by saveTemp as data. The
 * picture must be shown at full size. Save must insert one MediaStore image row (PNG type, the
 * file's name) and write the file's exact bytes to it, then show the saved toast. Share must open
 * a chooser around ACTION_SEND whose stream is a readable content Uri yielding the same bytes.
 * Without data, the activity finishes with the error toast.
 */
package com.bramerel.sharekit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Photoshare as the editor and the collage share screen start it: a cache PNG from saveTemp as data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoshareTest {

    @Test
    public void showsSavesAndSharesThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The file's bytes become the reference for every later byte comparison.
        Uri uri = new SaveBitmapInStorage(app).saveTemp(bitmap, true);
        byte[] png = Files.readAllBytes(new File(uri.getPath()).toPath());

        Intent intent = new Intent(app, Photoshare.class);
        intent.setData(uri);
        intent.putExtra("NativeAdId", "YOUR_SHAREKIT_NATIVE_AD_UNIT_ID");
        Photoshare activity = Robolectric.buildActivity(Photoshare.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photoshare_image)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));

        // Save: one MediaStore image row with the picture's bytes
        ContentResolver resolver = activity.getContentResolver();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Robolectric's resolver stores nothing, so bytes written to the image Uri with id 1, the
        // one the insert below is expected to return, are captured here.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);
        activity.findViewById(R.id.photoshare_save).performClick();
        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(new File(uri.getPath()).getName(), values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // Equal bytes mean the file is copied as-is, not decoded and re-encoded.
        assertArrayEquals(png, written.toByteArray());
        assertEquals(app.getString(R.string.photoshare_saved), ShadowToast.getTextOfLatestToast());

        // Share: a chooser around ACTION_SEND whose stream is a content Uri another app can read
        Robolectric.buildContentProvider(FileProvider.class).create();
        activity.findViewById(R.id.photoshare_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Without the read grant the receiving app could not open the stream.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        try (InputStream in = resolver.openInputStream(stream)) {
            assertNotNull(in);
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            in.transferTo(read);
            assertArrayEquals(png, read.toByteArray());
        }
    }

    @Test
    public void noPictureClosesWithTheErrorMessage() {
        // LaunchActivityNew1 hands a null Uri when the stored picture is missing
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photoshare.class);
        // No data Uri is set, only the ad id.
        intent.putExtra("NativeAdId", "YOUR_NATIVE_PHOTO_SHARE_AD_UNIT_ID");
        Photoshare activity = Robolectric.buildActivity(Photoshare.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.some_err), ShadowToast.getTextOfLatestToast());
    }
}
