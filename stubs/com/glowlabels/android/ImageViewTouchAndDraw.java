// Stand-in for the editor's com.glowlabels.android.ImageViewTouchAndDraw (not served): com.eraser.android's
// view with its TouchMode/setDrawMode, reused.
package com.glowlabels.android;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouchAndDraw extends ImageViewTouch {

    public ImageViewTouchAndDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
