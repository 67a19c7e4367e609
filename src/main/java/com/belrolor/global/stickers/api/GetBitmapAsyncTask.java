package com.belrolor.global.stickers.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes the image at the first URL off the main thread. The result is null on any
 * exception.
 */
public class GetBitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream inputStream = new URL(urls[0]).openConnection().getInputStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            Log.d("ImageManager", "Error: " + e.toString());
        }
        return null;
    }
}
