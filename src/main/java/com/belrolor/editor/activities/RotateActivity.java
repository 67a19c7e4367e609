/*
 * Loads the picture from the input Uri, shows it, and lets the user turn it in 90-degree steps.
 * Done writes the turned picture to the output Uri with the requested format and quality; cancel
 * returns RESULT_CANCELED. Every preview and the saved file are rotated from the untouched source
 * by the running angle, so repeated turns never stack resampling. A read or write failure ends the
 * screen with URotate.RESULT_ERROR and the exception in EXTRA_ERROR.
 */
package com.belrolor.editor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrolor.editor.R;
import com.belrolor.editor.util.URotate;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The rotate screen URotate opens: turns the picture by quarter turns and writes it to the output Uri.
 */
public class RotateActivity extends AppCompatActivity implements View.OnClickListener {
    private Bitmap source;
    private ImageView imageView;
    /**
     * Clockwise angle applied to the source; it only takes the values 0, 90, 180 or 270.
     */
    private int degrees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        imageView = findViewById(R.id.rotate_image);
        Uri input = getIntent().getParcelableExtra(URotate.EXTRA_INPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
            // decodeStream returns null instead of throwing for data it cannot decode, so this
            // throw sends that case to the same error result.
            if (source == null) throw new IllegalArgumentException("Not a picture: " + input);
        } catch (Exception e) {
            setResult(URotate.RESULT_ERROR, new Intent().putExtra(URotate.EXTRA_ERROR, e));
            finish();
            // Stops setup here, so no image or click listener is set on a screen that is already
            // finishing.
            return;
        }
        imageView.setImageBitmap(source);
        if (getIntent().getBooleanExtra(URotate.Options.EXTRA_HIDE_BOTTOM_CONTROLS, false)) {
            findViewById(R.id.rotate_controls).setVisibility(View.GONE);
        }
        findViewById(R.id.rotate_left).setOnClickListener(this);
        findViewById(R.id.rotate_right).setOnClickListener(this);
        findViewById(R.id.rotate_done).setOnClickListener(this);
        findViewById(R.id.rotate_cancel).setOnClickListener(this);
    }

    private Bitmap rotated() {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the result; at 90 or 270 degrees the new bitmap has its width
        // and height swapped.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rotate_left || id == R.id.rotate_right) {
            // Left adds 270 instead of subtracting 90, so the sum never goes negative. From 0,
            // left gives 270, and then right gives (270 + 90) % 360 = 0.
            degrees = (degrees + (id == R.id.rotate_right ? 90 : 270)) % 360;
            imageView.setImageBitmap(rotated());
        } else if (id == R.id.rotate_done) {
            Uri output = getIntent().getParcelableExtra(URotate.EXTRA_OUTPUT_URI);
            // The name must match a Bitmap.CompressFormat constant such as JPEG or PNG; without
            // the extra, JPEG is used.
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(getIntent().getStringExtra(
                    URotate.Options.EXTRA_COMPRESSION_FORMAT_NAME) == null ? "JPEG"
                    : getIntent().getStringExtra(URotate.Options.EXTRA_COMPRESSION_FORMAT_NAME));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // Quality defaults to 90; PNG is lossless and ignores the quality value.
                rotated().compress(format, getIntent().getIntExtra(URotate.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
                // OK is set only after compress returns, so a failed write leaves just the error
                // result from the catch block.
                setResult(RESULT_OK, new Intent().putExtra(URotate.EXTRA_OUTPUT_URI, output));
            } catch (Exception e) {
                setResult(URotate.RESULT_ERROR, new Intent().putExtra(URotate.EXTRA_ERROR, e));
            }
            // Finishes whether saving succeeded or failed, so the caller always gets exactly one
            // result.
            finish();
        } else if (id == R.id.rotate_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
