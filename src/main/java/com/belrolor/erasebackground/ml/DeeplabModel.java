/*
 * Lazily creates and caches one shared DeeplabInterface, a DeepLabLite while USE_TF_LITE is true;
 * getInstance is synchronized so concurrent first calls cannot build two instances.
 */
package com.belrolor.erasebackground.ml;

import android.util.Log;

public class DeeplabModel {

    private static final Boolean USE_TF_LITE = true;
    private static DeeplabInterface sInterface = null;

    public synchronized static DeeplabInterface getInstance() {
        if (sInterface != null) {
            return sInterface;
        }

        if (USE_TF_LITE) {
            sInterface = new DeepLabLite();
            Log.e("deeplab","DeepLabLite");
        } else {
            Log.e("deeplab","DeeplabMobile");
        }

        return sInterface;
    }
}
