package com.alnoza.templates.Utils_Classes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.belrolor.picframes.MaskFrameLayout;

/**
 * A masked photo slot: the children show only where the mask is opaque.
 */
public class MaskableFrameLayout extends MaskFrameLayout {
    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(Drawable drawable) {
        setmDrawableMask(drawable);
    }
}
