// Stand-in for the editor's com.glowlabels.android.ImageViewTouch (not served): the same view as
// com.eraser.android's (built on sephiroth's ImageViewTouch), reused.
package com.glowlabels.android;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends com.eraser.android.ImageViewTouchAndDraw {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
