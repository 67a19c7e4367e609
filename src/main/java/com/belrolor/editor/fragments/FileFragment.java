package com.belrolor.editor.fragments;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belrolor.editor.R;
import com.belrolor.erasebackground.activity.FileHandlerActivity;

/**
 * Base of the editor's tool screens: tab colours, screen width and bitmap helpers.
 */
public class FileFragment extends Fragment {
    protected int activeColor;
    protected int textDeactiveColor;
    protected int drawableDeactiveColor;
    /**
     * Screen width in pixels.
     */
    protected int width;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activeColor = ContextCompat.getColor(context, R.color.activebg);
        textDeactiveColor = ContextCompat.getColor(context, R.color.text_deactive);
        drawableDeactiveColor = ContextCompat.getColor(context, R.color.drawable_deactive);
        width = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Frees the bitmap; null and already recycled bitmaps are skipped.
     */
    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * The picture at path with its longer side maxResolution, turned upright by its EXIF orientation; null when the
     * file cannot be opened. The editor activity's own scaling does the work.
     */
    public Bitmap getScaledBitamp(String path, int maxResolution) {
        return new FileHandlerActivity().getScaledBitamp(path, maxResolution);
    }
}
