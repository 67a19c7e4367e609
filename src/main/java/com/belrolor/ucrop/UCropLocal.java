package com.belrolor.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the request for the crop screen (UCropActivity): the picture at the source Uri is cropped
 * and written to the destination Uri. The screen answers request REQUEST_CROP with RESULT_OK and the
 * output Uri, RESULT_ERROR and the error, or RESULT_CANCELED.
 */
public class UCropLocal {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.belrolor.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.belrolor.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.belrolor.ucrop.Error";
    static final String EXTRA_SOURCE_ASPECT_RATIO = "com.belrolor.ucrop.SourceAspectRatio";
    static final String EXTRA_MAX_SIZE_X = "com.belrolor.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.belrolor.ucrop.MaxSizeY";

    private final Bundle mCropOptionsBundle = new Bundle();

    private UCropLocal(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCropLocal of(Uri source, Uri destination) {
        return new UCropLocal(source, destination);
    }

    /**
     * The crop frame keeps the picture's own width to height ratio.
     */
    public UCropLocal useSourceImageAspectRatio() {
        mCropOptionsBundle.putBoolean(EXTRA_SOURCE_ASPECT_RATIO, true);
        return this;
    }

    /**
     * A larger crop is scaled down, keeping its ratio, to fit width × height.
     */
    public UCropLocal withMaxResultSize(int width, int height) {
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(mCropOptionsBundle);
        return intent;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }
}
