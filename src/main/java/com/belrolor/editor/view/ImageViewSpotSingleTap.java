package com.belrolor.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrolor.editor.util.GaussianBlur;

import java.util.ArrayList;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * A zoomable picture on which a tap reports the spot in the picture's pixels, and which draws the blemish patches
 * it is given, each softened by a blur, over the picture.
 */
public class ImageViewSpotSingleTap extends ImageViewTouch {
    public interface OnTapListener {
        void onTap(float[] coords, float radius);
    }

    private OnTapListener onTapListener;
    private int brushSize;
    private final ArrayList<Bitmap> spots = new ArrayList<>();
    private final ArrayList<Point> spotPoints = new ArrayList<>();
    private boolean showBefore;

    public ImageViewSpotSingleTap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (onTapListener != null) {
            Matrix inverse = new Matrix();
            getImageViewMatrix().invert(inverse);
            float[] coords = {e.getX(), e.getY()};
            inverse.mapPoints(coords);
            onTapListener.onTap(coords, brushSize / 2f);
        }
        return super.onSingleTapUp(e);
    }

    /**
     * Draws each patch at its point (top left, in picture pixels), blurred so it blends into the picture.
     */
    public void removeBlemish(boolean isDone, ArrayList<Path> paths, ArrayList<Point> points, ArrayList<Bitmap> patches,
                              ArrayList<Integer> sizes) {
        spots.clear();
        spotPoints.clear();
        for (int i = 0; i < patches.size(); i++) {
            spots.add(GaussianBlur.fastblur(patches.get(i), Math.max(1, sizes.get(i) / 5)));
            spotPoints.add(points.get(i));
        }
        invalidate();
    }

    /**
     * While before is true the picture shows without the patches.
     */
    public void isBeforeAndAfter(boolean before, Bitmap bitmap) {
        showBefore = before;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBefore || getDrawable() == null) return;
        canvas.save();
        canvas.concat(getImageViewMatrix());
        for (int i = 0; i < spots.size(); i++) {
            canvas.drawBitmap(spots.get(i), spotPoints.get(i).x, spotPoints.get(i).y, null);
        }
        canvas.restore();
    }
}
