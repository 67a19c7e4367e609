package com.belrolor.picframes;

import android.view.View;
import android.view.ViewGroup;

public class PicFramesUtils {

    /**
     * Enables or disables a view and every view inside it.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }
    }
}
