package com.alnoza.templates.Utils_Classes;

import android.content.Context;

import com.belrolor.picframes.CustomSquareFrameLayout;

/**
 * A template page slot: a frame layout kept square, as wide as it is laid out.
 */
public class SquareLayout extends CustomSquareFrameLayout {
    public SquareLayout(Context context) {
        super(context);
    }
}
