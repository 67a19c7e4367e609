/*
 * Works on the loader's background thread. It reads the picture's bounds first, then decodes it
 * with a power-of-two sample size, and then scales it exactly to fit the screen. Finally it draws
 * the model's mask over the picture with DST_IN. Any failure opening or decoding the picture
 * returns null instead of a SegmentBitmap.
 */
package com.belrolor.erasebackground.autoerase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.loader.content.AsyncTaskLoader;

import com.belrolor.erasebackground.ml.DeeplabModel;

import java.io.InputStream;

/**
 * Decodes the picture at the Uri, no larger than the screen, and keeps only what the segmentation
 * model finds in it: where it finds nothing (or can't run) the whole picture becomes transparent.
 */
public class SegmentBitmapsLoader extends AsyncTaskLoader<SegmentBitmap> {

    private final Uri mUri;
    private final DisplayMetrics mDisplayMetrics;

    public SegmentBitmapsLoader(Context context, Uri uri, DisplayMetrics displayMetrics) {
        super(context);
        mUri = uri;
        mDisplayMetrics = displayMetrics;
    }

    @Override
    public SegmentBitmap loadInBackground() {
        Bitmap picture;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(mUri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // Returns null when the Uri cannot be opened.
            return null;
        }
        int sampleSize = 1;
        // Doubles while halving again would still reach the screen size. A 4000x3000 picture on a
        // 1080x1920 screen: at sample 1, 4000 / 2 = 2000 >= 1080, so it becomes 2. At sample 2,
        // 4000 / 4 = 1000 and 3000 / 4 = 750 are both below the screen, so decoding uses 2 and
        // gives about 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= mDisplayMetrics.widthPixels
                || options.outHeight / (sampleSize * 2) >= mDisplayMetrics.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream in = getContext().getContentResolver().openInputStream(mUri)) {
            picture = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
        if (picture == null) {
            return null;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (width > mDisplayMetrics.widthPixels || height > mDisplayMetrics.heightPixels) {
            // Continuing the example, min(1080 / 2000, 1920 / 1500) = 0.54 scales the picture to
            // 1080x810, which fits both sides and keeps the aspect ratio.
            float scale = Math.min((float) mDisplayMetrics.widthPixels / width, (float) mDisplayMetrics.heightPixels / height);
            width = Math.max(1, Math.round(width * scale));
            height = Math.max(1, Math.round(height * scale));
            picture = Bitmap.createScaledBitmap(picture, width, height, true);
        }

        Bitmap mask = DeeplabModel.getInstance().segment(picture);
        // A new ARGB_8888 bitmap starts fully transparent, so with a null mask the result stays
        // empty.
        Bitmap cutout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (mask != null) {
            Canvas canvas = new Canvas(cutout);
            canvas.drawBitmap(picture, 0, 0, null);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // DST_IN keeps the picture's pixels weighted by the mask's alpha. The mask is
            // stretched to width by height, so its own size need not match.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, new Rect(0, 0, width, height), paint);
        }
        return new SegmentBitmap(cutout);
    }
}
