package com.belrolor.erasebackground.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Scan-line flood fill with a queue of line ranges: from the start pixel, every pixel connected to
 * it (up, down, left, right) whose colour is within the tolerance of the target colour, on each of
 * alpha, red, green and blue, gets the replacement colour. The bitmap is changed in place.
 */
public class QueueLinearFloodFiller {

    private final Bitmap image;
    private final int width;
    private final int height;
    private final int targetColor;
    private final int replacementColor;
    private int tolerance = 0;
    private int[] pixels;
    private boolean[] pixelsChecked;
    private final Queue<int[]> ranges = new LinkedList<>();

    public QueueLinearFloodFiller(Bitmap img, int targetColor, int replacementColor) {
        this.image = img;
        this.width = img.getWidth();
        this.height = img.getHeight();
        this.targetColor = targetColor;
        this.replacementColor = replacementColor;
    }

    public void setTolerance(int value) {
        tolerance = value;
    }

    public void floodFill(int x, int y) {
        pixels = new int[width * height];
        pixelsChecked = new boolean[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        if (isFillable(x, y)) {
            linearFill(x, y);
        }
        while (!ranges.isEmpty()) {
            // each range is {startX, endX, y}: look at the lines above and below it
            int[] range = ranges.remove();
            for (int i = range[0]; i <= range[1]; i++) {
                if (range[2] > 0 && isFillable(i, range[2] - 1)) {
                    linearFill(i, range[2] - 1);
                }
                if (range[2] < height - 1 && isFillable(i, range[2] + 1)) {
                    linearFill(i, range[2] + 1);
                }
            }
        }
        image.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Fills the run of matching pixels through (x, y) on its line and queues it.
     */
    private void linearFill(int x, int y) {
        int left = x;
        while (left >= 0 && isFillable(left, y)) {
            fill(left, y);
            left--;
        }
        int right = x + 1;
        while (right < width && isFillable(right, y)) {
            fill(right, y);
            right++;
        }
        if (left + 1 <= right - 1) {
            ranges.offer(new int[]{left + 1, right - 1, y});
        }
    }

    private void fill(int x, int y) {
        pixels[y * width + x] = replacementColor;
        pixelsChecked[y * width + x] = true;
    }

    private boolean isFillable(int x, int y) {
        int index = y * width + x;
        if (pixelsChecked[index]) {
            return false;
        }
        int color = pixels[index];
        return Math.abs(Color.alpha(color) - Color.alpha(targetColor)) <= tolerance
                && Math.abs(Color.red(color) - Color.red(targetColor)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(targetColor)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(targetColor)) <= tolerance;
    }
}
