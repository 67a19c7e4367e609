package com.bramerel.sharekit;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The last screen of every part: shows the finished picture (the intent's data, a file Uri),
 * saves it to the gallery, shares it, and shows a native ad for the "NativeAdId" extra.
 */
public class Photoshare extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "Photoshare";
    private Uri imageUri;
    private AdmobAds admobAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoshare);

        imageUri = getIntent().getData();
        // A caller whose picture could not be stored hands no Uri: there is nothing to show.
        if (imageUri == null) {
            Toast.makeText(this, R.string.some_err, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.photoshare_image)).setImageURI(imageUri);
        findViewById(R.id.photoshare_save).setOnClickListener(this);
        findViewById(R.id.photoshare_share).setOnClickListener(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!preferences.getBoolean("dialog_flag", false) && preferences.getString("native_share", "1").equals("1")) {
            admobAds = new AdmobAds(this, (LinearLayout) findViewById(R.id.photoshare_native_ad),
                    getIntent().getStringExtra("NativeAdId"), clickonId -> Log.d(TAG, "ad clicked: " + clickonId));
            admobAds.refreshAd();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.photoshare_save) {
            Toast.makeText(this, saveToGallery() != null ? R.string.photoshare_saved : R.string.some_err, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.photoshare_share) {
            share();
        }
    }

    /**
     * Copies the picture into the gallery through MediaStore (Pictures/<app name>) and returns the
     * new item's Uri, or null when it could not be written.
     */
    private Uri saveToGallery() {
        File file = new File(imageUri.getPath());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType(file));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
        }
        Uri item = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (item == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = getContentResolver().openOutputStream(item)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Log.e(TAG, "save failed", e);
            getContentResolver().delete(item, null, null);
            return null;
        }
        return item;
    }

    /**
     * Hands the picture to another app as a content Uri of the app's FileProvider, readable by
     * the receiver.
     */
    private void share() {
        File file = new File(imageUri.getPath());
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.photoshare_share)));
    }

    private String mimeType(File file) {
        return file.getName().endsWith(".jpg") ? "image/jpeg" : "image/png";
    }

    @Override
    protected void onDestroy() {
        if (admobAds != null) {
            admobAds.destroyAdObject();
        }
        super.onDestroy();
    }
}
