/*
 * Callers hand over the blurred bitmap with setBitmaps and call initBlurUtil once the blur layout
 * exists. After that, touches go to handleTouchEvent, and every change invalidates the overlay so
 * onDraw repaints. Centre and radius are shared by touch handling and drawing. They stay unset
 * until the first draw places a circle at the view's centre, sized a quarter of the shorter side.
 * Nothing is drawn while no bitmap is set, while the bitmap is recycled, or while blur type 0 is
 * chosen.
 */
package com.belrolor.editor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

/**
 * Draws the blurred picture over the sharp one, except in a focus area (a circle, or a band across the picture)
 * that the finger moves and two fingers resize. The overlay is a view added to the blur layout, which lies over
 * the photo; the result is read from the parent's drawing cache.
 */
public class BlurUtil {
    private final Fragment fragment;
    private final RelativeLayout blurLayout;
    private Bitmap blurred;
    /**
     * Starts as circular.
     */
    private int blurType = 2;
    /**
     * A centerX below 0 marks a centre not yet placed, and a radius of 0 one not yet sized; onDraw
     * fills in both.
     */
    private float centerX = -1, centerY, radius;
    /**
     * Finger distance at the previous multi-touch event, or 0 when there was none.
     */
    private float lastDistance;
    private FocusView focusView;

    public BlurUtil(Fragment fragment, RelativeLayout blurLayout) {
        this.fragment = fragment;
        this.blurLayout = blurLayout;
    }

    /** Both bitmaps are the blurred picture; the first is drawn. */
    public void setBitmaps(boolean progressChanged, Bitmap blurred, Bitmap blurred2) {
        this.blurred = blurred;
    }

    public void initBlurUtil() {
        // The overlay is added only once, so later calls only redraw it.
        if (focusView == null) {
            focusView = new FocusView();
            blurLayout.addView(focusView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        focusView.invalidate();
    }

    /** 0 no blur, 1 linear, 2 circular. */
    public void setBlurType(int blurType) {
        this.blurType = blurType;
        if (focusView != null) focusView.invalidate();
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Pinch scales the radius by the ratio of finger distances: fingers moving from 200 to 300
        // apart turn a radius of 100 into 150.
        if (event.getPointerCount() > 1) {
            float d = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            // The first two-finger event only records the distance; resizing starts with the next
            // move.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastDistance > 0) {
                // The radius never drops below 20 pixels.
                radius = Math.max(20, radius * d / lastDistance);
            }
            lastDistance = d;
        } else {
            // Reset so that a later pinch measures from a fresh distance instead of jumping.
            lastDistance = 0;
            centerX = event.getX();
            centerY = event.getY();
        }
        if (focusView != null) focusView.invalidate();
        // Always consumes the event, so the rest of the gesture keeps arriving.
        return true;
    }

    private class FocusView extends View {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        /**
         * DST_OUT erases the layer wherever the gradient is opaque, which uncovers the sharp photo
         * beneath.
         */
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        FocusView() {
            super(fragment.getActivity());
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (blurred == null || blurred.isRecycled() || blurType == 0) return;
            int w = getWidth(), h = getHeight();
            if (radius == 0) {
                // For an 800 by 600 view the first radius is 150.
                radius = Math.min(w, h) / 4f;
            }
            if (centerX < 0) {
                centerX = w / 2f;
                centerY = h / 2f;
            }
            // Drawn into an offscreen layer, so the erase cuts only the blurred picture and not
            // what lies under the view.
            int layer = canvas.saveLayer(0, 0, w, h, null);
            // the picture fitted and centred as the photo view shows it
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(0, 0, blurred.getWidth(), blurred.getHeight()), new RectF(0, 0, w, h),
                    Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(blurred, fit, paint);
            // Opaque up to 60% of the radius, then fading out, so the focus area is fully sharp at
            // its core and blends into the blur at its edge.
            int[] colors = {Color.BLACK, Color.BLACK, Color.TRANSPARENT};
            float[] stops = {0f, 0.6f, 1f};
            if (blurType == 2) {
                clear.setShader(new RadialGradient(centerX, centerY, radius, colors, stops, Shader.TileMode.CLAMP));
                canvas.drawCircle(centerX, centerY, radius, clear);
            } else {
                // The gradient runs from centerY to centerY + radius, and MIRROR reflects it
                // above, so the band is sharp along its centre line and softens towards both
                // edges.
                clear.setShader(new LinearGradient(0, centerY, 0, centerY + radius, colors, stops, Shader.TileMode.MIRROR));
                // Spans the full width, radius above and below the centre line.
                canvas.drawRect(0, centerY - radius, w, centerY + radius, clear);
            }
            // Composites the layer back onto the view.
            canvas.restoreToCount(layer);
        }
    }
}
