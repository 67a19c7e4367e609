// Stand-in for the eraser's ImageViewTouchAndDraw (not served): an ImageViewTouch whose own touch handling
// zooms and pans in IMAGE mode only; in DRAW mode (the default) the touches are left to the screen's listener.
package com.eraser.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewTouchAndDraw extends ImageViewTouch {

    public enum TouchMode {IMAGE, DRAW}

    private TouchMode mTouchMode = TouchMode.DRAW;

    public ImageViewTouchAndDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(TouchMode mode) {
        mTouchMode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchMode == TouchMode.IMAGE && super.onTouchEvent(event);
    }
}
