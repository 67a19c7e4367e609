package com.belrolor.erasebackground.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.ml.DeeplabModel;
import com.belrolor.ucrop.UCropLocalTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the AsyncTasks queued so far (one serial executor) and their results. */
    static void settle() throws InterruptedException {
        boolean[] done = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                done[0] = true;
            }
        }.execute();
        waitFor(() -> done[0]);
    }

    static Bitmap shown(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    /** The eraser as the hub opens it with the crop's output, once its pictures are loaded. */
    static EraserActivity openEraser() throws Exception {
        File picture = UCropLocalTest.figurePicture(RuntimeEnvironment.getApplication().getCacheDir());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class).setData(Uri.fromFile(picture));
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, intent).setup().visible().get();
        settle();
        return eraser;
    }

    /** The eraser on the untouched picture: "Original", then Done. */
    static EraserActivity editOriginal() throws Exception {
        EraserActivity eraser = openEraser();
        eraser.findViewById(R.id.reset_new).performClick();
        eraser.findViewById(R.id.done_new).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return eraser;
    }

    /** A finger drag over the bitmap row y from x0 to x1, the finger held offset px below it. */
    static void stroke(EraserActivity eraser, int y, int x0, int x1, int offset) throws InterruptedException {
        View front = eraser.findViewById(R.id.front_iv);
        float[] m = new float[9];
        ((ImageView) front).getImageMatrix().getValues(m);
        long t = SystemClock.uptimeMillis();
        float vy = m[5] + y * m[4] + offset;
        front.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, m[2] + x0 * m[0], vy, 0));
        for (int x = x0 + 10; x <= x1; x += 10) {
            front.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, m[2] + x * m[0], vy, 0));
        }
        front.dispatchTouchEvent(MotionEvent.obtain(t, t + x1 + 10, MotionEvent.ACTION_UP, m[2] + x1 * m[0], vy, 0));
        settle();
    }

    @Test
    public void originalIsEditedAndAutoEraseFindsNothingWithoutTheModel() throws Exception {
        EraserActivity eraser = openEraser();
        ImageView preview = eraser.findViewById(R.id.original);
        assertEquals(Color.RED, shown(preview).getPixel(100, 75));
        assertFalse(DeeplabModel.getInstance().isInitialized());

        // auto: segmentation found nothing, so the cut-out is empty and Done refuses it
        eraser.findViewById(R.id.auto_new).performClick();
        assertEquals(0, Color.alpha(shown(preview).getPixel(100, 75)));
        eraser.findViewById(R.id.done_new).performClick();
        assertEquals("Face not detected please select other image", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, eraser.findViewById(R.id.eraser).getVisibility());

        // original: the untouched picture, and Done opens the editing panel on it
        eraser.findViewById(R.id.reset_new).performClick();
        assertEquals(Color.RED, shown(preview).getPixel(100, 75));
        eraser.findViewById(R.id.done_new).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.eraser).getVisibility());
        assertEquals(View.INVISIBLE, eraser.findViewById(R.id.auto_manual).getVisibility());
        Bitmap editing = shown(eraser.findViewById(R.id.front_iv));
        assertEquals(Color.RED, editing.getPixel(100, 75));
        assertEquals(Color.WHITE, editing.getPixel(5, 5));
    }

    @Test
    public void eraseUnderTheCursorThenRepairFromTheOriginal() throws Exception {
        EraserActivity eraser = editOriginal();
        ((SeekBar) eraser.findViewById(R.id.cursor_seek)).setProgress(40);
        ((SeekBar) eraser.findViewById(R.id.brush_size)).setProgress(15);   // brush 20 px
        stroke(eraser, 75, 60, 140, 40);
        Bitmap erased = shown(eraser.findViewById(R.id.front_iv));
        assertEquals(0, Color.alpha(erased.getPixel(100, 75)));
        assertEquals(Color.RED, erased.getPixel(100, 90));    // outside the 20 px brush
        assertEquals(Color.RED, erased.getPixel(100, 115));   // under the finger, 40 px below

        eraser.findViewById(R.id.repair).performClick();
        stroke(eraser, 75, 60, 140, 40);
        eraser.findViewById(R.id.erase).performClick();
        assertEquals(Color.RED, shown(eraser.findViewById(R.id.front_iv)).getPixel(100, 75));
    }
}
