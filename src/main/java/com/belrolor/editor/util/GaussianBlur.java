package com.belrolor.editor.util;

import android.graphics.Bitmap;

/**
 * Blurs a picture by three box-blur passes each way, which comes close to a Gaussian blur.
 */
public class GaussianBlur {

    /**
     * Returns a new blurred bitmap of the same size; the source is left as it is. Radius 0 gives a copy.
     */
    public static Bitmap fastblur(Bitmap sentBitmap, int radius) {
        int w = sentBitmap.getWidth();
        int h = sentBitmap.getHeight();
        int[] pix = new int[w * h];
        sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] tmp = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pix, tmp, w, h, radius, 1, w);
                boxBlur(tmp, pix, h, w, radius, w, 1);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each line of length len (lines apart by lineStep, pixels apart by step) over 2r+1 pixels.
     */
    private static void boxBlur(int[] src, int[] dst, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, len) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                int out = src[base + clamp(i - r, len) * step];
                int in = src[base + clamp(i + r + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }
}
