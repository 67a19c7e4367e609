/*
 * Downloads the content at the first given URL on a background thread and returns it as a byte
 * array. Any failure in opening or reading is logged and yields null.
 */
package com.belrolor.global.stickers.api;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class GetImageBytesAsynTask extends AsyncTask<String, Void, byte[]> {

    @Override
    protected byte[] doInBackground(String... urls) {

        try {
            URL url = new URL(urls[0]);
            InputStream inputStream = url.openConnection().getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int current = 0;
                // It reads one byte at a time through the buffer until read returns -1 at end of
                // stream. The finally block closes the stream even if reading throws.
                while ((current = bufferedInputStream.read()) != -1) {
                    byteArrayOutputStream.write((byte) current);
                }
                return byteArrayOutputStream.toByteArray();
            } finally {
                bufferedInputStream.close();
            }
        } catch (Exception e) {
            Log.d("ImageManager", "Error: " + e.toString());
        }
        return null;
    }
}
