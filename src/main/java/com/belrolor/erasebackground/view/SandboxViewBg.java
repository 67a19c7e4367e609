/*
 * Shows one bitmap that the user can drag with one finger and scale or rotate with two. onTouch
 * feeds each event to touchManager, updates the shared position, scale and angle fields, then
 * calls invalidate. onDraw rebuilds the matrix from those fields. The first draw centres the
 * bitmap in the view. Every handled touch also hides backgroundsPanel and hintView.
 */
package com.belrolor.erasebackground.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.belrolor.erasebackground.utils.TouchManager;
import com.belrolor.erasebackground.utils.Vector2D;

public class SandboxViewBg extends View implements View.OnTouchListener {
    private Bitmap bitmap;
    private final int width;
    private final int height;
    private Matrix transform = new Matrix();
    private Vector2D position = new Vector2D();
    private float scale = 1f;
    private float angle = 0f;

    public TouchManager touchManager = new TouchManager(2);

    private boolean isInitialized = false;

    /**
     * While true, onTouch returns at once, so the image ignores touches; it is set through
     * checkAdVisibility.
     */
    public boolean IsNativeAdVisible = false;

    public SandboxViewBg(Context context, Bitmap bmp, View backgroundsPanel, View hintView) {
        super(context);
        bitmap = bmp;
        width = bmp.getWidth();
        height = bmp.getHeight();
        this.backgroundsPanel = backgroundsPanel;
        this.hintView = hintView;
        this.setOnTouchListener(this);
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }


    private View backgroundsPanel;
    private View hintView;
    Paint paint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view size is only known once layout has run, so centring is done on the first draw,
        // not in the constructor.
        if (!isInitialized) {
            int canvasWidth = getWidth();
            int canvasHeight = getHeight();
            position.set(canvasWidth / 2, canvasHeight / 2);
            isInitialized = true;
        }

        // Order matters: the bitmap centre is moved to the origin, rotated and scaled there, then
        // moved to position, so rotation and scale pivot on the image centre. For a 200x100
        // bitmap, scale 2 and position (540,960), corner (0,0) goes to (-100,-50), then
        // (-200,-100), then (340,860).
        transform.reset();
        transform.postTranslate(-width / 2f, -height / 2f);
        transform.postRotate(getDegreesFromRadians(angle));
        transform.postScale(scale, scale);
        transform.postTranslate(position.getX(), position.getY());
        canvas.drawBitmap(bitmap, transform, paint);
    }

    private Vector2D vca = null, vcb = null, vpa = null, vpb = null;

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        if (IsNativeAdVisible) {
            return true;
        }
        // These hold the current and previous points of pointers 0 and 1 and are cleared on every
        // event, so stale points never carry over.
        vca = null;
        vcb = null;
        vpa = null;
        vpb = null;

        if (backgroundsPanel.getVisibility() == View.VISIBLE) {
            backgroundsPanel.setVisibility(View.GONE);
        }

        if (hintView.getVisibility() == View.VISIBLE) {
            hintView.setVisibility(View.GONE);
        }

        try {
            touchManager.update(e);
            // One pointer pans: position grows by the move delta that touchManager reports for
            // pointer 0.
            if (touchManager.getPressCount() == 1) {
                vca = touchManager.getPoint(0);
                vpa = touchManager.getPreviousPoint(0);
                position.add(touchManager.moveDelta(0));
            } else if (touchManager.getPressCount() == 2) {
                // two fingers: pinch to scale, twist to rotate
                vca = touchManager.getPoint(0);
                vpa = touchManager.getPreviousPoint(0);
                vcb = touchManager.getPoint(1);
                vpb = touchManager.getPreviousPoint(1);
                Vector2D v1 = touchManager.getVector(0, 1);
                Vector2D v2 = touchManager.getPreviousVector(0, 1);
                float cl = v1.getLength();
                float pl = v2.getLength();
                // The ratio of finger spacing gives the zoom step: spacing 100 before and 150 now
                // multiplies scale by 1.5. A zero previous spacing is skipped to avoid dividing by
                // zero.
                if (pl != 0) {
                    scale *= (cl / pl);
                }
                // The signed angle runs from the current vector to the previous one, so it is
                // subtracted. Previous (1,0) and current (0,1) give 0 - π/2 = -π/2, so angle rises
                // by π/2 (90 degrees).
                angle -= Vector2D.getSignedAngleBetween(v1, v2);
            }
            invalidate();
        } catch (Throwable th) {
        }

        // Returning true consumes the event, so the view keeps getting the move events of the same
        // gesture.
        return true;
    }

    public void updateimage(Bitmap bmp) {
        this.bitmap = bmp;
    }


    public void initialize() {
        position.set(width / 2, height / 2);
        invalidate();
    }

    public void checkAdVisibility(boolean IsNativeAdVisibleNew) {
        IsNativeAdVisible = IsNativeAdVisibleNew;
    }

    private static float getDegreesFromRadians(float angle) {
        // Converts radians to degrees for Matrix.postRotate: π/2 gives 90.
        return (float) (angle * 180.0 / Math.PI);
    }

}
