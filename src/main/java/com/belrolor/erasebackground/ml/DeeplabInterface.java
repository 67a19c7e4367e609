package com.belrolor.erasebackground.ml;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Contract for a segmentation model. DeeplabModel hands out one shared instance, so isInitialized
 * lets callers avoid running initialize twice.
 */
public interface DeeplabInterface {

    /**
     * Initialize a model interface with the given context.
     * @param context application context
     * @return true if the initialize successfully, false otherwise.
     */
    boolean initialize(final Context context);

    /**
     * Check if this interface has already been initialized.
     * @return true if initialized, otherwise false.
     */
    boolean isInitialized();

    /**
     * Segment an image data with this model.
     * @param bitmap image data
     * @return inferenced image data
     */
    Bitmap segment(final Bitmap bitmap);

    /**
     * Get the image input size for the interface.
     * @return image input size in pixels
     */
    int getInputSize();
}
