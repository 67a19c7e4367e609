/*
 * Builds the GPUImage filters the editor applies and drives their sliders. createFilterForType
 * makes an adjust filter at a starting value, and FilterAdjuster then moves that filter's
 * parameter as a 0..100 slider changes. Applyeffects hands a listener one of sixteen colour-matrix
 * looks, each built from the shared look helper. The two blend methods wrap the colour bitmaps
 * that the hair and skin screens keep in static fields.
 */
package com.belrolor.editor.util;

import android.content.Context;
import android.graphics.PointF;

import com.belrolor.editor.fragments.HairColorFragment;
import com.belrolor.editor.fragments.SkinColorFragment;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * The editor's GPUImage filters: the adjust tools, the sixteen picture looks of the filter list (in the order of
 * its preview pictures) and the hair and skin colour blends.
 */
public class GPUImageFilterTools {

    /**
     * Each constant has its own case in createFilterForType and its own instanceof branch in
     * FilterAdjuster.adjust. A new constant needs a case there, or creating its filter throws
     * IllegalStateException.
     */
    public enum FilterType {
        BRIGHTNESS, CONTRAST, SATURATION, HUE, SHARPEN, WHITE_BALANCE, HIGHLIGHT_SHADOW, VIGNETTE, BULGE_DISTORTION
    }

    /**
     * Applyeffects calls this synchronously, on the caller's thread, with the newly built look.
     */
    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    /**
     * The starting values match slider positions in FilterAdjuster's ranges. Brightness 0 is
     * slider 50 of -1..1, contrast and saturation 1 are slider 50 of 0..2, and hue 90 is slider 25
     * of 0..360. Temperature 5000 is slider 50 of 2000..8000, shadows 0 is slider 0, and vignette
     * start 0.3 is slider 30 of 0..1.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.0f);
            case CONTRAST:
                return new GPUImageContrastFilter(1.0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case HUE:
                return new GPUImageHueFilter(90.0f);
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case WHITE_BALANCE:
                return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
            case HIGHLIGHT_SHADOW:
                // Shadows 0 and highlights 1; the adjuster moves only the shadows.
                return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case VIGNETTE:
                // A centred black vignette with start 0.3 and end 0.75; the adjuster moves only
                // the start.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case BULGE_DISTORTION:
                return new GPUImageBulgeDistortionFilter();
            default:
                // Reached only by a FilterType constant with no case above. A null type throws
                // NullPointerException at the switch instead.
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * Hands the listener the look at position 0..15: old, amaro, brannan, earlybird, hefe, hudson, inkwell, lomo,
     * lord kelvin, nashville, rise, sierra, sutro, toaster, valencia, xpro II.
     */
    public void Applyeffects(int position, Context context, OnGpuImageFilterChosenListener listener) {
        // A new array of all sixteen looks is built on each call and the one at position is passed
        // on, so each call yields a fresh filter. A position outside 0..15 throws
        // ArrayIndexOutOfBoundsException before the listener runs.
        GPUImageFilter[] looks = {new IFOldFilter(), new IFAmaroFilter(), new IFBrannanFilter(), new IFEarlybirdFilter(),
                new IFHefeFilter(), new IFHudsonFilter(), new IFInkwellFilter(), new IFLomoFilter(),
                new IFLordKelvinFilter(), new IFNashvilleFilter(), new IFRiseFilter(), new IFSierraFilter(),
                new IFSutroFilter(), new IFToasterFilter(), new IFValenciaFilter(), new IFXproIIFilter()};
        listener.onGpuImageFilterChosenListener(looks[position]);
    }

    /**
     * Colours the picture with HairColorFragment.colorBitmap: its hue and saturation, the picture's brightness.
     */
    public GPUImageFilter ApplyHairColorBlending(Context context) {
        GPUImageColorBlendFilter filter = new GPUImageColorBlendFilter();
        // The static field is read once, when this method runs, so reassigning it afterwards does
        // not change this filter.
        filter.setBitmap(HairColorFragment.colorBitmap);
        return filter;
    }

    /**
     * Tints the picture softly with SkinColorFragment.colorBitmap.
     */
    public GPUImageFilter ApplySkinColorBlending(Context context) {
        GPUImageSoftLightBlendFilter filter = new GPUImageSoftLightBlendFilter();
        // As with the hair blend, SkinColorFragment.colorBitmap is read only at this call.
        filter.setBitmap(SkinColorFragment.colorBitmap);
        return filter;
    }

    /**
     * A colour matrix that sets the saturation, then scales red, green and blue and adds a lift to each.
     */
    private static float[] look(float saturation, float r, float g, float b, float lift) {
        // The weights 0.3086, 0.6094 and 0.0820 add up to 1, and each is scaled by 1 - saturation.
        // At saturation 0 every row becomes the same grey mix, and at 1 the off-diagonal terms
        // vanish. Above 1 those terms turn negative and push colours apart. For IFOldFilter,
        // saturation 0.2 gives lr = 0.24688, so the red row's own term is (0.24688 + 0.2) * 1.1 =
        // 0.491568.
        float lr = 0.3086f * (1 - saturation), lg = 0.6094f * (1 - saturation), lb = 0.0820f * (1 - saturation);
        // In each of the first three rows, all three weights are multiplied by that row's factor
        // r, g or b, and the fourth entry is the lift. The last row, 0, 0, 0, 1, leaves alpha
        // alone.
        return new float[]{
                (lr + saturation) * r, lg * r, lb * r, lift,
                lr * g, (lg + saturation) * g, lb * g, lift,
                lr * b, lg * b, (lb + saturation) * b, lift,
                0, 0, 0, 1};
    }

    public static class IFOldFilter extends GPUImageColorMatrixFilter {
        /**
         * Every look passes intensity 1f, so its matrix applies in full; the looks differ only in
         * their five look arguments.
         */
        public IFOldFilter() { super(1f, look(0.2f, 1.1f, 0.95f, 0.75f, 0.05f)); }
    }

    public static class IFAmaroFilter extends GPUImageColorMatrixFilter {
        public IFAmaroFilter() { super(1f, look(1.1f, 1.05f, 1.05f, 0.95f, 0.06f)); }
    }

    public static class IFBrannanFilter extends GPUImageColorMatrixFilter {
        public IFBrannanFilter() { super(1f, look(0.7f, 1.1f, 1.05f, 0.85f, 0f)); }
    }

    public static class IFEarlybirdFilter extends GPUImageColorMatrixFilter {
        public IFEarlybirdFilter() { super(1f, look(0.8f, 1.15f, 1.0f, 0.8f, 0.04f)); }
    }

    public static class IFHefeFilter extends GPUImageColorMatrixFilter {
        public IFHefeFilter() { super(1f, look(1.3f, 1.1f, 1.0f, 0.9f, -0.03f)); }
    }

    public static class IFHudsonFilter extends GPUImageColorMatrixFilter {
        public IFHudsonFilter() { super(1f, look(1.0f, 0.9f, 1.0f, 1.15f, 0.04f)); }
    }

    public static class IFInkwellFilter extends GPUImageColorMatrixFilter {
        /**
         * Saturation 0 with unit factors and no lift gives pure greyscale: each channel becomes
         * 0.3086 R + 0.6094 G + 0.0820 B.
         */
        public IFInkwellFilter() { super(1f, look(0f, 1f, 1f, 1f, 0f)); }
    }

    public static class IFLomoFilter extends GPUImageColorMatrixFilter {
        public IFLomoFilter() { super(1f, look(1.5f, 1.05f, 1.1f, 0.9f, -0.05f)); }
    }

    public static class IFLordKelvinFilter extends GPUImageColorMatrixFilter {
        public IFLordKelvinFilter() { super(1f, look(1.1f, 1.25f, 1.05f, 0.7f, 0.03f)); }
    }

    public static class IFNashvilleFilter extends GPUImageColorMatrixFilter {
        public IFNashvilleFilter() { super(1f, look(0.9f, 1.1f, 0.95f, 1.05f, 0.08f)); }
    }

    public static class IFRiseFilter extends GPUImageColorMatrixFilter {
        public IFRiseFilter() { super(1f, look(0.9f, 1.1f, 1.05f, 0.95f, 0.1f)); }
    }

    public static class IFSierraFilter extends GPUImageColorMatrixFilter {
        public IFSierraFilter() { super(1f, look(0.75f, 1.05f, 1.0f, 0.95f, 0.07f)); }
    }

    public static class IFSutroFilter extends GPUImageColorMatrixFilter {
        public IFSutroFilter() { super(1f, look(0.6f, 1.0f, 0.9f, 0.95f, -0.06f)); }
    }

    public static class IFToasterFilter extends GPUImageColorMatrixFilter {
        public IFToasterFilter() { super(1f, look(1.1f, 1.2f, 0.95f, 0.8f, 0.02f)); }
    }

    public static class IFValenciaFilter extends GPUImageColorMatrixFilter {
        public IFValenciaFilter() { super(1f, look(0.9f, 1.1f, 1.0f, 0.9f, 0.05f)); }
    }

    public static class IFXproIIFilter extends GPUImageColorMatrixFilter {
        public IFXproIIFilter() { super(1f, look(1.4f, 1.05f, 1.05f, 0.85f, -0.02f)); }
    }

    /**
     * Sets a filter's parameter from a slider position 0..100; filters without one are left as they are.
     */
    public static class FilterAdjuster {
        /**
         * adjust changes this same instance rather than making a new filter.
         */
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * A linear map with no clamping: range(25, -4, 4) = 8 * 25 / 100 - 4 = -2, and percent 120
         * would give 5.6, past the end.
         */
        private static float range(int percent, float start, float end) {
            return (end - start) * percent / 100.0f + start;
        }

        public void adjust(int percent) {
            // Only the first matching class is set. Any other filter, including the sixteen looks
            // and both blends, is left untouched. For the bulge, slider 50 gives radius 0.5 and
            // scale 0.
            if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percent, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percent, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percent, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) filter).setHue(range(percent, 0.0f, 360.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percent, -4.0f, 4.0f));
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percent, 2000.0f, 8000.0f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                ((GPUImageHighlightShadowFilter) filter).setShadows(range(percent, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percent, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                ((GPUImageBulgeDistortionFilter) filter).setRadius(range(percent, 0.0f, 1.0f));
                ((GPUImageBulgeDistortionFilter) filter).setScale(range(percent, -1.0f, 1.0f));
            }
        }
    }
}
