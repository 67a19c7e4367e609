// Stand-in for the eraser's zoomable image view (com.eraser.android.ImageViewTouch, not served), built on
// sephiroth's served ImageViewTouch: holds a BitmapDrawable and keeps the user's zoom/pan across bitmap updates.
package com.eraser.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

public class ImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap at the current zoom and pan (a stroke redraw must not reset them). */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmapReset(bitmap, false, null);
    }

    public void setImageBitmapReset(Bitmap bitmap, boolean reset) {
        setImageBitmapReset(bitmap, reset, null);
    }

    /**
     * Shows the bitmap; with reset, at the given zoom/pan (a display matrix of another view, or
     * null for the fitted view), else at the current one.
     */
    public void setImageBitmapReset(Bitmap bitmap, boolean reset, Matrix matrix) {
        Matrix display = reset ? (matrix != null ? matrix : new Matrix()) : getDisplayMatrix();
        setImageDrawable(bitmap != null ? new BitmapDrawable(getResources(), bitmap) : null, display, ZOOM_INVALID, ZOOM_INVALID);
    }
}
