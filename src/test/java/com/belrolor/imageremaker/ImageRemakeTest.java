/*
 * Exercises the picture editor activity on a solid red PNG. start writes that picture to the cache
 * folder and launches the editor with the tool names it should offer. result reads the private
 * working bitmap through reflection, and tool taps a tool-bar button by its numeric id and then
 * idles the main looper. The tests cover rotation, border, reset and done, a square crop, and the
 * sizes of the effect, vintage and overlay galleries, plus the blend filter that two overlay
 * entries produce.
 */
package com.belrolor.imageremaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRemakeTest {

    static ImageRemake start(String... tools) throws Exception {
        return start(80, 60, tools);
    }

    static ImageRemake start(int width, int height, String... tools) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        // The activity manager gets a configuration with a GL ES version set before the activity
        // is built, so the value is in place when the editor starts.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        File f = File.createTempFile("edit", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tool_title array decides which tool buttons appear: three names give the three
        // buttons counted in the first test.
        Intent intent = new Intent(app, ImageRemake.class).setData(Uri.fromFile(f)).putExtra("tool_title", tools);
        return Robolectric.buildActivity(ImageRemake.class, intent).setup().get();
    }

    static Bitmap result(ImageRemake activity) throws Exception {
        // getDeclaredField finds only fields declared in ImageRemake itself; setAccessible lets
        // the test read the private bitmap.
        Field f = ImageRemake.class.getDeclaredField("pic_result");
        f.setAccessible(true);
        return (Bitmap) f.get(activity);
    }

    static void tool(ImageRemake activity, int id) {
        // Tool buttons are looked up inside btn_gallery by numeric id, and the looper is idled so
        // work posted by the click has run.
        activity.findViewById(R.id.btn_gallery).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownToolsOrientationBorderResetAndDoneReturnThePicture() throws Exception {
        ImageRemake activity = start("ORIENTATION", "BORDER", "RESET");
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.btn_gallery)).getChildCount());

        tool(activity, 8);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.orientation_gallery).getVisibility());
        activity.findViewById(R.id.rotate_right).performClick();
        activity.findViewById(R.id.pic_apply_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the 80x60 picture right swaps its sides to 60x80.
        assertEquals("turned a quarter", 60, result(activity).getWidth());
        assertEquals(80, result(activity).getHeight());

        tool(activity, 7);
        activity.findViewById(R.id.pic_apply_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In the 60x80 result the corner pixel carries the border, while the centre pixel (30, 40)
        // keeps the picture's red.
        assertTrue("border drawn round the edge", result(activity).getPixel(0, 0) != Color.RED);
        assertEquals(Color.RED, result(activity).getPixel(30, 40));

        tool(activity, 6);
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reset to the original", 80, result(activity).getWidth());

        activity.findViewById(R.id.pic_done_layout).performClick();
        // The editor finishes with result code 9 rather than RESULT_OK, and its data URI names the
        // saved file.
        assertEquals(9, shadowOf(activity).getResultCode());
        Uri saved = shadowOf(activity).getResultIntent().getData();
        assertTrue(new File(saved.getPath()).length() > 0);

        // a large photo opens sampled down to the decode limit, 550 px on this screen
        assertEquals(600, result(start(2400, 1200, "RESET")).getWidth());
    }

    @Test
    public void cropToASquareAppliesTheCroppedPicture() throws Exception {
        ImageRemake activity = start("CROP");
        tool(activity, 2);
        LinearLayout ratios = activity.findViewById(R.id.crop_gallery);
        assertEquals(View.VISIBLE, ratios.getVisibility());
        // The second ratio tile is tapped through its inner view with id 1; the assertions expect
        // it to be the square ratio.
        ratios.getChildAt(1).findViewById(1).performClick();
        View crop = activity.findViewById(R.id.pic_CropImageView);
        // The crop view is measured and laid out by hand at 320x240, so it has a size when Apply
        // crops.
        crop.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 320, 240);
        activity.findViewById(R.id.pic_apply_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:1", result(activity).getWidth(), result(activity).getHeight());
        // The crop comes from the 80x60 picture, so a square side is at most 60, and any pixel
        // inside it is still red.
        assertTrue("cropped from the 80x60 picture", result(activity).getHeight() <= 60);
        assertEquals(Color.RED, result(activity).getPixel(10, 10));
    }

    @Test
    public void effectVintageAndOverlayGalleriesChooseTheirFilters() throws Exception {
        ImageRemake activity = start("EFFECTS", "VINTAGE", "OVERLAY");
        LinearLayout effects = activity.findViewById(R.id.effect_gallery);
        // There are 24 effect tiles, the last one labelled "Group"; the first tile's image view,
        // id 0, already shows a thumbnail.
        assertEquals(24, effects.getChildCount());
        assertEquals("Group", ((TextView) effects.getChildAt(23).findViewById(R.id.txt_view)).getText().toString());
        assertNotNull(((android.widget.ImageView) effects.getChildAt(0).findViewById(0)).getDrawable());

        tool(activity, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vintage_gallery).getVisibility());
        assertEquals(14, ((LinearLayout) activity.findViewById(R.id.vintage_gallery)).getChildCount());
        tool(activity, 5);
        assertEquals(25, ((LinearLayout) activity.findViewById(R.id.overlay_gallery)).getChildCount());

        // overlayid is static, so it must be set before Applyeffects reads it. Entry 24 yields an
        // overlay blend filter whose overlay bitmap is 32 px wide, and entry 25 yields a normal
        // blend filter; each is checked inside the callback.
        ImageRemake.overlayid = R.drawable.overlay_pic3;
        GPUImageFilterTools.Applyeffects(24, activity, filter -> assertTrue(filter instanceof GPUImageOverlayBlendFilter));
        assertEquals(32, GPUImageFilterTools.overlayBmp.getWidth());
        GPUImageFilterTools.Applyeffects(25, activity, filter -> assertTrue(filter instanceof GPUImageNormalBlendFilter));

        // a tapped effect renders through OpenGL once its task ends (not here), so no tile is tapped
    }
}
