/*
 * Turns an effect number into a configured GPUImage filter and, through FilterAdjuster, lets a
 * 0..100 slider value drive that filter's main parameter. Applyeffects builds the filter with
 * createFilter and passes it straight to the caller's listener; the caller can then wrap that same
 * filter object in a FilterAdjuster. Effects 24 and 25 are the only ones that touch shared state:
 * they decode the static overlayBmp from ImageRemake.overlayid and give it to a two-input blend
 * filter.
 */
package com.belrolor.imageremaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * The image remaker's filters by effect number: 0..23 in the order of the Effects labels ("Gray" … "Group"),
 * 24 blends the chosen vintage/overlay picture over the photo, 25 lays the chosen frame on it. The picture for
 * 24 and 25 is the drawable ImageRemake.overlayid.
 */
public class GPUImageFilterTools {

    /** The picture blended by effects 24 and 25. */
    public static Bitmap overlayBmp;

    /**
     * Receives the filter built for an effect number; Applyeffects calls it synchronously, on the
     * caller's thread, once per call.
     */
    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    /**
     * The listener must not be null: it is called directly with whatever createFilter returns,
     * including the plain fallback filter for unknown numbers.
     */
    public static void Applyeffects(int effectNo, Context context, OnGpuImageFilterChosenListener listener) {
        listener.onGpuImageFilterChosenListener(createFilter(effectNo, context));
    }

    /**
     * Each call returns a new filter instance, so two calls with the same number never share
     * parameter state; only cases 24 and 25 use the context.
     */
    static GPUImageFilter createFilter(int effectNo, Context context) {
        switch (effectNo) {
            case 0: return new GPUImageGrayscaleFilter();
            case 1: return new GPUImageHueFilter(90f);
            case 2: return new GPUImageBrightnessFilter(0.2f);
            case 3: return new GPUImageSaturationFilter(1.5f);
            case 4: return new GPUImageContrastFilter(1.5f);
            // Cases 5 to 7 each raise one colour channel to 1.5 and leave the other two at 1.
            case 5: return new GPUImageRGBFilter(1.5f, 1f, 1f);
            case 6: return new GPUImageRGBFilter(1f, 1.5f, 1f);
            case 7: return new GPUImageRGBFilter(1f, 1f, 1.5f);
            case 8: return new GPUImageEmbossFilter();
            case 9: return new GPUImageSharpenFilter(1f);
            case 10: return new GPUImagePosterizeFilter();
            case 11: return new GPUImageWhiteBalanceFilter(6000f, 0f);
            case 12: return new GPUImageExposureFilter(0.5f);
            case 13: return new GPUImageHighlightShadowFilter(0.5f, 1f);
            case 14: return new GPUImageMonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
            case 15: return new GPUImageVignetteFilter();
            case 16: return new GPUImageToonFilter();
            case 17: return new GPUImageSepiaFilter();
            case 18: return new GPUImageGammaFilter(1.5f);
            case 19: return new GPUImageColorInvertFilter();
            case 20: return new GPUImagePixelationFilter();
            case 21: return new GPUImage3x3ConvolutionFilter(new float[]{-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f});
            case 22: return new GPUImageSobelEdgeDetection();
            // The group runs its filters in list order, contrast first, then sepia, then vignette;
            // no branch of FilterAdjuster names the group class, so the slider does not change it.
            case 23: {
                List<GPUImageFilter> filters = new ArrayList<>();
                filters.add(new GPUImageContrastFilter(1.3f));
                filters.add(new GPUImageSepiaFilter());
                filters.add(new GPUImageVignetteFilter());
                return new GPUImageFilterGroup(filters);
            }
            case 24:
            case 25: {
                // Only the newest overlay picture is kept: the previous bitmap is recycled before
                // the new one is decoded, and the check skips the null field on the first call and
                // a bitmap already recycled.
                if (overlayBmp != null && !overlayBmp.isRecycled()) {
                    overlayBmp.recycle();
                }
                overlayBmp = BitmapFactory.decodeResource(context.getResources(), ImageRemake.overlayid);
                // Effect 24 mixes the picture into the photo with an overlay blend, while 25 uses
                // a normal blend that draws the picture over the photo.
                GPUImageTwoInputFilter blend = effectNo == 24 ? new GPUImageOverlayBlendFilter() : new GPUImageNormalBlendFilter();
                blend.setBitmap(overlayBmp);
                return blend;
            }
            // Any other number, negative or above 25, yields a base GPUImageFilter with no
            // effect-specific setting, so the photo is shown as it is.
            default:
                return new GPUImageFilter();
        }
    }

    /**
     * Maps the seek bar (0..100) onto the parameter of the filter it was made for.
     */
    public static class FilterAdjuster {
        /**
         * The filter being tuned; adjust writes straight into it, so each change shows wherever
         * this same instance is rendered.
         */
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Branches are tested in order with instanceof, so a filter that matches several checks
         * takes only the first. Filters with no branch, such as grayscale, RGB, monochrome, toon,
         * invert, convolution, the group, the blends and the fallback, are left untouched. For
         * posterize the float is truncated: 50 gives 49 × 50 / 100 + 1 = 25.5, which is set as 25
         * levels.
         */
        public void adjust(int percentage) {
            if (filter instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) filter).setHue(range(percentage, 0f, 360f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1f, 1f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0f, 4f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4f, 4f));
            } else if (filter instanceof GPUImagePosterizeFilter) {
                ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(percentage, 1f, 50f));
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percentage, 2000f, 8000f));
            } else if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10f, 10f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                ((GPUImageHighlightShadowFilter) filter).setShadows(range(percentage, 0f, 1f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0f, 1f));
            } else if (filter instanceof GPUImageSepiaFilter) {
                ((GPUImageSepiaFilter) filter).setIntensity(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageGammaFilter) {
                ((GPUImageGammaFilter) filter).setGamma(range(percentage, 0f, 3f));
            } else if (filter instanceof GPUImagePixelationFilter) {
                ((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1f, 100f));
            } else if (filter instanceof GPUImageSobelEdgeDetection) {
                ((GPUImageSobelEdgeDetection) filter).setLineSize(range(percentage, 0f, 5f));
            }
        }

        /**
         * Maps the percentage linearly onto start..end with no clamping: 25 on 2000..8000 gives
         * 6000 × 25 / 100 + 2000 = 3500, 0 gives start, 100 gives end, and 150 on -1..1 gives 2.
         */
        private static float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
