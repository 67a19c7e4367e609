/*
 * Tests the collage screen end to end. start opens a numbered layout with the choreographer
 * paused, pick answers the photo picker with generated PNGs, settle advances the looper until a
 * condition holds, and photo finds the picture view placed in a cell. The tests fill grid and
 * shape layouts, handle a wrong picture count, and drag, pinch and rotate a picture. They also use
 * the toolbar, edit a picture through ImageRemake, open the share screen, and check every grid
 * layout's cell geometry while each handle is dragged.
 */
package com.belrolor.picframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrolor.imageremaker.ImageRemake;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesActivityTest {

    /** Runs the main looper one frame on. The choreographer is paused: the subscription view's shine animation
     *  restarts itself for ever, so frames run only as the clock moves. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    static FramesActivity start(int layout) {
        // Paused before setup(), so even the first frames run only under frame().
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The frame_number extra chooses the layout the activity builds; the tests use 2 for two
        // cells and 8 for four.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FramesActivity.class).putExtra("frame_number", layout);
        FramesActivity activity = Robolectric.buildActivity(FramesActivity.class, intent).setup().get();
        frame();
        return activity;
    }

    static Uri picture(int color, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A PNG in the cache folder, turned into a file URI as a picker would return it.
        b.eraseColor(color);
        File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    static Uri[] pictures(int n) throws Exception {
        Uri[] uris = new Uri[n];
        // Each index gets its own colour, e.g. i = 2 gives rgb(80, 160, 90); all pictures are
        // 60x40.
        for (int i = 0; i < n; i++) uris[i] = picture(Color.rgb(40 * i, 200 - 20 * i, 90), 60, 40);
        return uris;
    }

    /** Answers the photo picker the activity opened with the given pictures. */
    static void pick(Activity activity, Uri... uris) {
        // Takes, and so removes, the latest launch recorded for a result; the assertion fails if
        // the activity launched none.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("picker opened", request);
        Intent data = new Intent();
        // All pictures go into the ClipData: the first as the initial item, the rest added after
        // it.
        ClipData clip = ClipData.newRawUri(null, uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        data.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 250 rounds, each moving the clock 20 ms and sleeping 20 ms of wall time for
        // background threads; it returns without error if the condition never holds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            frame();
            Thread.sleep(20);
        }
        frame();
    }

    static FramesActivity.SandboxView photo(ViewGroup cell) {
        // Searches from the last child, so the topmost picture view wins when a cell holds more
        // than one; null means the cell is empty.
        for (int i = cell.getChildCount() - 1; i >= 0; i--) {
            if (cell.getChildAt(i) instanceof FramesActivity.SandboxView) return (FramesActivity.SandboxView) cell.getChildAt(i);
        }
        return null;
    }

    /** Layout `layout` with every cell filled through the picker, opened from the cell `cellId`. */
    static FramesActivity filled(int layout, int cellId, int count, int lastCellId) throws Exception {
        FramesActivity activity = start(layout);
        // Tapping the cell opens the picker, and the count of pictures should match the layout's
        // cells; the wait ends once the last cell shows a picture.
        activity.findViewById(cellId).performClick();
        pick(activity, pictures(count));
        ViewGroup last = activity.findViewById(lastCellId);
        settle(() -> photo(last) != null);
        return activity;
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event at (x, y), recycled after dispatch because obtain takes it from a
        // shared pool.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void doubleTap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down, an up 50 ms later, and a second down 150 ms after the first, inside the
        // platform's 300 ms double-tap timeout; no closing up is sent.
        long[][] steps = {{t, MotionEvent.ACTION_DOWN}, {t + 50, MotionEvent.ACTION_UP}, {t + 150, MotionEvent.ACTION_DOWN}};
        for (long[] step : steps) {
            MotionEvent e = MotionEvent.obtain(t, step[0], (int) step[1], 10, 10, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    static Object field(Object o, String name) throws Exception {
        // Looks only at fields declared by the object's own class, not at inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void gridLayoutFillsEveryCellFromThePicker() throws Exception {
        // Layout 8 takes four pictures and layout 28 takes three; every cell must end up with a
        // picture view.
        FramesActivity activity = filled(8, R.id.frame1, 4, R.id.frame4);
        for (int id : new int[]{R.id.frame1, R.id.frame2, R.id.frame3, R.id.frame4}) {
            assertNotNull("cell filled", photo(activity.findViewById(id)));
        }
        FramesActivity three = filled(28, R.id.frame1, 3, R.id.frame3);
        for (int id : new int[]{R.id.frame1, R.id.frame2, R.id.frame3}) {
            assertNotNull("layout 28's cell filled", photo(three.findViewById(id)));
        }
        // The hint toast uses a custom view, so its text is read from the texttoast child.
        assertEquals("Double Tap on image to change or edit",
                ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.texttoast)).getText().toString());
    }

    @Test
    public void shapeLayoutsFillTheMaskAndTheCells() throws Exception {
        // Layout 37 has one masked cell filled from a single picture; layout 82 mixes four
        // rectangular cells with a mask cell.
        FramesActivity single = start(37);
        single.findViewById(R.id.maskFrame1).performClick();
        pick(single, pictures(1));
        ViewGroup mask = single.findViewById(R.id.maskFrame1);
        settle(() -> photo(mask) != null);
        assertNotNull("the heart holds the photo", photo(mask));

        FramesActivity multi = filled(82, R.id.frame1, 5, R.id.frame5);
        for (int id : new int[]{R.id.frame1, R.id.frame2, R.id.frame4, R.id.frame5, R.id.maskFrame}) {
            assertNotNull("cell filled", photo(multi.findViewById(id)));
        }
    }

    @Test
    public void wrongCountAlertsAndReopensThePicker() throws Exception {
        // Layout 2 wants exactly two pictures, so three bring up an alert naming that count.
        FramesActivity activity = start(2);
        activity.findViewById(R.id.frame1).performClick();
        pick(activity, pictures(3));
        frame();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Please select only 2 images", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        // peek leaves the new picker request in place; the cell stays empty because the wrong set
        // was rejected.
        assertNotNull("picker opened again", shadowOf(activity).peekNextStartedActivityForResult());
        assertEquals(null, photo(activity.findViewById(R.id.frame1)));

        // wrong count again, the alert closed with Back: a cell tap opens the picker
        pick(activity, pictures(3));
        frame();
        // After Back closes the alert, tapping another cell opens the picker.
        ShadowAlertDialog.getLatestDialog().onBackPressed();
        frame();
        activity.findViewById(R.id.frame2).performClick();
        assertNotNull("picker opened by a cell", shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void dragPinchRotateMoveThePictureAndHandlesResizeCells() throws Exception {
        FramesActivity activity = filled(2, R.id.frame1, 2, R.id.frame2);
        FramesActivity.SandboxView view = photo(activity.findViewById(R.id.frame1));
        // A drag of 20 px right and 30 px down; the picture's x position is expected to reach at
        // least 20.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 30, 40);
        touch(view, MotionEvent.ACTION_UP, 30, 40);
        Object position = field(view, "position");
        float x0 = (float) position.getClass().getMethod("getX").invoke(position);
        assertTrue("dragged", x0 >= 20);

        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
        a.x = 10; a.y = 10; b.x = 30; b.y = 10;
        // The two pointers start at (10,10) and (30,10), 20 px apart on a horizontal line; the
        // pointer-down action carries pointer index 1 shifted into its index bits.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, new MotionEvent.PointerCoords[]{a}, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        // Moving the second pointer to (10,50) makes the span 40 px, twice the first, and turns
        // the line between the pointers vertical, so scale reads 2 and angle is non-zero.
        b.x = 10; b.y = 50;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2, props, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals("pinched to twice the span", 2f, (float) field(view, "scale"), 0.01f);
        assertNotEquals("rotated", 0f, (float) field(view, "angle"), 0.01f);

        // View id 1 is the handle between the two cells; dragging it 40 px right widens frame1 and
        // narrows frame2.
        View handle = activity.findViewById(1);
        assertEquals(View.VISIBLE, handle.getVisibility());
        int before = activity.findViewById(R.id.frame1).getWidth();
        int before2 = activity.findViewById(R.id.frame2).getWidth();
        touch(handle, MotionEvent.ACTION_DOWN, 5, 5);
        touch(handle, MotionEvent.ACTION_MOVE, 45, 5);
        touch(handle, MotionEvent.ACTION_UP, 45, 5);
        frame();
        assertTrue("left cell grew", activity.findViewById(R.id.frame1).getWidth() > before);
        assertTrue("right cell shrank", activity.findViewById(R.id.frame2).getWidth() < before2);
    }

    @Test
    public void toolbarColourPatternBorderGridAndRatio() throws Exception {
        FramesActivity activity = filled(2, R.id.frame1, 2, R.id.frame2);
        RelativeLayout main = activity.findViewById(R.id.frame_layout);

        ((View) activity.findViewById(R.id.text_colortxt).getParent()).performClick();
        // The colour picker's OK applies its colour as the collage background, expected here to be
        // opaque green.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        assertEquals(0xff00FF00, ((ColorDrawable) main.getBackground()).getColor());

        ((View) activity.findViewById(R.id.text_patterntxt).getParent()).performClick();
        LinearLayout patterns = activity.findViewById(R.id.bg_gallery);
        assertEquals(View.VISIBLE, patterns.getVisibility());
        assertEquals(47, patterns.getChildCount());
        // The pattern tile with id 3 turns the background into a bitmap.
        patterns.findViewById(3).performClick();
        assertTrue(main.getBackground() instanceof BitmapDrawable);

        ((View) activity.findViewById(R.id.text_bordertxt).getParent()).performClick();
        SeekBar border = activity.findViewById(R.id.seekbar_border);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seekbarlayout).getVisibility());
        border.setProgress(20);
        // Border progress 20 gives each cell a 22 px left margin.
        assertEquals(22, ((RelativeLayout.LayoutParams) activity.findViewById(R.id.frame1).getLayoutParams()).leftMargin);

        ((View) activity.findViewById(R.id.text_gridtxt).getParent()).performClick();
        LinearLayout grids = activity.findViewById(R.id.llframes);
        assertEquals(View.VISIBLE, grids.getVisibility());
        // The grid tile with id 47 + 3 switches to a three-cell layout, and the two pictures
        // already chosen stay in the first two cells.
        grids.findViewById(47 + 3).performClick();
        settle(() -> photo(activity.findViewById(R.id.frame2)) != null);
        assertEquals(3, (int) field(activity, "mPicFrameCount"));
        assertNotNull("pictures kept", photo(activity.findViewById(R.id.frame1)));
        assertNotNull("pictures kept", photo(activity.findViewById(R.id.frame2)));

        ((View) activity.findViewById(R.id.text_ratiotxt).getParent()).performClick();
        LinearLayout ratios = activity.findViewById(R.id.frame_ratio_gallery);
        int width = main.getLayoutParams().width;
        // Ratio tile 1 keeps the width and sets the height to two thirds of it, within 2 px; for
        // example, 720 px wide gives 480 px high.
        ratios.findViewById(1).performClick();
        assertEquals("3:2", width, main.getLayoutParams().width);
        assertEquals("3:2", width * 2 / 3, main.getLayoutParams().height, 2);
    }

    @Test
    public void doubleTapEditReturnsTheEditedPictureAndChangeReopensThePicker() throws Exception {
        FramesActivity activity = filled(2, R.id.frame1, 2, R.id.frame2);
        final FramesActivity.SandboxView view = photo(activity.findViewById(R.id.frame1));
        doubleTap(view);
        // A double tap opens a popup whose first item launches the editor with three tools and
        // request code 5.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ViewGroup items = (ViewGroup) menu.getContentView();
        items.getChildAt(0).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageRemake.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(Arrays.asList("EFFECTS", "VINTAGE", "OVERLAY"), Arrays.asList(edit.intent.getStringArrayExtra("tool_title")));
        assertEquals(5, edit.requestCode);

        // imagePathList holds the cell pictures' paths, comma-separated in cell order, so index 0
        // is frame1 and index 1 is frame2.
        String before = android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getString("imagePathList", "");
        Uri edited = picture(Color.MAGENTA, 50, 50);
        // Result code 9 is what the editor returns on Done; the activity replaces the first
        // picture, keeps the second, and deletes the editor's file.
        shadowOf(activity).receiveResult(edit.intent, 9, new Intent().setData(edited));
        settle(() -> photo(activity.findViewById(R.id.frame1)) != view);
        String after = android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getString("imagePathList", "");
        assertNotEquals("first picture replaced", before.split(",")[0], after.split(",")[0]);
        assertEquals("second kept", before.split(",")[1], after.split(",")[1]);
        assertNotEquals("cell shows the returned picture", view, photo(activity.findViewById(R.id.frame1)));
        assertTrue("the editor's file is removed", !new File(edited.getPath()).exists());

        @SuppressWarnings("unchecked")
        java.util.List<Uri> temps = new java.util.ArrayList<>((java.util.List<Uri>) field(activity, "tempList"));
        assertTrue(new File(temps.get(0).getPath()).exists());

        doubleTap(photo(activity.findViewById(R.id.frame2)));
        frame();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        assertNotNull("picker opened", shadowOf(activity).getNextStartedActivityForResult());

        // Back finishes the activity and deletes every temporary picture collected so far.
        activity.onBackPressed();
        for (Uri temp : temps) assertTrue("temporary picture removed on exit", !new File(temp.getPath()).exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextOpensTheShareScreenWithTheCollage() throws Exception {
        // With empty cells, the Next button starts no activity; once the cells are filled, it
        // opens ShareActivity with the saved collage file as data.
        FramesActivity activity = start(2);
        ((View) activity.findViewById(R.id.txt_addpic).getParent()).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity = filled(2, R.id.frame1, 2, R.id.frame2);
        ((View) activity.findViewById(R.id.txt_addpic).getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getData().getPath()).length() > 0);
    }

    /** Every grid layout of the picker, as its case sizes it in a 720 px frame and as each handle is dragged 30 px
     *  and back: each cell inside the frame, none overlapping another or of 0-1 px, and no bare area beyond the borders. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void gridLayoutsPlaceEveryCellInsideTheFrameWithoutOverlap() throws Exception {
        // The qualifiers give a 360 dp xhdpi screen, 720 px wide.
        int[] grids = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27,
                31, 32, 33, 34, 35, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145};
        for (int layout : grids) {
            FramesActivity activity = start(layout);
            ViewGroup frame = activity.findViewById(R.id.frame_layout);
            int[] origin = new int[2], at = new int[2];
            frame.getLocationInWindow(origin);
            // child 0 is the grid, every later one a handle: each is dragged 30 px and back, the cells checked each time
            for (int step = 0; step < 2 * frame.getChildCount() - 1; step++) {
                // (step + 1) / 2 maps steps 1 and 2 to handle 1 and steps 3 and 4 to handle 2; odd
                // steps move +30 and even steps -30, so with three children the steps run 0 to 4.
                View handle = frame.getChildAt((step + 1) / 2);
                int d = step % 2 == 1 ? 30 : -30;
                if (step > 0) {
                    touch(handle, MotionEvent.ACTION_DOWN, 0, 0);
                    touch(handle, MotionEvent.ACTION_MOVE, d, d);
                    touch(handle, MotionEvent.ACTION_UP, d, d);
                    frame();
                }
                // The activity reports its cell count, and the cells are found by the resource
                // names frame1 to frameN.
                Rect[] cells = new Rect[(int) field(activity, "mFrameNumber")];
                long area = 0;
                for (int i = 0; i < cells.length; i++) {
                    View cell = activity.findViewById(activity.getResources().getIdentifier("frame" + (i + 1), "id", activity.getPackageName()));
                    cell.getLocationInWindow(at);
                    // Cell rectangles are taken relative to the frame's position in the window, so
                    // they compare directly with the frame's own bounds.
                    cells[i] = new Rect(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + cell.getWidth(), at[1] - origin[1] + cell.getHeight());
                    area += (long) cell.getWidth() * cell.getHeight();
                    String where = "layout " + layout + (step > 0 ? " handle " + handle.getId() + " moved " + d : "") + " cell " + (i + 1) + " " + cells[i];
                    assertTrue(where + " inside", new Rect(0, 0, frame.getWidth(), frame.getHeight()).contains(cells[i]));
                    assertTrue(where + " not empty", cells[i].width() > 1 && cells[i].height() > 1);
                    // Rect.intersects counts only a shared area, so cells that merely touch at an
                    // edge pass.
                    for (int j = 0; j < i; j++) assertTrue(where + " overlaps " + cells[j], !Rect.intersects(cells[i], cells[j]));
                }
                // The cells must cover more than 85% of the frame; for a 720 x 720 frame, that
                // means more than 440,640 square px.
                assertTrue("layout " + layout + " leaves a bare area", area > 0.85 * frame.getWidth() * frame.getHeight());
            }
        }
    }
}
