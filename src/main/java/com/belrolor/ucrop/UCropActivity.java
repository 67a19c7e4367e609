/*
 * Shows the input picture in a crop view and, on Done, writes the cropped region to the output Uri
 * and returns that Uri to the caller. onCreate reads the Uris and options from the launching
 * intent and keeps the output Uri in a field for cropAndSaveImage. Every failure path goes through
 * setResultError, which sets RESULT_ERROR with the exception and closes the screen.
 */
package com.belrolor.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.belrolor.erasebackground.R;
import com.edmodo.cropper.CropImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen UCropLocal opens: the picture in the edmodo crop view, Done writes the cropped
 * part (scaled down to the maximum size) to the output Uri, Cancel and back return nothing.
 */
public class UCropActivity extends Activity {

    private CropImageView cropImageView;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity);
        cropImageView = findViewById(R.id.ucrop_view);
        Intent intent = getIntent();
        outputUri = intent.getParcelableExtra(UCropLocal.EXTRA_OUTPUT_URI);
        Uri inputUri = intent.getParcelableExtra(UCropLocal.EXTRA_INPUT_URI);
        Bitmap bitmap = null;
        // Any exception while opening or decoding the input ends the screen with RESULT_ERROR; a
        // stream that decodes to no bitmap is reported below as a FileNotFoundException.
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            setResultError(e);
            return;
        }
        if (bitmap == null) {
            setResultError(new FileNotFoundException("Can't decode " + inputUri));
            return;
        }
        // With the source-ratio option the frame is locked to the bitmap's own width to height, so
        // a 4000 by 3000 picture keeps a 4:3 crop.
        if (intent.getBooleanExtra(UCropLocal.EXTRA_SOURCE_ASPECT_RATIO, false)) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(bitmap.getWidth(), bitmap.getHeight());
        }
        cropImageView.setImageBitmap(bitmap);

        // Finishing without setResult returns RESULT_CANCELED to the caller.
        findViewById(R.id.ucrop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ucrop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });
    }

    private void cropAndSaveImage() {
        Bitmap cropped = cropImageView.getCroppedImage();
        int maxWidth = getIntent().getIntExtra(UCropLocal.EXTRA_MAX_SIZE_X, 0);
        int maxHeight = getIntent().getIntExtra(UCropLocal.EXTRA_MAX_SIZE_Y, 0);
        // The crop is scaled only when both limits are positive and it exceeds one of them. For
        // example, 4000×3000 against 1280×1280 gives a scale of min(0.32, 0.427) = 0.32 and a
        // result of 1280×960; each side stays at least 1 pixel.
        if (maxWidth > 0 && maxHeight > 0 && (cropped.getWidth() > maxWidth || cropped.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        // The format follows the output path's extension: a path ending in .png in any case gives
        // PNG, where the quality 90 has no effect, and anything else gives JPEG.
        Bitmap.CompressFormat format = String.valueOf(outputUri.getPath()).toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(format, 90, out);
        } catch (Exception e) {
            setResultError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCropLocal.EXTRA_OUTPUT_URI, outputUri));
        finish();
    }

    private void setResultError(Throwable throwable) {
        setResult(UCropLocal.RESULT_ERROR, new Intent().putExtra(UCropLocal.EXTRA_ERROR, throwable));
        finish();
    }
}
