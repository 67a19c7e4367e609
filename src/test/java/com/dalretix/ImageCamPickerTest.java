/*
 * Runs the multiple pick end to end under Robolectric with native graphics. A helper writes solid
 * blue JPEGs with chosen EXIF orientations, and their file Uris go to ImageCamPicker. A
 * MultipleImagePick callback collects the output Uris while the test pumps the main looper. Each
 * output is then decoded and checked for where it was written and for its width and height.
 */
package com.dalretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The collage's multiple pick as FramesActivity runs it: picked Uris in, compressed files out through MultipleImagePick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCamPickerTest {

    /**
     * Writes a width by height JPEG at quality 95 into the activity's files dir. It then reopens
     * the file with ExifInterface so the orientation tag is saved inside it; orientation is the
     * String.valueOf of an ExifInterface constant.
     */
    private File jpeg(AppCompatActivity activity, String name, int width, int height, String orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The EXIF edit must come after the stream is closed, since ExifInterface rewrites the
        // finished file in place.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.saveAttributes();
        return file;
    }

    @Test
    public void picturesComeBackCompressedToAtMost1280AndTurnedByTheirExif() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<String> picked = new ArrayList<>();
        // 40x20 tagged rotate-90 should come back turned to 20x40.
        picked.add(Uri.fromFile(jpeg(activity, "a.jpg", 40, 20, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90))).toString());
        picked.add(Uri.fromFile(jpeg(activity, "b.jpg", 30, 10, String.valueOf(ExifInterface.ORIENTATION_NORMAL))).toString());
        // 2000x1000 is over the limit: the long side goes to 1280 and the short to 1000 * 1280 /
        // 2000 = 640.
        picked.add(Uri.fromFile(jpeg(activity, "c.jpg", 2000, 1000, String.valueOf(ExifInterface.ORIENTATION_NORMAL))).toString());

        List<String> chosen = new ArrayList<>();
        ImageCamPicker camPicker = new ImageCamPicker(activity.getApplicationContext(), activity);
        camPicker.handleImageRequestTestMultiple1(picked);
        camPicker.setImagePickerCallback((ImageCamPickCallback.MultipleImagePick) chosen::addAll);
        // Up to 200 rounds of running queued main-looper work and sleeping 20 ms, about 4 s. The
        // loop ends as soon as the callback fills chosen.
        for (int i = 0; i < 200 && chosen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The outputs are compared by index below, so they must arrive in pick order.
        assertEquals(3, chosen.size());
        // at most 1280 px a side
        int[][] sizes = {{20, 40}, {30, 10}, {1280, 640}};
        for (int i = 0; i < 3; i++) {
            File out = new File(Uri.parse(chosen.get(i)).getPath());
            // The path is the failure message, so a miss shows which file was written outside the
            // cache dir.
            assertTrue(out.getPath(), out.getPath().startsWith(activity.getCacheDir().getPath()));
            Bitmap bitmap = BitmapFactory.decodeFile(out.getPath());
            assertNotNull(bitmap);
            assertEquals(sizes[i][0], bitmap.getWidth());
            assertEquals(sizes[i][1], bitmap.getHeight());
        }
    }
}
