/*
 * Drives EraserActivity and ImageMerseActivity under Robolectric with native graphics. It checks
 * the pixels of the bitmaps their ImageViews show, their toasts and dialogs, and the intents they
 * start. The static helpers chain together: openEraser builds and shows the eraser on a picture
 * Uri and settles, and editOriginal then picks the untouched picture and Done. stroke and magicTap
 * send touch events and settle before any pixel is read. settle and waitFor are how background
 * task results reach the assertions.
 */
package com.belrolor.erasebackground.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrolor.erasebackground.R;
import com.belrolor.erasebackground.ml.DeeplabModel;
import com.belrolor.ucrop.UCropLocalTest;
import com.bramerel.sharekit.Photoshare;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {

    /**
     * Polls up to 200 rounds, each draining the main looper and then sleeping 50 ms, so about 10 s
     * of real time without moving the looper's clock. The last idle lets a result posted during
     * the final sleep still count before the assertion fails the test.
     */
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
        // A one-element array, because the anonymous task and the lambda may only capture
        // effectively final locals yet must share a changing flag.
        boolean[] done = {false};
        // On AsyncTask's default serial executor, this empty task starts only after every earlier
        // task's background work. Its onPostExecute is queued on the main looper after theirs, so
        // done[0] turning true means their results were delivered.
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

    /**
     * Assumes an ImageView holding a BitmapDrawable: any other drawable throws ClassCastException,
     * and no drawable throws NullPointerException.
     */
    static Bitmap shown(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    /** The eraser as the hub opens it with the crop's output, once its pictures are loaded. */
    static EraserActivity openEraser() throws Exception {
        // The tests rely on this picture being white at (5, 5) and red at (100, 75).
        return openEraser(Uri.fromFile(UCropLocalTest.figurePicture(RuntimeEnvironment.getApplication().getCacheDir())));
    }

    static EraserActivity openEraser(Uri picture) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class).setData(picture);
        // visible() attaches the window so the views are laid out with real sizes and an image
        // matrix, which stroke and the zoom test read; settle then waits for the loading tasks.
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, intent).setup().visible().get();
        settle();
        return eraser;
    }

    /** The eraser on the untouched picture: "Original", then Done. */
    static EraserActivity editOriginal() throws Exception {
        return editOriginal(openEraser());
    }

    static EraserActivity editOriginal(EraserActivity eraser) {
        eraser.findViewById(R.id.reset_new).performClick();
        eraser.findViewById(R.id.done_new).performClick();
        // Moves the looper's clock two seconds so that work Done posts with a delay has run before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return eraser;
    }

    /** A finger drag over the bitmap row y from x0 to x1, the finger held offset px below it. */
    static void stroke(EraserActivity eraser, int y, int x0, int x1, int offset) throws InterruptedException {
        // m holds the image matrix's scale (m[0], m[4]) and translation (m[2], m[5]), so bitmap x
        // maps to view x as m[2] + x * m[0]; with scale 2 and translation 10, bitmap x 60 becomes
        // view x 130. The offset is added after mapping, so it counts in view pixels.
        View front = eraser.findViewById(R.id.front_iv);
        float[] m = new float[9];
        ((ImageView) front).getImageMatrix().getValues(m);
        long t = SystemClock.uptimeMillis();
        float vy = m[5] + y * m[4] + offset;
        front.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, m[2] + x0 * m[0], vy, 0));
        // One move every 10 bitmap pixels, with event time t + x so times rise; for x0 = 20 and x1
        // = 180 that is 16 moves at x = 30 … 180, then the UP at time t + 190.
        for (int x = x0 + 10; x <= x1; x += 10) {
            front.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, m[2] + x * m[0], vy, 0));
        }
        front.dispatchTouchEvent(MotionEvent.obtain(t, t + x1 + 10, MotionEvent.ACTION_UP, m[2] + x1 * m[0], vy, 0));
        settle();
    }

    /**
     * A single-pointer event whose down and event times match; x and y are the view's own
     * coordinates, with none of stroke's image-matrix mapping.
     */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Taps the magic tool at bitmap pixel (x, y) and returns its picture once the fill is done. */
    static Bitmap magicTap(EraserActivity eraser, int x, int y) throws InterruptedException {
        // The MagicTool is the first child of magictool_layout, and it receives x and y exactly as
        // given.
        EraserActivity.MagicTool tool = (EraserActivity.MagicTool) ((ViewGroup) eraser.findViewById(R.id.magictool_layout)).getChildAt(0);
        touch(tool, MotionEvent.ACTION_DOWN, x, y);
        touch(tool, MotionEvent.ACTION_UP, x, y);
        settle();
        return tool.getimage();
    }

    /**
     * Without an initialised DeeplabModel, auto leaves the preview fully transparent and Done only
     * toasts. "Original" restores the red figure, and Done then swaps auto_manual for the editing
     * panel showing that picture in front_iv.
     */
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

        // undo stops at the picture loaded by the last Done, not at the empty cut-out beneath
        ((SeekBar) eraser.findViewById(R.id.cursor_seek)).setProgress(0);
        // The first undo reverts this stroke; the second finds no earlier snapshot and only
        // toasts.
        stroke(eraser, 75, 20, 180, 0);
        eraser.findViewById(R.id.undoimage).performClick();
        eraser.findViewById(R.id.undoimage).performClick();
        assertEquals("Can't undo more.", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, shown(eraser.findViewById(R.id.front_iv)).getPixel(100, 75));
    }

    /**
     * With the cursor seek at 40 and the finger 40 px below row 75, the erase lands on row 75, not
     * under the finger at 115. The same stroke in repair mode paints row 75 red again from the
     * original.
     */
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

    /**
     * The band is 255 − 240 = 15 below white in each channel. Tolerance 10 therefore clears only
     * the white area reached from the tap at (5, 100), including the corner (195, 145), while
     * tolerance 25 takes the band as well; the red disc stays both times.
     */
    @Test
    public void magicClearsLikeColoursWithinTheThresholdAndUndoRestores() throws Exception {
        // white, a light grey band 15 levels darker along the top, a red disc
        Bitmap bmp = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(240, 240, 240));
        canvas.drawRect(0, 0, 200, 20, paint);
        paint.setColor(Color.RED);
        canvas.drawCircle(100, 75, 50, paint);
        // Written to a PNG file so it opens through the same Uri path as the other tests'
        // pictures.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "band.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EraserActivity eraser = editOriginal(openEraser(Uri.fromFile(file)));
        eraser.findViewById(R.id.magic).performClick();
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.threshold_layout).getVisibility());
        SeekBar threshold = eraser.findViewById(R.id.threshold_seek);

        threshold.setProgress(5);    // tolerance 10
        Bitmap filled = magicTap(eraser, 5, 100);
        assertEquals(0, Color.alpha(filled.getPixel(195, 145)));
        assertEquals(Color.rgb(240, 240, 240), filled.getPixel(5, 5));
        assertEquals(Color.RED, filled.getPixel(100, 75));

        // Undo restores the MagicTool's own picture as well, which the next tap then fills afresh.
        eraser.findViewById(R.id.undoimage).performClick();
        EraserActivity.MagicTool tool = (EraserActivity.MagicTool) ((ViewGroup) eraser.findViewById(R.id.magictool_layout)).getChildAt(0);
        assertEquals(Color.WHITE, tool.getimage().getPixel(195, 145));

        threshold.setProgress(20);   // tolerance 25: the band goes too
        filled = magicTap(eraser, 5, 100);
        assertEquals(0, Color.alpha(filled.getPixel(5, 5)));
        assertEquals(Color.RED, filled.getPixel(100, 75));
    }

    /**
     * Two pointers start 180 px apart around the centre and each moves out 6 px per step, so after
     * ten steps they are 300 px apart, a ratio of about 1.67; the test asks only for a scale above
     * 1.2. Zooming leaves the bitmap's pixels alone and adds no undo snapshot.
     */
    @Test
    public void zoomPansAndZoomsWithoutDrawing() throws Exception {
        EraserActivity eraser = editOriginal();
        eraser.findViewById(R.id.zoom).performClick();
        View front = eraser.findViewById(R.id.front_iv);
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids 0 and 1; the first keeps the default 0.
        props[1].id = 1;
        float cx = front.getWidth() / 2f, cy = front.getHeight() / 2f;
        touch(front, MotionEvent.ACTION_DOWN, cx - 90, cy);
        for (int i = 0; i <= 10; i++) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = cx - 90 - 6 * i;
            coords[1].x = cx + 90 + 6 * i;
            coords[0].y = coords[1].y = cy;
            // The first event puts the second pointer down, its index 1 shifted into the action's
            // pointer-index bits; the rest are two-pointer MOVEs 20 ms apart.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            front.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        touch(front, MotionEvent.ACTION_UP, cx + 150, cy);
        settle();

        assertTrue(((ImageViewTouchBase) front).getScale() > 1.2f);
        Bitmap shown = shown(front);
        assertEquals(Color.RED, shown.getPixel(100, 75));
        assertEquals(Color.WHITE, shown.getPixel(5, 75));
        eraser.findViewById(R.id.undoimage).performClick();
        assertEquals("Can't undo more.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Eight 6 px strokes erase rows 10 to 115, 15 px apart. Five undos step back from the state
     * after stroke 8 to the state after stroke 3, and the sixth is refused, so rows 10, 25 and 40
     * stay erased while row 55 is red again.
     */
    @Test
    public void undoStepsBackAtMostSixAndResetRebuilds() throws Exception {
        EraserActivity eraser = editOriginal();
        ((SeekBar) eraser.findViewById(R.id.cursor_seek)).setProgress(0);
        ((SeekBar) eraser.findViewById(R.id.brush_size)).setProgress(1);   // brush 6 px
        int[] rows = {10, 25, 40, 55, 70, 85, 100, 115};
        for (int row : rows) {
            stroke(eraser, row, 20, 180, 0);
        }
        View front = eraser.findViewById(R.id.front_iv);
        assertEquals(0, Color.alpha(shown(front).getPixel(100, 115)));
        for (int i = 0; i < 5; i++) {
            eraser.findViewById(R.id.undoimage).performClick();
        }
        // Clears the toasts so far, so the assertion can only see a toast from the sixth click.
        ShadowToast.reset();
        eraser.findViewById(R.id.undoimage).performClick();
        assertEquals("Can't undo more.", ShadowToast.getTextOfLatestToast());
        // six snapshots kept: back to the third stroke, the first two stay erased
        Bitmap undone = shown(front);
        assertEquals(0, Color.alpha(undone.getPixel(100, 10)));
        assertEquals(0, Color.alpha(undone.getPixel(100, 40)));
        assertEquals(Color.RED, undone.getPixel(100, 55));

        // Reset asks first: the positive button confirms, and idle runs what the click posted
        // before the rebuilt picture is read.
        eraser.findViewById(R.id.reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap reset = shown(front);
        assertEquals(Color.WHITE, reset.getPixel(100, 10));
        assertEquals(Color.RED, reset.getPixel(100, 75));
    }

    /**
     * Clearing the white from the corner leaves the red figure as the cut-out, which Done saves to
     * a file passed to ImageMerseActivity as the intent's data. There, the third background swatch
     * is chosen and the sandbox child is dragged by (60, 30) in two moves. Saving then hands
     * Photoshare a file with red at the drag's end point and the swatch colour at (cx − 30, cy)
     * and in the corner.
     */
    @Test
    public void doneSavesTheCutOutAndTheMergeScreenHandsTheMergedPictureToPhotoshare() throws Exception {
        EraserActivity eraser = editOriginal();
        eraser.findViewById(R.id.magic).performClick();
        magicTap(eraser, 5, 5);
        eraser.findViewById(R.id.done).performClick();
        settle();
        Intent next = shadowOf(eraser).getNextStartedActivity();
        assertEquals(ImageMerseActivity.class.getName(), next.getComponent().getClassName());
        Bitmap cutout = BitmapFactory.decodeFile(next.getData().getPath());
        assertEquals(0, Color.alpha(cutout.getPixel(5, 5)));
        assertEquals(Color.RED, cutout.getPixel(100, 75));

        ImageMerseActivity merse = Robolectric.buildActivity(ImageMerseActivity.class, next).setup().visible().get();
        ViewGroup frame = merse.findViewById(R.id.merse_frame);
        ViewGroup colours = merse.findViewById(R.id.merse_backgrounds);
        colours.getChildAt(2).performClick();
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
        View sandbox = frame.getChildAt(0);
        int cx = frame.getWidth() / 2, cy = frame.getHeight() / 2;
        touch(sandbox, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sandbox, MotionEvent.ACTION_MOVE, cx + 30, cy + 15);
        touch(sandbox, MotionEvent.ACTION_MOVE, cx + 60, cy + 30);
        touch(sandbox, MotionEvent.ACTION_UP, cx + 60, cy + 30);
        assertEquals(View.GONE, colours.getVisibility());
        merse.findViewById(R.id.merse_save).performClick();

        Intent share = shadowOf(merse).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        Bitmap merged = BitmapFactory.decodeFile(share.getData().getPath());
        assertEquals(Color.RED, merged.getPixel(cx + 60, cy + 30));
        assertEquals(0xFF1565C0, merged.getPixel(cx - 30, cy));
        assertEquals(0xFF1565C0, merged.getPixel(2, 2));

        // no back interstitial loaded: back leaves at once
        merse.onBackPressed();
        assertTrue(merse.isFinishing());
    }

    /**
     * An unreadable file gives no picture, so Done toasts instead of going on. Back opens the
     * Confirm dialog each time: btnNo keeps the eraser open and btnYes finishes it.
     */
    @Test
    public void backAsksBeforeLeavingAndAnUnreadablePictureGivesNothingToEdit() throws Exception {
        EraserActivity eraser = openEraser(Uri.fromFile(new File("/nonexistent/picture.png")));
        eraser.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Confirm", ((TextView) ask.findViewById(R.id.progressDialogText)).getText().toString());
        ask.findViewById(R.id.btnNo).performClick();
        assertFalse(eraser.isFinishing());

        eraser.findViewById(R.id.done_new).performClick();
        assertEquals("Final image is null", ShadowToast.getTextOfLatestToast());

        eraser.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(eraser.isFinishing());
    }
}
