// Stand-in for ClipArt (com.out.multitouch, not served): a picture laid over a layout that a finger drags; it shows a
// frame while selected, and disableAll() takes the frame away.
package com.out.multitouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ClipArt extends View {
    private final Bitmap bitmap;
    private final Paint framePaint = new Paint();
    private boolean selected;
    private float downX, downY;
    private boolean moved;

    public ClipArt(Context context, Bitmap bitmap, int width, int height, boolean selected) {
        super(context);
        this.bitmap = bitmap;
        this.selected = selected;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.CYAN);
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void disableAll() {
        selected = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        if (selected) {
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                moved = true;
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                selected = true;
                invalidate();
                return true;
        }
        return false;
    }
}
