/*
 * Robolectric tests of the crop flow. UCropLocal's builder, with source aspect ratio and a 100 ×
 * 100 cap, starts UCropActivity from a plain activity. The test reruns that captured intent itself
 * and presses Done or Cancel, or gives it a source file that does not exist. Done writes a 100 ×
 * 75 crop and returns its Uri. Cancel returns RESULT_CANCELED with no data, and the missing source
 * gives RESULT_ERROR with a FileNotFoundException; neither writes the output file.
 */
package com.belrolor.ucrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UCropLocalTest {

    /** A red disc on a white 200 × 150 picture, written as PNG. */
    public static File figurePicture(File dir) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // The disc covers x 50 to 150 and y 25 to 125, so the corners stay white.
        canvas.drawCircle(100, 75, 50, paint);
        File file = new File(dir, "figure.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Robolectric records a started activity without launching it, so the captured intent is built
     * into a UCropActivity here; visible() attaches its window so views get laid out, and idle()
     * runs the picture loading queued on the main looper.
     */
    private UCropActivity openCrop(File source, File destination) {
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        UCropLocal.of(Uri.fromFile(source), Uri.fromFile(destination))
                .useSourceImageAspectRatio()
                .withMaxResultSize(100, 100)
                .start(hub);
        ShadowActivity.IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        // Request code under which the caller's onActivityResult will see the crop result.
        assertEquals(69, request.requestCode);
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    @Test
    public void doneWritesTheCropWithinTheMaxSizeAndReturnsItsUri() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File out = new File(dir, "cache_img_name1.png");
        UCropActivity crop = openCrop(figurePicture(dir), out);

        crop.findViewById(com.belrolor.erasebackground.R.id.ucrop_done).performClick();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri output = UCropLocal.getOutput(shadowOf(crop).getResultIntent());
        assertEquals(Uri.fromFile(out), output);
        // The 200 × 150 source is scaled by 0.5 to fit 100 × 100, giving 100 × 75.
        Bitmap result = BitmapFactory.decodeFile(out.getPath());
        // the whole 200 × 150 picture (source ratio) scaled down to fit 100 × 100
        assertEquals(100, result.getWidth());
        assertEquals(75, result.getHeight());
        // Output (50, 37) maps back to source (100, 74), inside the disc; (2, 2) maps to (4, 4), a
        // white corner.
        assertEquals(Color.RED, result.getPixel(50, 37));
        assertEquals(Color.WHITE, result.getPixel(2, 2));
    }

    @Test
    public void cancelReturnsNoOutputAndAnUnreadablePictureReturnsTheError() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File out = new File(dir, "cache_img_name2.png");
        UCropActivity crop = openCrop(figurePicture(dir), out);
        crop.findViewById(com.belrolor.erasebackground.R.id.ucrop_cancel).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // Cancel sets no result intent, so no output Uri can be read.
        assertNull(shadowOf(crop).getResultIntent());
        assertFalse(out.exists());

        // Same output file as before; the activity finishes itself during setup because the source
        // cannot be opened.
        UCropActivity broken = openCrop(new File(dir, "missing.png"), out);
        assertTrue(broken.isFinishing());
        assertEquals(UCropLocal.RESULT_ERROR, shadowOf(broken).getResultCode());
        Intent data = shadowOf(broken).getResultIntent();
        assertTrue(UCropLocal.getError(data) instanceof FileNotFoundException);
        assertFalse(out.exists());
    }
}
