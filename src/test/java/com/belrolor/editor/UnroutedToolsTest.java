/*
 * Hosts BlemishFragment, SmoothFragment and MuscleFragment directly in a bare activity through
 * host, with the srcPath and srcUri arguments, and checks that each computes its effect. Blemish
 * and Smooth report through a listener that stores the saved file's path, or "cancel", in result;
 * the tests poll it with waitFor and then decode the file. Muscle is checked by reading its bulge
 * filter's fields by reflection after touch and slider input.
 */
package com.belrolor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.belrolor.editor.fragments.BlemishFragment;
import com.belrolor.editor.fragments.MuscleFragment;
import com.belrolor.editor.fragments.SmoothFragment;
import com.belrolor.editor.view.ImageViewSpotSingleTap;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;


import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** The tools no screen opens compute their effect when hosted with srcPath/srcUri. */
public class UnroutedToolsTest extends EditorTestBase {
    /**
     * Filled in by the effect listeners, and null until a callback arrives; JUnit creates a fresh
     * instance for each test, so each one starts at null.
     */
    private String result;

    @Test
    public void blemishTapSoftensTheSpotInTheSavedPicture() throws Exception {
        BlemishFragment fragment = new BlemishFragment();
        fragment.setOnEfectClickListner(new BlemishFragment.EffectsClickListner() {
            public void onEffectApplied(String path) { result = path; }
            // A cancel stores the literal "cancel", which decode cannot read, so the later
            // assertNotNull fails with that text.
            public void onEffectCancel() { result = "cancel"; }
        });
        File src = picture("blemish.png", 200, 200);
        View root = host(fragment, src).findViewById(android.R.id.content);
        ImageViewSpotSingleTap spotView = root.findViewById(R.id.blemish_removal_view);
        // the red dot at the centre of the (screen-wide) picture, where the view shows it
        float[] dot = {spotView.getDrawable().getIntrinsicWidth() / 2f, spotView.getDrawable().getIntrinsicHeight() / 2f};
        // mapPoints rewrites the array in place, so dot then holds view coordinates, and the same
        // coordinates are later used to read the saved file.
        spotView.getImageViewMatrix().mapPoints(dot);
        tap(spotView, dot[0], dot[1]);
        // a tap at the right edge, taken back by undo, leaves the dot's spot
        float[] edge = {spotView.getDrawable().getIntrinsicWidth() - 2, spotView.getDrawable().getIntrinsicHeight() / 2f};
        spotView.getImageViewMatrix().mapPoints(edge);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(spotView, edge[0], edge[1]);
        // Undo removes the most recent tap, the one at the edge.
        root.findViewById(R.id.undo_blemish).performClick();
        root.findViewById(R.id.img_blemish_done).performClick();
        waitFor(() -> result != null);
        Bitmap saved = decode(result);
        assertNotNull(result, saved);
        // Reads the saved file at the dot's view coordinates, so the saved picture must share the
        // displayed scale, as the screen-wide note above implies.
        int healed = saved.getPixel((int) dot[0], (int) dot[1]);
        // the pure red dot is blended with the white and black around it
        assertTrue(Integer.toHexString(healed), android.graphics.Color.green(healed) > 40);
    }

    @Test
    public void smoothAutoSavesTheSoftenedPicture() throws Exception {
        SmoothFragment fragment = new SmoothFragment();
        fragment.setOnEfectClickListner(new SmoothFragment.EffectsClickListner() {
            public void onEffectApplied(String path) { result = path; }
            public void onEffectCancel() { result = "cancel"; }
        });
        File src = picture("smooth.png", 200, 100);
        View root = host(fragment, src).findViewById(android.R.id.content);
        // The compare view appears once automatic smoothing is done, so Done is clicked only after
        // the result exists.
        waitFor(() -> root.findViewById(R.id.smooth_imageview_compare).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.img_smooth_done).performClick();
        waitFor(() -> result != null);
        Bitmap saved = decode(result);
        assertNotNull(result, saved);
        // Samples a quarter of the way down; for the 200x100 source that is y 25, with x 25 in the
        // black half and x 175 in the white half.
        int w = saved.getWidth(), y = saved.getHeight() / 4;
        // flat areas keep their colour, the black/white edge is softened
        assertTrue(brightness(saved.getPixel(w / 8, y)) < 10);
        assertTrue(brightness(saved.getPixel(w * 7 / 8, y)) > 245);
        // x 99 is the last black column before white starts at x 100, so a softened edge must fall
        // strictly between dark and light.
        int edge = brightness(saved.getPixel(w / 2 - 1, y));
        assertTrue("edge " + edge, edge > 20 && edge < 235);
    }

    @Test
    public void muscleBulgesWhereTouchedBySliderAmount() throws Exception {
        MuscleFragment fragment = new MuscleFragment();
        File src = picture("muscle.png", 200, 100);
        View root = host(fragment, src).findViewById(android.R.id.content);
        GPUImageView gpu = root.findViewById(R.id.gpuimage);
        GPUImageBulgeDistortionFilter bulge = (GPUImageBulgeDistortionFilter) gpu.getFilter();
        // A tap a quarter of the way across and halfway down should set the bulge centre, in 0..1
        // view fractions, to (0.25, 0.5).
        tap(gpu, gpu.getWidth() / 4f, gpu.getHeight() / 2f);
        PointF center = ReflectionHelpers.getField(bulge, "mCenter");
        assertEquals(0.25f, center.x, 0.01f);
        assertEquals(0.5f, center.y, 0.01f);
        ((SeekBar) root.findViewById(R.id.muscle_seekbar)).setProgress(80);
        // Progress 80 becomes radius 0.8, which means the radius is the progress divided by 100.
        assertEquals(0.8f, (float) ReflectionHelpers.getField(bulge, "mRadius"), 0.001f);
    }
}
