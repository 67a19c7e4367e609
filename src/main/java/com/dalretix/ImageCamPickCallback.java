package com.dalretix;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Callbacks of {@link ImageCamPicker}: one picked image (as a Uri or a path), or several paths.
 */
public interface ImageCamPickCallback {

    interface SingleImagePick {
        void imageChosen(Uri uri);

        void imageChosen1(String path);
    }

    interface MultipleImagePick {
        void multipleImageChosen(ArrayList<String> images);
    }
}
