// Stand-in for SimpleCropView's CropCallback (com.isseiaoki.simplecropview, modified copy not served).
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
