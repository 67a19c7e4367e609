/*
 * Builds chooser intents for picking a gallery image or for capturing a camera photo, lists images
 * from the MediaStore, and turns chosen image URIs into compressed files that are reported through
 * a callback. For camera capture, getPickImageIntent recreates a temporary file and hands its
 * FileProvider URI to the camera app, so imageUri and imgPath always refer to the latest call. The
 * two multiple-image handlers run in GlobalScope on the main dispatcher. They read each URI's EXIF
 * rotation, pass it to compressImageFile and give the resulting file URIs to calback. A failure,
 * including calback still being null, is caught by the handler and shown as a Toast.
 */
package com.belrolor.picframes

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.dalretix.compressImageFile
import com.bramerel.sharekit.R

/**
 * The Activity supplies window metrics and is passed to compressImageFile, while the Context is
 * used for the content resolver, string resources and the FileProvider.
 */
class ImageCamPicker(val context: Context, val activity: Activity) {
    /**
     * FileProvider URI of the camera's temporary output file, set by setImageUri.
     */
    private var imageUri: Uri? = null
    var calback: ImageCamPickCallback? = null
    private var queryImageUrl: String = ""
    private var imgPath: String = ""
    /**
     * Path strings taken from the "imagePathList" extra; this is replaced by the intent's own list
     * on each call.
     */
    private var imageUrlmultiple: ArrayList<String> =arrayListOf()
    /**
     * Compressed results from handleImageRequestTestMultiple; this same list object goes to the
     * callback and is cleared on the next call.
     */
    private var imageUrlmultiple1: ArrayList<String> = ArrayList()
    /**
     * Results of handleImageRequestTestMultiple1; it is cleared right after the callback returns,
     * so a receiver must copy it to keep it.
     */
    private var listOfImagePath: ArrayList<String> = ArrayList()

    /**
     * Decodes at full size with no sampling, and `use` closes the descriptor afterwards; the
     * result is null when the resolver yields no descriptor or decoding fails.
     */
    fun getBitmapFromContentUri(contentUri: Uri): Bitmap? {
        return context.contentResolver.openFileDescriptor(contentUri, "r").use {
            it?.let { descriptor -> BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor) }
        }
    }

    /**
     * Builds one ACTION_PICK intent per resolving app. The last becomes the chooser target and the
     * rest become initial intents: with three gallery apps, the third is the target and two go
     * into EXTRA_INITIAL_INTENTS. With none, the result is null.
     */
    fun getPickImageIntent1(): Intent? {
        val intents = mutableListOf<Intent>()

        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        addIntentsToList(context, intents, galleryIntent)

        if (intents.isNotEmpty()) {
            return Intent.createChooser(
                intents.removeAt(intents.size - 1),
                context.getString(R.string.select_capture_image)
            ).apply {
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    intents.toTypedArray(),
                )
            }
        } else {
            return null
        }
    }

    /**
     * Both checks are case-sensitive, so ".gif" and ".GIF" are rejected but ".Gif" passes.
     */
    fun dontAccept(filename: String): Boolean {
        return filename.endsWith(".GIF", ignoreCase = false) || filename.endsWith(
            ".gif",
            ignoreCase = false
        )
    }

    /**
     * Replaced with a new list on each getSubStringMultipleImages call.
     */
    var subimageUris: MutableList<Uri> = mutableListOf()
    /**
     * Each candidate URI is EXTERNAL_CONTENT_URI plus "/id", so its part before the last slash is
     * always the EXTERNAL_CONTENT_URI string. The filter therefore keeps images only when
     * folderUri's part before its last slash equals that string. A folderUri with no slash makes
     * substring(0, -1) throw.
     */
    fun getSubStringMultipleImages(folderUri: String): List<Uri> {
        subimageUris = mutableListOf()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DISPLAY_NAME)
        val selectionArgs = arrayOf<String>()

        context.applicationContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            // Определяем индексы столбцов
            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

            // No sort order is given, so rows come in the provider's default order.
            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)

                val contentUri: Uri =
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                if (contentUri.toString().subSequence(
                        0,
                        contentUri.toString().lastIndexOf("/")
                    ).contentEquals(folderUri.substring(0, folderUri.lastIndexOf("/")))
                ) {
                    // A null display name becomes "", which is accepted.
                    if (!dontAccept(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) ?: ""))
                        subimageUris.add(contentUri)
                }

            }
        }

        return subimageUris

    }

    var imageUris: MutableList<Uri> = mutableListOf()

    /**
     * Returns every external image as EXTERNAL_CONTENT_URI/<id>, newest DATE_ADDED first; a null
     * cursor yields an empty list.
     */
    fun getMultipleImages(): List<Uri> {
        imageUris = mutableListOf()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION)
        val selectionArgs = arrayOf<String>()
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC" // Sort by date, most recent first

        context.applicationContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor: Cursor ->

            // Определяем индексы столбцов
            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)

                val contentUri: Uri =
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
                imageUris.add(contentUri)
            }
        }

        return imageUris
    }

    /**
     * Appends to the shared imageUris without resetting it and returns that same list, parsing
     * each DISPLAY_NAME as a URI.
     */
    private fun addImagesFromCursor(cursor: Cursor): List<Uri> {
        while (cursor.moveToNext()) {
            val imageUri = Uri.parse(
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
            )
            imageUris.add(imageUri)
        }

        return imageUris
    }

    /**
     * setImageUri runs before any app is resolved, so the temporary file is recreated even when
     * this returns null for lack of a camera app.
     */
    fun getPickImageIntent(): Intent? {
        val intents = mutableListOf<Intent>()

        var cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())
        addIntentsToList(context, intents, cameraIntent)

        if (intents.isNotEmpty()) {
            return Intent.createChooser(
                intents.removeAt(intents.size - 1),
                context.getString(R.string.select_capture_image)
            ).apply {
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    intents.toTypedArray(),
                )
            }
        } else {
            return null
        }
    }

    /**
     * Deletes any previous Image_Tmp.jpg, creates an empty one and records its URI and path.
     * getUriForFile throws IllegalArgumentException unless a provider with this exact authority,
     * configured to cover the DCIM external-files folder, is declared.
     */
    private fun setImageUri(): Uri {
        val folder = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString()
        )
        // The result is ignored; if the folder cannot be made, createNewFile throws IOException.
        folder.mkdirs()
        val file = File(folder, "Image_Tmp.jpg")
        if (file.exists())
            file.delete()
        file.createNewFile()
        imageUri = FileProvider.getUriForFile(
            context, "com.evnonex.newpicframe" + context.getString(R.string.file_provider_name), file
        )
        imgPath = file.absolutePath
        return imageUri!!
    }

    /**
     * Copies the intent once per matching activity and pins each copy to its package, so the
     * chooser lists apps individually. The list passed in is returned.
     */
    private fun addIntentsToList(
        context: Context,
        list: MutableList<Intent>,
        intent: Intent
    ): MutableList<Intent> {

        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            val targetIntent = Intent(intent)
            targetIntent.setPackage(packageName)
            list.add(targetIntent)
        }
        return list
    }

    fun handleImageRequestTestMultiple1(
        imageUrlmultiple1: ArrayList<String>
    ) {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
            Toast.makeText(context, ex.localizedMessage ?: context.getString(R.string.some_err), Toast.LENGTH_SHORT)
                .show()
        }

        // Because the coroutine runs on the main dispatcher, the callback and Toast both happen on
        // the main thread.
        GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
            imageUrlmultiple1?.let { imageURL ->
                for (i in 1..imageUrlmultiple1.size) {

                    imageUrlmultiple1.let {
                        Log.e("IMAGES 11_SIZE before ", it.size.toString())
                    }
                    val imageURl = Uri.parse(imageUrlmultiple1.get(i - 1))
                    // path!! throws for a URI with no path; the exception handler shows a Toast
                    // and the callback is skipped.
                    val outputImage = compressImageFile(
                        activity, imageURl.path!!, false, imageURl, calculateBitmapRotateDegrees(
                            imageURl
                        )
                    )
                    val imageUri = Uri.fromFile(File(outputImage)).toString()

                    listOfImagePath.add(imageUri)
                }

            }
            calback!!.multipleImageChosen(listOfImagePath)
            listOfImagePath?.clear()

        }
    }

    /**
     * Maps EXIF orientation to clockwise degrees; flipped and transposed orientations fall through
     * to 0.
     */
    fun calculateBitmapRotateDegrees(uri: Uri): Int {
        var exif: ExifInterface? = null

        try {
            // The elvis returns 0 only when openInputStream returns null; an IOException from
            // opening or parsing also gives 0.
            context.applicationContext.contentResolver.openInputStream(uri)
                ?.use { exif = ExifInterface(it) } ?: return 0
        } catch (e: IOException) {
            e.printStackTrace()
            return 0
        }

        // A missing tag defaults to ORIENTATION_NORMAL, giving 0.
        val orientation = exif!!.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }


    fun handleImageRequestTestMultiple(data: Intent?) {
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
            Toast.makeText(
                context,
                ex.localizedMessage ?: context.getString(R.string.some_err),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
            // A null data intent skips everything, so no callback is made.
            data?.let { imageIntent ->
                imageUrlmultiple?.clear()
                var temp = imageIntent.getStringArrayListExtra("imagePathList")
                // A missing "imagePathList" extra throws here, and the exception handler shows it
                // as a Toast.
                imageUrlmultiple = temp!!

                imageUrlmultiple1?.clear()
                for (i in 1..imageUrlmultiple.size) {

                    val imageURl = Uri.parse(imageUrlmultiple[i - 1])
                    val outputImage = compressImageFile(
                        activity, imageURl.path!!, false, imageURl, calculateBitmapRotateDegrees(
                            imageURl
                        )
                    )
                    val imageUri = Uri.fromFile(File(outputImage)).toString()

                    imageUrlmultiple1.add(imageUri.toString())

                }
                // Hands over imageUrlmultiple1 itself, which the next call clears and refills.
                calback!!.multipleImageChosen(imageUrlmultiple1)
            }
        }
    }


    fun setImagePickerCallback(calback: ImageCamPickCallback) {
        this.calback = calback
    }
}
