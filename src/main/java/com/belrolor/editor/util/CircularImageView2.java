package com.belrolor.editor.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round tick laid over the chosen colour swatch.
 */
public class CircularImageView2 extends CircularImageView1 {
    public CircularImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
