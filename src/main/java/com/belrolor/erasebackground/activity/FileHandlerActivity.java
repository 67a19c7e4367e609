/*
 * Activity offering shared image and file helpers. onCreate records the screen width and height,
 * and squareSize takes the width. Deletion helpers remove files from disk and from the MediaStore
 * images table. The scaling path loads an image no larger than a given resolution with its EXIF
 * rotation applied, and a separate method saves a bitmap as a JPEG. getScaledBitamp runs that path
 * in a fixed order and passes data through the private fields maxResolution, orientation,
 * imagwidth and imageheight rather than through arguments.
 */
package com.belrolor.erasebackground.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHandlerActivity extends AppCompatActivity {
    /**
     * getAspectRatio computes this target size and getResizedOriginalBitmap reads it.
     */
    private int imagwidth;
    private int imageheight;
    /**
     * Each getScaledBitamp call overwrites this field and the orientation field.
     */
    private int maxResolution;
    private float orientation;
    public int width;
    public int height;
    public int squareSize;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        squareSize = displayMetrics.widthPixels;
    }

    public void refreshGallery(String path) {
        // Asks the media scanner to rescan this one file, so the gallery adds or drops it to match
        // what is on disk.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File file = new File(path);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A missing
     * network or any exception yields false.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if ((networkInfo != null) && (networkInfo.isConnected())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes only entries whose absolute path ends in one of the extensions accepted below. A
     * subdirectory is entered only if its own name carries such an extension, and each matched
     * entry is also removed from the media index.
     */
    public void deleteRecursiveFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            int count = files.length;
            for (int index = 0; index < count; index++) {
                File child = files[index];
                if (accept(child.getAbsolutePath())) {
                    deleteRecursiveFile(child);
                    deleteFromGallery(child.getPath());
                }
            }
        } else if (accept(file.getAbsolutePath())) {
            file.delete();
            deleteFromGallery(file.getPath());
        }
    }

    /**
     * Removes a whole tree regardless of file type. Children go first so each directory is empty
     * when it is deleted, and each child is also cleared from the media index.
     */
    public void deleteFolder(File file) {
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                int count = files.length;
                for (int index = 0; index < count; index++) {
                    File child = files[index];
                    deleteFolder(child);
                    deleteFromGallery(child.getPath());
                }
            }
            // Rename before deleting so the path can be reused immediately.
            File renamedFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(renamedFile);
            renamedFile.delete();
        } catch (Exception e) {
            // If anything above threw, one more rename-and-delete is tried on the top entry while
            // it still exists.
            if (file.exists()) {
                File renamedFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(renamedFile);
                renamedFile.delete();
            }
        }
    }

    private boolean accept(String path) {
        // Matching is case-sensitive for each suffix: only the all-lowercase and all-uppercase
        // forms pass, so ".Jpg" is rejected.
        return (path.endsWith(".jpeg")) || (path.endsWith(".jpg")) || (path.endsWith(".JPEG")) || (path.endsWith(".JPG")) || (path.endsWith(".BMP")) || (path.endsWith(".bmp")) || (path.endsWith(".png")) || (path.endsWith(".PNG"));
    }

    public void deleteFromGallery(String path) {
        String[] projection = {"_id"};
        String[] selectionArgs = {path};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        // Looks up the MediaStore image row whose stored file path equals the argument exactly.
        Cursor cursor = contentResolver.query(uri, projection, "_data = ?", selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                // This branch removes the entry through the content provider by row id and does
                // not delete the file directly.
                contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null);
            } else {
                // With no indexed row, the file is deleted directly and a rescan is requested so
                // any stale entry is cleared. A null cursor skips both branches.
                new File(path).delete();
                refreshGallery(path);
            }
            cursor.close();
        }
    }

    /**
     * The order matters: orientation and maxResolution must be set before the target size is
     * computed, and all of them are read by the decode step. Overlapping calls would overwrite
     * each other's fields.
     */
    public Bitmap getScaledBitamp(String path, int maxResolution) {
        this.maxResolution = maxResolution;
        this.orientation = getImageOrientation(path);
        getAspectRatio(path);
        return getResizedOriginalBitmap(path);
    }

    public float getImageOrientation(String path) {
        float orientation = 0.0F;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // EXIF values 6, 3 and 8 map to 90, 180 and 270 degrees. Any other value, or a file
            // that cannot be read, gives 0.
            int exifOrientation = exifInterface.getAttributeInt("Orientation", 1);
            if (exifOrientation == 6) {
                orientation = 90.0F;
            } else if (exifOrientation == 3) {
                orientation = 180.0F;
            } else if (exifOrientation == 8) {
                orientation = 270.0F;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    private void getAspectRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float aspectRatio = (float) options.outWidth / options.outHeight;
        float imageWidth, imageHeight;
        // The longer side becomes maxResolution. For 4000x3000 and 1024 the ratio is 1.333, giving
        // width 1024 and height 768. For 3000x4000 the ratio is 0.75, giving height 1024 and width
        // 768. A square image takes the else branch and gets maxResolution on both sides.
        if (aspectRatio > 1.0F) {
            imageWidth = this.maxResolution;
            imageHeight = imageWidth / aspectRatio;
        } else {
            imageHeight = this.maxResolution;
            imageWidth = aspectRatio * imageHeight;
        }

        this.imagwidth = ((int) imageWidth);
        this.imageheight = ((int) imageHeight);
    }

    private Bitmap getResizedOriginalBitmap(String path) {
        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(path)) {
                BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            }
            int sourceWidth = boundsOptions.outWidth;
            int sourceHeight = boundsOptions.outHeight;
            int targetWidth = this.imagwidth;
            int targetHeight = this.imageheight;
            int sampleSize = 1;
            // Halves while the next halving still stays above the target width, which gives a
            // power-of-two sample size. For a 4000-wide source and a target of 1024, 2000 > 1024
            // doubles the size to 2, then 1000 is not above 1024, so decoding uses 2 and assumes
            // 2000x1500.
            while (sourceWidth / 2 > targetWidth) {
                sourceWidth /= 2;
                sourceHeight /= 2;
                sampleSize *= 2;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = sampleSize;
            // Turns off density scaling so the decoded size depends only on inSampleSize.
            decodeOptions.inScaled = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledBitmap;
            try (FileInputStream pixelStream = new FileInputStream(path)) {
                sampledBitmap = BitmapFactory.decodeStream(pixelStream, null, decodeOptions);
            }
            Matrix matrix = new Matrix();
            // The matrix closes the gap from the sampled size to the exact target, 1024/2000 =
            // 0.512 on both axes in the example. Rotation is applied after scaling, so 90 or 270
            // degrees swaps the output width and height.
            matrix.postScale((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
            matrix.postRotate(this.orientation);
            return Bitmap.createBitmap(sampledBitmap, 0, 0, sampledBitmap.getWidth(), sampledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null only when the file cannot be opened or read. Other exceptions propagate.
        return null;
    }

    public String saveScaledBitmap(String directoryPath, Bitmap bitmap) {
        FileOutputStream fos = null;
        File mainDirectory = new File(directoryPath);
        if (!mainDirectory.exists()) {
            mainDirectory.mkdirs();
        }

        // The file name is fixed, so each call overwrites the previous scaled image in that
        // directory.
        String scaledPicturePath = "" + mainDirectory + "/scaledImage.jpg";

        try {
            fos = new FileOutputStream(scaledPicturePath);
            // Writes JPEG at quality 100. JPEG does not keep the alpha channel of the ARGB bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            try {
                fos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

        }
        // The passed bitmap is recycled even when writing failed, so callers must not draw or
        // reuse it afterwards. The path is returned whether or not the file was written.
        bitmap.recycle();

        return scaledPicturePath;
    }
}
