package com.belrolor.erasebackground.autoerase;

import android.graphics.Bitmap;

/**
 * The picture with its background made transparent.
 */
public class SegmentBitmap {

    public Bitmap bitmap;

    public SegmentBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
