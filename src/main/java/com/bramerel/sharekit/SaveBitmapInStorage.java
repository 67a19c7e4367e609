package com.bramerel.sharekit;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapInStorage {
    private static final String TAG = "SaveBitmapInStorageLog";
    private final String dirName =  "Background Remover" ;
    private final String appName =  "Background Remover" ;
    /**
     * Valid range is 0 to 100. PNG is lossless, so Bitmap.compress ignores this value for PNG.
     */
    private int compressionQuality = 100;
    /**
     * The default "png" selects PNG output in checkImgFormat.
     */
    private String imgExtension = ImgExtension.PNG.name().toLowerCase();
    private Context context;

    public SaveBitmapInStorage(Context context) {
        this.context = context;


    }

    /**
     * This method is used to set the quality of the image (SaveBitmapInStorage class) by changing it's value (0 to 100). <br> By default, value set to 100. <br>
     * It is optional method, if you are okay with defaul value (100) then it is not mendetory to call this method. <br>
     * If you want to change it's value then call this method before save(Bitmap uri) method call to bitmap instance or savePhotoInCacheDir() method.<br>
     * @param value quality of image range between 0 to 100.
     * <br> Note: By default (0 to 100) compression quality is assigned with 100 value.
     */

    public void setCompressionQuality(int value) {

        // Rejects out-of-range values before they reach Bitmap.compress.
        if(value < 0 || value > 100) {

            throw new IllegalArgumentException("compressionQuality value must be between 0 to 100");
        }
        compressionQuality = value;
    }

    /**
     * This method is used to change file extension of the image.
     * @param extension Pass constant(ImgExtension.JPG or ImgExtension.PNG) e.g. ImgExtension.PNG.
     * <br> Note: By default extension is set to .png.
     */

    public void changeImgExtension(ImgExtension extension) {

        // The name must lowercase to "png" or "jpg" to match the case labels in checkImgFormat. A
        // null argument throws NullPointerException.
        imgExtension = extension.name().toLowerCase();
    }




    /**
     * It save image in storage by passing bitmap, and if you want to save it into cache directory, then make it true otherwise false.
     * @param bitmap from which file will be saved into storage.
     * @param isUnderTheCacheDir pass true, to save image in cahce directory. <br> pass false, to save image in external storage (e.g. Pictures directory).
     *
     *
     * @return Returns the Uri of image (in format Uri.fromFile()).
     *  Note: The file name is built from appName and the current time in millis. <br>
     */

    public Uri save(Bitmap bitmap, boolean isUnderTheCacheDir) {

        File file;

        // Above Android 10, the folder goes under the public Pictures directory. Otherwise it goes
        // directly under the external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);

            if (!folder.isDirectory()) {

                // mkdir creates only the last path segment, so the parent directory must already
                // exist.
                folder.mkdir();

                Log.d(TAG, " file created :-> " + folder);
            }
            if (isUnderTheCacheDir) {

                // Cache names have an underscore and external names do not, e.g. "Background
                // Remover_" + millis + ".png" against "Background Remover" + millis + ".png".
                file = new File(context.getCacheDir(), getCacheImgFile());
            } else {

                // Names differ only by millisecond, so two saves in the same millisecond write to
                // the same file.
                file = new File(folder, appName + System.currentTimeMillis() + "." + imgExtension);


            }
            try (FileOutputStream out = new FileOutputStream(file)) {

                checkImgFormat(bitmap, out);
                out.flush();

            } catch (IOException e) {
                e.printStackTrace();
                return null;


            } finally {

                // This runs in finally, so the path is handed to the media scanner even when
                // writing failed.
                MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
            }


        } else {
            Log.e("below_10", "true");
            File folder = new File(Environment.getExternalStorageDirectory(), "/" + dirName + "/");
            if (!folder.isDirectory()) {

                folder.mkdir();

                Log.d(TAG, " file created :-> " + folder);
            }
           if (isUnderTheCacheDir) {


                file = new File(context.getCacheDir(), getCacheImgFile());

            } else {

                file = new File(folder, appName + System.currentTimeMillis() + "." + imgExtension);


            }
            try (FileOutputStream out = new FileOutputStream(file)) {

                checkImgFormat(bitmap, out);
                out.flush();

            } catch (IOException e) {
                e.printStackTrace();


            } finally {

                MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
            }


            }


        // Up to Android 10 the Uri is returned even if the write threw, so the file may be missing or incomplete.
        return Uri.fromFile(file);
    }


    /**
     * It save image in storage by passing bitmap, and if you want to save it into cache directory, then make it true otherwise false.
     * @param bitmap from which file will be saved into storage.
     * @param isUnderTheCacheDir pass true, to save image in cahce directory. <br> pass false, to save image in the app's external Pictures directory.
     *
     *
     * @return Returns the Uri of image (in format Uri.fromFile()).
     *  Note: The file name is built from appName and the current time in millis. <br>
     */

    public Uri saveTemp(Bitmap bitmap, boolean isUnderTheCacheDir) {

        // Writes to app-specific storage only, with no public folder and no media scan.
        String packageName = context.getPackageName();
        File file;
        if(isUnderTheCacheDir) {

            file = new File(context.getCacheDir(), getCacheImgFile());
        }

        else {

            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), appName + System.currentTimeMillis() + "." + imgExtension);
        }

        try(FileOutputStream out = new FileOutputStream(file)) {

            checkImgFormat(bitmap, out);
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();


        }
        Log.e("package",""+packageName);

        return Uri.fromFile(file);

    }






    /**
     * It save image in storage by passing bitmap, and if you want to save it into cache directory, then make it true otherwise false.
     * @param bitmap from which file will be saved into storage.
     * @param isUnderTheCacheDir pass true, to save image in cahce directory. <br> pass false, to save image in the app's external Pictures directory.
     *
     *
     * @return Returns the Uri parsed from the absolute path of the image file.
     *  Note: The file name is built from appName and the current time in millis. <br>
     */

    public Uri saveTemp1(Bitmap bitmap, boolean isUnderTheCacheDir) {

        String packageName = context.getPackageName();
        File file;
        if(isUnderTheCacheDir) {

            file = new File(context.getCacheDir(), getCacheImgFile());
        }

        else {

            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), appName + System.currentTimeMillis() + "." + imgExtension);
        }

        try(FileOutputStream out = new FileOutputStream(file)) {

            checkImgFormat(bitmap, out);
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();


        }
        Log.e("package",""+packageName);

      // The Uri is parsed from a bare path, so it has no "file" scheme.
      return Uri.parse(file.getAbsolutePath());

    }

    /**
     * It save image in storage by passing bitmap, and if you want to save it into cache directory, then make it true otherwise false.
     * @param bitmap from which file will be saved into storage.
     * @param isUnderTheCacheDir pass true, to save image in cahce directory. <br> pass false, to save image in the app's external Pictures directory.
     *
     *
     * @return Returns the content Uri of image from the app's FileProvider.
     *  Note: The file name is built from appName and the current time in millis. <br>
     */

    public Uri saveTemp3(Bitmap bitmap, boolean isUnderTheCacheDir) {

        String packageName = context.getPackageName();
        File file;
        if(isUnderTheCacheDir) {

            file = new File(context.getCacheDir(), getCacheImgFile());
        }

        else {

            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), appName + System.currentTimeMillis() + "." + imgExtension);
        }

        try(FileOutputStream out = new FileOutputStream(file)) {

            checkImgFormat(bitmap, out);
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();


        }
        Log.e("package",""+packageName);

      // The authority must match a FileProvider declared as package name + ".fileProvider", with
      // paths covering this file. Otherwise getUriForFile throws IllegalArgumentException.
      return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);

    }




    /**
     * It save image in a "filtor" sub folder, and if you want to save it under the cache directory, then make it true otherwise false.
     * @param bitmap from which file will be saved into storage.
     * @param isUnderTheCacheDir pass true, to save image under cahce directory. <br> pass false, to save image under the app's external Pictures directory.
     *
     *
     * @return Returns the Uri of image (in format Uri.fromFile()).
     *  Note: The file name is built from appName and the current time in millis. <br>
     */

    public Uri saveTemp2(Bitmap bitmap, boolean isUnderTheCacheDir) {

        // Saves into a "filtor" subfolder, named with an underscore like cache files.
        String packageName = context.getPackageName();
        File externalDir = isUnderTheCacheDir ? context.getCacheDir() : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File filtorFolder = new File(externalDir, "filtor");
        if (!filtorFolder.exists()) {
            // mkdirs also creates any missing parent directories.
            filtorFolder.mkdirs();
        }

        String fileName = appName + "_" + System.currentTimeMillis() + "." + imgExtension;
        File file = new File(filtorFolder, fileName);

        try (FileOutputStream out = new FileOutputStream(file)) {
            checkImgFormat(bitmap, out);
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return Uri.fromFile(file);
    }




    /**
     * Deletes only regular files at the top level. Subfolders such as "filtor" and their contents
     * are kept.
     */
    private void deleteOldFiles(boolean isUnderTheCacheDir) {
        File externalDir = isUnderTheCacheDir ? context.getCacheDir() : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);


        File[] files = externalDir.listFiles();
        // listFiles returns null when the directory does not exist or cannot be read.
        if (files != null) {
            for (File file : files) {

                if(!file.isDirectory()) {
                    file.delete();
                }
            }
        }

}

    /**
     * It save image in storage by passing bitmap, and if you want to save it into cache directory, then make it true otherwise false.
     * @param bitmap from which file will be saved into storage.
     * @param isUnderTheCacheDir pass true, to save image in cahce directory. <br> pass false, to save image in the app's external Pictures directory.
     *
     *
     * @return Returns the Uri of image (in format Uri.fromFile()).
     *  Note: The file name is built from appName and the current time in millis. <br>
     */

    public Uri saveTempEdit(Bitmap bitmap, boolean isUnderTheCacheDir) {

        String packageName = context.getPackageName();
        File file;
        if(isUnderTheCacheDir) {

            file = new File(context.getCacheDir(), getCacheImgFile());
        }

        else {

            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), appName + System.currentTimeMillis() + "." + imgExtension);
        }

        try(FileOutputStream out = new FileOutputStream(file)) {

            checkImgFormat(bitmap, out);
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();


        }
        Log.e("package",""+packageName);

        return Uri.fromFile(file);

    }

    /**
     * Any extension string other than "jpg" or "png" falls back to JPEG.
     */
    private void checkImgFormat(Bitmap bitmap, FileOutputStream out) {

        switch (imgExtension) {

            case "jpg":
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, out);
                break;

            case "png":
                bitmap.compress(Bitmap.CompressFormat.PNG, compressionQuality, out);
                break;

            default:
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, out);
                break;
        }

    }

    private String getCacheImgFile() {

        // Each call reads the clock again, so the name is fixed once per save.
        return appName + "_" + System.currentTimeMillis() + "." + imgExtension;
    }

    /**
     * It save image in the cache directory, named after appName and the current time in millis.
     * @param bitmap from which file will be saved into storage (cache directory ).
     *
     * @return Returns the Uri of image (in format Uri.fromFile()).
     *
     */

    public Uri savePhotoInCacheDir(Bitmap bitmap) {

        // This goes through save(), so it also creates the public folder and runs the media scan.
        return save(bitmap, true);
    }

    /**
     * Returns true only if the content resolver can open the Uri. The stream is closed right away.
     */
    private boolean isUriExist(Uri uri) {

        boolean isFileExist = true;
        try {

            // A null stream also raises an exception here, so it reports false as well.
            context.getContentResolver().openInputStream(uri).close();

        } catch (Exception e) {

            Log.w(TAG, "File corresponding to the uri does not exist " + uri);
            isFileExist = false;
        }
        return isFileExist;
    }
}
