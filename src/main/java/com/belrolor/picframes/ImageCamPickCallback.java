/*
 * Receives chosen images as a list of strings, a Uri, or one path string.
 */
package com.belrolor.picframes;

import android.net.Uri;

import java.util.ArrayList;

public interface ImageCamPickCallback {
 public void multipleImageChosen(ArrayList<String> images);

 public void imageChosen(Uri uri);

 public void imageChosenString(String path);
}
