/*
 * Holds a kernel with its Factor and Offset; applyConfig copies weights in. computeConvolution3x3
 * runs a 3x3 kernel over the pixel array, reading from the source array and writing to a separate
 * copy. Each pixel keeps its source alpha.
 */
package com.belrolor.editor.util;

import android.graphics.Bitmap;

/**
 * A square kernel applied to every colour channel: sum(weight * pixel) / Factor + Offset, kept within 0..255.
 */
public class ConvolutionMatrix {
    public static final int SIZE = 3;
    public double[][] Matrix;
    public double Factor = 1;
    /**
     * Offset defaults to 1, so an identity kernel still raises each channel by 1, up to 255.
     */
    public double Offset = 1;

    public ConvolutionMatrix(int size) {
        Matrix = new double[size][size];
    }

    public void applyConfig(double[][] config) {
        for (int x = 0; x < config.length; x++) {
            // Copies row by row. A config bigger than the matrix throws
            // ArrayIndexOutOfBoundsException; a smaller one leaves the remaining weights as they
            // were.
            System.arraycopy(config[x], 0, Matrix[x], 0, config[x].length);
        }
    }

    /**
     * Returns a new bitmap of the same size; the border pixels keep their colour and the source is not changed.
     */
    public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] in = new int[width * height];
        src.getPixels(in, 0, width, 0, 0, width, height);
        // Sums read only from in, so results written to out never feed into their neighbours'
        // sums.
        int[] out = in.clone();
        // An image narrower or shorter than 3 pixels has no inner pixels and comes back unchanged.
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                double r = 0, g = 0, b = 0;
                for (int i = 0; i < SIZE; i++) {
                    for (int j = 0; j < SIZE; j++) {
                        // Matrix[i][j] weights the pixel i - 1 columns and j - 1 rows away, so the
                        // first index is horizontal.
                        int p = in[(y + j - 1) * width + x + i - 1];
                        r += ((p >> 16) & 0xff) * matrix.Matrix[i][j];
                        g += ((p >> 8) & 0xff) * matrix.Matrix[i][j];
                        b += (p & 0xff) * matrix.Matrix[i][j];
                    }
                }
                out[y * width + x] = (in[y * width + x] & 0xff000000) | (channel(r, matrix) << 16)
                        | (channel(g, matrix) << 8) | channel(b, matrix);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private static int channel(double sum, ConvolutionMatrix matrix) {
        // Truncates, then clamps: with Factor 1 and Offset 1, a sum of 300 gives 255 and a sum of
        // -30 gives 0.
        return Math.max(0, Math.min(255, (int) (sum / matrix.Factor + matrix.Offset)));
    }
}
