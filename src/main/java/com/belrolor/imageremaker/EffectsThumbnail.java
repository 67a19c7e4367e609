/*
 * Builds the gallery tiles on the CPU by shrinking the sample once and drawing it into one new
 * bitmap per effect through a ColorMatrixColorFilter. matrixFor picks each effect's matrix, mostly
 * built by scaleShift. The caller's list is emptied and refilled in effect order, so tile index
 * equals effect index.
 */
package com.belrolor.imageremaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The Effects gallery's tiles: one small picture per effect 0..23, drawn from the sample on the CPU with a colour
 * matrix close to that effect (the GPU filter itself renders only with OpenGL).
 */
public class EffectsThumbnail {
    /**
     * Every index from 0 to 23 gets a matrix: those without a case (8, 10, 16, 20) take the
     * default.
     */
    private static final int EFFECT_COUNT = 24;
    private static final int SIZE = 96;

    public static void createGalleryImageList(Bitmap sample, GPUImageFilter filter, ArrayList<Bitmap> images) {
        images.clear();
        // The width is fixed at 96 and the height keeps the ratio with integer division, so a
        // 400×300 sample becomes 96×72.
        Bitmap small = Bitmap.createScaledBitmap(sample, SIZE, SIZE * sample.getHeight() / sample.getWidth(), true);
        for (int i = 0; i < EFFECT_COUNT; i++) {
            Bitmap thumb = Bitmap.createBitmap(small.getWidth(), small.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrixFor(i)));
            new Canvas(thumb).drawBitmap(small, 0, 0, paint);
            images.add(thumb);
        }
        // createScaledBitmap can hand back the sample itself when no scaling is needed; recycling
        // only a distinct copy keeps the caller's bitmap usable.
        if (small != sample) {
            small.recycle();
        }
    }

    private static ColorMatrix matrixFor(int effect) {
        ColorMatrix m = new ColorMatrix();
        switch (effect) {
            case 0: case 14: case 22: m.setSaturation(0f); break;
            // Axis 0 is red, so red stays put while green and blue are rotated into each other by
            // 90 degrees.
            case 1: m.setRotate(0, 90f); break;
            case 2: case 12: m.set(scaleShift(1f, 40f)); break;
            case 3: m.setSaturation(1.5f); break;
            case 4: case 9: case 21: m.set(scaleShift(1.5f, -64f)); break;
            case 5: m.setScale(1.5f, 1f, 1f, 1f); break;
            case 6: m.setScale(1f, 1.5f, 1f, 1f); break;
            case 7: m.setScale(1f, 1f, 1.5f, 1f); break;
            case 11: m.setScale(1.1f, 1.05f, 0.9f, 1f); break;
            case 13: case 15: case 18: m.set(scaleShift(0.8f, 0f)); break;
            // Each output channel is a weighted sum of the input red, green and blue; alpha passes
            // through unchanged.
            case 17: case 23: m.set(new float[]{0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0}); break;
            case 19: m.set(scaleShift(-1f, 255f)); break;
            default: m.set(scaleShift(1.2f, -20f)); break;
        }
        return m;
    }

    /**
     * Each colour channel becomes scale × value + shift, with alpha unchanged. For example, scale
     * 1.5 and shift −64 take 100 to 86 and 200 to 236, while scale −1 and shift 255 take 200 to
     * 55.
     */
    private static float[] scaleShift(float scale, float shift) {
        return new float[]{scale, 0, 0, 0, shift, 0, scale, 0, 0, shift, 0, 0, scale, 0, shift, 0, 0, 0, 1, 0};
    }
}
