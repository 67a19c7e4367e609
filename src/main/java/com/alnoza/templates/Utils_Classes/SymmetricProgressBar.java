package com.alnoza.templates.Utils_Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The running bar of the template loading overlay.
 */
public class SymmetricProgressBar extends ProgressBar {
    public SymmetricProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
