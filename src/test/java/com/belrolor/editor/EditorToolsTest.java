/*
 * Exercises the editor's tool panels under Robolectric: crop ratios and Done, focus blur, text
 * stickers with colour and font, adjust sliders, and the live filter list. Each test launches the
 * editor with ALL tools, clicks a tool and works its controls. It then checks live state, such as
 * the crop rectangle, GPU filter fields read by reflection, or drawn pixels, or else the bitmap
 * shown after Done. Pixel checks depend on the known layout of the test pictures and use tolerant
 * helpers (sharp, count, colors) to classify samples instead of matching exact values.
 */
package com.belrolor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.belrolor.editor.activities.EditorActivity;
import com.belrolor.editor.util.GPUImageFilterTools;
import com.isseiaoki.simplecropview.CropImageView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** The crop, focus, text, adjust and filter tools opened from the editor. */
public class EditorToolsTest extends EditorTestBase {

    /**
     * Width over height; a zero-height rectangle gives infinity, not an exception, because this is
     * float division.
     */
    private static float ratio(RectF r) {
        return r.width() / r.height();
    }

    @Test
    public void cropRatiosAndDoneShowTheCroppedPicture() throws Exception {
        EditorActivity editor = editor(picture("crop.png", 300, 150).getPath(), ALL);
        Bitmap before = shown(editor);
        editor.findViewById(R.id.text_crop).performClick();
        idle();
        CropImageView crop = editor.findViewById(R.id.cropImageView);
        // Each ratio button reshapes the crop frame, and each ratio is checked to within 0.02.
        editor.findViewById(R.id.text_crop_16_9).performClick();
        assertEquals(16f / 9f, ratio(crop.getActualCropRect()), 0.02f);
        editor.findViewById(R.id.insta_story).performClick();
        assertEquals(9f / 16f, ratio(crop.getActualCropRect()), 0.02f);
        editor.findViewById(R.id.text_crop_header).performClick();
        assertEquals(3f, ratio(crop.getActualCropRect()), 0.02f);
        // The square ratio is chosen last, so Done's output has a known shape.
        editor.findViewById(R.id.text_crop_1_1).performClick();
        assertEquals(1f, ratio(crop.getActualCropRect()), 0.02f);
        editor.findViewById(R.id.img_crop_done).performClick();
        idle();
        Bitmap after = shown(editor);
        // For the 300x150 picture, which is wider than tall, a square crop is limited by the
        // height, so both sides of the result come to the original height within 1 px.
        assertEquals(before.getHeight(), after.getWidth(), 1);
        assertEquals(before.getHeight(), after.getHeight(), 1);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btn_share).getVisibility());
        // After Done, Share is visible again and the crop tool is enabled again.
        assertTrue(editor.findViewById(R.id.text_crop).isEnabled());
    }

    /** 8 px black and white columns. */
    private File stripes() throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        // Paint defaults to opaque black, so black columns cover x 0–8, 16–24, 32–40 and so on,
        // with white columns between.
        for (int x = 0; x < 200; x += 16) c.drawRect(x, 0, x + 8, 200, p);
        // The fixed name means a second call overwrites the same file.
        File f = new File(app.getFilesDir(), "stripes.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Counts as sharp when the pixel stays near pure black (below 40) or pure white (above 215);
     * blurring the stripes pulls them toward mid grey, and an even mix gives about 127.
     */
    private static boolean sharp(Bitmap b, float x, float y) {
        int v = brightness(b.getPixel((int) x, (int) y));
        return v < 40 || v > 215;
    }

    /**
     * Renders the view at its laid-out size into a new bitmap; an unlaid view with zero size makes
     * createBitmap throw.
     */
    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void focusKeepsTheTouchedAreaSharpAndBlursTheRest() throws Exception {
        EditorActivity editor = editor(stripes().getPath(), ALL);
        editor.findViewById(R.id.text_focus).performClick();
        idle();
        View photo = editor.findViewById(R.id.blur_photo);
        View layout = editor.findViewById(R.id.blur_layout_photo);
        // The blur layer appears only after background work, so the test waits until layout_blur
        // has a child.
        waitFor(() -> ((android.view.ViewGroup) editor.findViewById(R.id.layout_blur)).getChildCount() > 0);
        int w = layout.getWidth();
        // s converts picture pixels into view pixels; for example, a 1080 px wide layout gives s =
        // 5.4.
        float s = w / 200f;
        // middles of a black column near the left and of one at the centre, in view pixels
        float left = 28 * s, mid = 100 * s, top = 20 * s;
        // Puts the focus point on the picture centre, x 100, inside the black column that spans
        // 96–104.
        tap(photo, mid, mid);

        // Linear mode keeps a horizontal band through the tap sharp, so the left sample at the
        // same height stays sharp while the sample above it at y 20 is blurred.
        editor.findViewById(R.id.text_blur_linear).performClick();
        Bitmap linear = draw(layout);
        assertTrue(sharp(linear, mid, mid));
        assertTrue("band across", sharp(linear, left, mid));
        assertTrue(!sharp(linear, mid, top));

        // Round mode keeps only a circle around the tap, so the same left sample, 72 picture px
        // away, must be blurred in the saved result.
        editor.findViewById(R.id.text_blur_round).performClick();
        editor.findViewById(R.id.img_blur_done).performClick();
        // Done finishes its work off the main thread; Share becoming visible marks that the new
        // picture is shown.
        waitFor(() -> editor.findViewById(R.id.btn_share).getVisibility() == View.VISIBLE);
        Bitmap result = shown(editor);
        // The result is exactly as wide as the blur layout, so the view-pixel coordinates above
        // index it directly.
        assertEquals(w, result.getWidth());
        assertTrue(sharp(result, mid, mid));
        assertTrue("outside the circle", !sharp(result, left, mid));
        assertTrue(!sharp(result, mid, top));
    }

    @Test
    public void textStickerTakesColourAndFontAndIsBakedIn() throws Exception {
        EditorActivity editor = editor(picture("text.png", 300, 300).getPath(), ALL);
        Bitmap before = shown(editor);
        editor.findViewById(R.id.text_text).performClick();
        idle();
        editor.findViewById(R.id.text_new).performClick();
        ((EditText) editor.findViewById(R.id.edit_text)).setText("HELLO");
        // sticker_view1 is the text tool's sticker view, separate from the sticker_view that image
        // stickers use.
        StickerView stickers = editor.findViewById(R.id.sticker_view1);
        // A snapshot of the text in its starting colour, for comparison after the picker tap.
        Bitmap white = draw(stickers);

        editor.findViewById(R.id.text_color).performClick();
        View picker = editor.findViewById(R.id.color_hpicker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        tap(picker, picker.getWidth() / 7f, picker.getHeight() / 2f);   // red
        Bitmap red = draw(stickers);
        // colors reports only white and red, so a changed set together with red appearing shows
        // the text was recoloured.
        assertNotEquals(colors(white), colors(red));
        assertTrue(colors(red).contains("red"));

        editor.findViewById(R.id.text_font).performClick();
        // Two seconds of looper time let the font panel's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.recycler_view).getVisibility());
        // The font button alone must change the drawing compared with the red snapshot.
        assertTrue("font changed", !draw(stickers).sameAs(red));

        editor.findViewById(R.id.img_text_done).performClick();
        waitFor(() -> editor.findViewById(R.id.btn_share).getVisibility() == View.VISIBLE);
        Bitmap after = shown(editor);
        // Baking the text in keeps the picture's width.
        assertEquals(before.getWidth(), after.getWidth());
        assertTrue(colors(after).contains("red"));
        // If the shown source already holds red from its centre dot, the red pixel count must
        // grow, because the baked red text adds red pixels.
        assertTrue(!colors(before).contains("red") || count(after, Color.RED) > count(before, Color.RED));
    }

    @Test
    public void typingBeforeANewStickerOrAfterAColourTappedWithNothingSelectedKeepsTheTextTool() throws Exception {
        EditorActivity editor = editor(picture("text2.png", 300, 300).getPath(), ALL);
        editor.findViewById(R.id.text_text).performClick();
        idle();
        EditText field = editor.findViewById(R.id.edit_text);
        field.setText("A");   // no sticker yet
        editor.findViewById(R.id.text_new).performClick();
        field.setText("HI");
        StickerView stickers = editor.findViewById(R.id.sticker_view1);
        // Keeps the sticker that is current just after creation; later typing is checked against
        // it.
        TextSticker hi = (TextSticker) stickers.getCurrentSticker();
        tap(stickers, 1, 1);   // an empty corner: nothing selected
        editor.findViewById(R.id.text_color).performClick();
        View picker = editor.findViewById(R.id.color_hpicker);
        // A colour tap while no sticker is selected.
        tap(picker, picker.getWidth() / 7f, picker.getHeight() / 2f);
        field.setText("HEY");
        // Typing after the deselect and the colour tap must still reach the sticker made earlier.
        assertEquals("HEY", hi.getText().toString());
    }

    /** Which of red / white / black the picture holds. */
    private static String colors(Bitmap b) {
        // Only white and red are tested, in that order, so the result is "", "white ", "red " or
        // "white red ", and comparing two strings compares which of the two colours are present.
        StringBuilder out = new StringBuilder();
        if (count(b, Color.WHITE) > 0) out.append("white ");
        if (count(b, Color.RED) > 0) out.append("red ");
        return out.toString();
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        // Calls getPixel once per pixel, so the cost grows with width times height.
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // A pixel matches when it is nearly opaque (alpha above 200) and each channel is
                // within 39 of the target; against Color.RED, (230, 30, 20) counts but (200, 60,
                // 60) does not.
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(color)) < 40
                        && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) n++;
            }
        }
        return n;
    }

    @Test
    public void adjustTabsAndSliderSetTheFilterAndFiltersListPicksALook() throws Exception {
        EditorActivity editor = editor(picture("adjust.png", 300, 150).getPath(), ALL);
        editor.findViewById(R.id.text_adjust).performClick();
        idle();
        GPUImageView gpu = editor.findViewById(R.id.gpuimage);
        SeekBar seek = editor.findViewById(R.id.adjust_seekbar);
        // opens on brightness, thumb in the middle of 0..50, neutral brightness
        GPUImageBrightnessFilter brightness = (GPUImageBrightnessFilter) gpu.getFilter();
        assertEquals(50, seek.getMax());
        assertEquals(0f, (float) ReflectionHelpers.getField(brightness, "mBrightness"), 0.001f);
        seek.setProgress(40);   // 40 + 25 of 100
        // The asserted values fit (p + 25 − 50) / 50: progress 40 gives (65 − 50) / 50 = 0.3, and
        // the centred 25 gives 0.
        assertEquals(0.3f, (float) ReflectionHelpers.getField(brightness, "mBrightness"), 0.001f);
        editor.findViewById(R.id.text_contrast).performClick();
        GPUImageContrastFilter contrast = (GPUImageContrastFilter) gpu.getFilter();
        // Contrast widens the slider to 0..75; the 1.0 expected at progress 25 is GPUImage's
        // neutral contrast.
        assertEquals(75, seek.getMax());
        seek.setProgress(25);   // 25 + 25 of 100
        assertEquals(1.0f, (float) ReflectionHelpers.getField(contrast, "mContrast"), 0.001f);
        // the next tabs open at the strength that their centred thumb shows
        editor.findViewById(R.id.text_saturation).performClick();
        assertEquals(1.0f, (float) ReflectionHelpers.getField(gpu.getFilter(), "mSaturation"), 0.001f);
        editor.findViewById(R.id.text_highlights).performClick();
        assertEquals(5000f, (float) ReflectionHelpers.getField(gpu.getFilter(), "mTemperature"), 0.5f);
        // Clearing hides the adjust panel and enables the other tools again.
        editor.findViewById(R.id.img_adjust_clear).performClick();
        idle();
        assertEquals(View.GONE, editor.findViewById(R.id.edit_fragment_layout).getVisibility());
        assertTrue(editor.findViewById(R.id.text_filters).isEnabled());

        editor.findViewById(R.id.text_filters).performClick();
        // Two seconds of looper time let the filter list fill and its previews start loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = editor.findViewById(R.id.live_filters_gallery);
        // Position 6 must be the Inkwell tile, according to the final filter-class assertion.
        list.scrollToPosition(6);
        idle();
        View inkwell = list.getLayoutManager().findViewByPosition(6);
        // a whole 80dp tile, and Glide fills its preview
        assertEquals(Math.round(80 * editor.getResources().getDisplayMetrics().density), inkwell.getWidth());
        waitFor(() -> ((android.widget.ImageView) inkwell.findViewById(R.id.filter_view_item)).getDrawable() != null);
        // Taps the centre of the tile, using getX and getY, which are in the list's coordinates.
        tap(list, inkwell.getX() + inkwell.getWidth() / 2f, inkwell.getY() + inkwell.getHeight() / 2f);
        // The chosen look goes to gpu_livefilter, a different GPUImageView from the adjust tool's
        // gpuimage.
        assertEquals(GPUImageFilterTools.IFInkwellFilter.class,
                ((GPUImageView) editor.findViewById(R.id.gpu_livefilter)).getFilter().getClass());
    }
}
