/*
 * Gathers launch settings in a Bundle as the builder methods are called, and copies them into the
 * Intent only in start. Every with-call therefore has to come before start. Source and destination
 * go in at construction, and withOptions merges an Options bundle whose keys replace any
 * same-named ones already set. The static getters read the result Intent that RotateActivity sends
 * back.
 */
package com.belrolor.editor.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.belrolor.editor.activities.RotateActivity;

/**
 * Opens the rotate screen on a picture: {@code URotate.of(src, dst).withOptions(...).start(activity)}. The screen
 * writes the turned picture to dst and answers request {@link #REQUEST_ROTATE} with it ({@link #getOutput}), or
 * result {@link #RESULT_ERROR} with the failure ({@link #getError}).
 */
public class URotate {
    /**
     * start passes 69 as the request code; onActivityResult must compare against it to recognise
     * this screen's answer.
     */
    public static final int REQUEST_ROTATE = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.belrolor.editor.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.belrolor.editor.OutputUri";
    public static final String EXTRA_ERROR = "com.belrolor.editor.Error";
    public static final String EXTRA_ASPECT_RATIO_X = "com.belrolor.editor.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.belrolor.editor.AspectRatioY";

    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();

    private URotate(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static URotate of(Uri source, Uri destination) {
        return new URotate(source, destination);
    }

    /**
     * The frame ratio asked for; the rotate screen turns the whole picture and keeps it uncut.
     */
    public URotate withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public URotate withOptions(Options options) {
        // putAll copies the option entries as they stand now, so options set on the Options object
        // after this call are not carried over.
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        // The extras are copied into the Intent only here, just before launch.
        intent.setClass(activity, RotateActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_ROTATE);
    }

    /**
     * Returns null when the result Intent holds no output extra.
     */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        // Returns null when no error extra is present. The cast expects a Serializable Throwable
        // stored under EXTRA_ERROR.
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.belrolor.editor.CompressionFormatName";
        public static final String EXTRA_COMPRESSION_QUALITY = "com.belrolor.editor.CompressionQuality";
        public static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.belrolor.editor.HideBottomControls";
        public static final String EXTRA_FREE_STYLE_CROP = "com.belrolor.editor.FreeStyleCrop";
        private final Bundle optionBundle = new Bundle();

        /**
         * Package-private; withOptions reads it to merge the entries.
         */
        Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            // Stores the enum's name, such as "PNG", not the enum itself.
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        public void setCompressionQuality(int quality) {
            // Stored as given, with no range check here.
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        /**
         * Hides the rotate buttons, leaving only done and cancel.
         */
        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setFreeStyleCropEnabled(boolean enable) {
            optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enable);
        }
    }
}
