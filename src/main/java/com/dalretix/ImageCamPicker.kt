/*
 * Lets an activity get images from a camera app or the device's image store and hands processed
 * file paths to a registered callback. The chooser builders ask the package manager which
 * activities can handle a pick or capture intent. They then offer one app-targeted copy per
 * activity inside a system chooser. The MediaStore queries build content URIs for every image,
 * either newest first or filtered by URI prefix with GIF names left out. The handle methods each
 * start a global coroutine on the main dispatcher. They read the EXIF rotation, pass path, URI and
 * degrees to compressImageFile, and report the result through whichever callback
 * setImagePickerCallback stored, so that callback must be set before a handle method is called.
 */
package com.dalretix

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bramerel.sharekit.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageCamPicker(val context: Context, val activity: Activity) {

    /**
     * Set to the FileProvider capture target by setImageUri, then replaced by handleImageRequest
     * with the picked URI and finally with a file URI of the compressed image.
     */
    var imageUri: Uri? = null
    /**
     * Path that handleImageRequest delivers; it is reset to empty after delivery, so an empty
     * value means there is nothing left to send.
     */
    var queryImageUrl: String = ""
    /**
     * Absolute path of the temporary capture file, written by setImageUri.
     */
    private var imgPath: String = ""
    var calback: ImageCamPickCallback.SingleImagePick? = null
    var callBackMultiple: ImageCamPickCallback.MultipleImagePick? = null
    /**
     * Filled and cleared by handleImageRequestTestMultiple1 around each callback delivery.
     */
    var listOfImagePath: ArrayList<String> = ArrayList()
    val APPLICATION_ID = "com.bramerel.sharekit"
    /**
     * Both URI lists are replaced with fresh lists on every query call, so a list returned earlier
     * is not changed by a later call.
     */
    var subimageUris: MutableList<Uri> = ArrayList()
    var imageUris: MutableList<Uri> = ArrayList()


    /**
     * Returns null when the resolver gives no descriptor; use closes the descriptor once decoding
     * finishes.
     */
    fun getBitmapFromContentUri(contentUri: Uri): Bitmap? {
        context.contentResolver.openFileDescriptor(contentUri, "r").use { parcelFileDescriptor ->
            return if (null == parcelFileDescriptor) {
                null
            } else {
                val fileDescriptor = parcelFileDescriptor.fileDescriptor
                BitmapFactory.decodeFileDescriptor(fileDescriptor)
            }
        }
    }

    /**
     * Reads the EXIF orientation tag and turns it into clockwise degrees; for example
     * ORIENTATION_ROTATE_270 gives 270, while mirrored, missing or unreadable orientation gives 0.
     */
    fun calculateBitmapRotateDegrees(uri: Uri): Int {

        var rotateDegrees = 0
        var exif: ExifInterface?
        try {
            val `is` = context
                .applicationContext
                .contentResolver
                .openInputStream(uri)
            exif = if (`is` == null) {
                null
            } else {
                // use closes the stream after ExifInterface has parsed the header.
                `is`.use { ExifInterface(it) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            exif = null
        }

        if (exif != null) {
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            rotateDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

        return rotateDegrees
    }

    /**
     * Builds a chooser for ACTION_PICK on the external image store; returns null when no installed
     * activity handles that intent.
     */
    fun getPickImageIntent1(): Intent? {
        var chooserIntent: Intent? = null
        var intentList: MutableList<Intent> = ArrayList()

        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intentList = addIntentsToList(context, intentList, pickIntent)

        if (intentList.size > 0) {
            // The last targeted intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS; with three matching apps, the third is the target and the
            // first two are extra entries.
            chooserIntent = Intent.createChooser(
                intentList.removeAt(intentList.size - 1),
                context.getString(R.string.select_capture_image)
            )
            chooserIntent!!.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray()
            )
        }
        return chooserIntent


    }

    /**
     * True only for names ending in ".gif" or ".GIF" (a name ending in ".Gif" gives false); a true
     * result makes the caller skip the file.
     */
    fun dontAccept(filename: String): Boolean {
        val wantToAccept: Boolean
        wantToAccept = filename.endsWith(".GIF") || filename.endsWith(".gif")
        return wantToAccept
    }

    //get List of subfolder images Uri

    fun getSubStringMultipleImages(folderUri: String): MutableList<Uri> {
        subimageUris = ArrayList()
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.DISPLAY_NAME)
        val cursor = context.applicationContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns,
            null,
            null,
            null
        )
        if (cursor != null) {
            cursor.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                while (cursor.moveToNext()) {

                    val fileid = cursor.getLong(columnIndex)

                    val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileid)
                    val substring = folderUri.substring(0, folderUri.lastIndexOf("/"))
                    if (contentUri.toString().subSequence(0, contentUri.toString().lastIndexOf("/")).contentEquals(substring)) {
                        // A null DISPLAY_NAME becomes "", so that row is accepted.
                        if (!dontAccept(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) ?: "")) {
                            subimageUris.add(contentUri)
                        }
                    }
                }
            }
        }
        return subimageUris


    }


    //Method to get List of All Images Uri
    fun getMultipleImages(): MutableList<Uri> {
        // Rows come sorted by DATE_ADDED descending, so the newest image is first; appending the
        // id as a path segment gives the same form as withAppendedId.
        imageUris = ArrayList()
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION)
        val cursor = context.applicationContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
        if (cursor != null) {
            cursor.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                while (cursor.moveToNext()) {

                    val fileid = cursor.getLong(columnIndex)

                    val contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$fileid")
                    imageUris.add(contentUri)
                }
            }
        }
        return imageUris
    }


    /**
     * Camera chooser; each call recreates the temporary capture file, so it replaces any earlier
     * capture.
     */
    fun getPickImageIntent(): Intent? {
        var chooserIntent: Intent? = null

        var intentList: MutableList<Intent> = ArrayList()

        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera app write the full image to the FileProvider URI instead
        // of returning a thumbnail.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())

        intentList = addIntentsToList(context, intentList, takePhotoIntent)

        if (intentList.size > 0) {
            chooserIntent = Intent.createChooser(
                intentList.removeAt(intentList.size - 1),
                context.getString(R.string.select_capture_image)
            )
            chooserIntent!!.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray()
            )
        }

        return chooserIntent
    }


    /**
     * Uses one fixed file name in the app-specific external DCIM folder, deleted and recreated so
     * the camera starts with an empty file.
     */
    private fun setImageUri(): Uri {
        // Store image in dcim
        val file =
            File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())

        file.mkdirs()
        val newFile = File(file, "Image_Tmp.jpg")

        if (newFile.exists()) {
            newFile.delete()
        }
        newFile.createNewFile()

        // The authority is APPLICATION_ID plus a string resource and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        imageUri = FileProvider.getUriForFile(
            context
            , APPLICATION_ID + context.getString(R.string.file_provider_name)
            , newFile
        )

        imgPath = newFile.absolutePath

        return imageUri!!
    }


    /**
     * Adds one copy of the intent per resolving activity, pinned to that app by setPackage; it
     * changes and returns the same list it was given.
     */
    private fun addIntentsToList(
        context: Context, list: MutableList<Intent>,
        intent: Intent
    ): MutableList<Intent> {
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }


    fun handleImageRequestTestMultiple1(imageUrlmultiple1: ArrayList<String>) {
        // Runs for any exception thrown inside the coroutine, such as an unset callback: it prints
        // the trace and shows a toast with the message or a fallback string.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            Toast.makeText(
                context,
                throwable.localizedMessage ?: context.getString(R.string.some_err),
                Toast.LENGTH_SHORT
            ).show()
        }
        // The main dispatcher means EXIF reading and compression run on the UI thread.
        GlobalScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            imageUrlmultiple1?.let { imageUris5 ->
                imageUris5.size.let { size ->
                    listOfImagePath.clear()
                    // The range 1..size with index i - 1 visits each entry once; an empty input
                    // gives an empty range, so the callback gets an empty list.
                    for (i in 1..size) {
                        val pict = Uri.parse(imageUrlmultiple1[i - 1])
                        val path = pict.path!!
                        val orientation = calculateBitmapRotateDegrees(pict)
                        val compressBitmap = compressImageFile(activity, path, false, pict, orientation)
                        val ur = Uri.fromFile(File(compressBitmap))
                        listOfImagePath.add(ur.toString())
                    }

                    // The callback receives the shared list, which is cleared right afterwards, so
                    // a receiver that keeps it must copy it.
                    callBackMultiple!!.multipleImageChosen(listOfImagePath)

                    if (listOfImagePath != null) {
                        listOfImagePath.clear()
                    }
                }

            }
        }
    }


    /**
     * For a non-null imagePath, compresses the image at that URI and delivers a file URI of the
     * result through imageChosen.
     */
    fun handleImageRequestIntentMultiple(imagePath: String?) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            Toast.makeText(context,
                throwable.localizedMessage ?: context.getString(R.string.some_err), Toast.LENGTH_SHORT
            ).show()
        }
        GlobalScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            var file: String? = null
            if (imagePath != null) {
                val uri = Uri.parse(imagePath)
                file = uri.path!!
                val orientation = calculateBitmapRotateDegrees(uri)
                file = compressImageFile(activity, file, false, uri, orientation)


            }

            val uri: Uri = Uri.fromFile(File(file))
            calback!!.imageChosen(uri)
        }

    }

    //Multiple Image Pick Callback
    fun setImagePickerCallback(callBackMul: ImageCamPickCallback.MultipleImagePick) {
        callBackMultiple = callBackMul
    }

    //Single Image Pick Callback
    fun setImagePickerCallback(callback: ImageCamPickCallback.SingleImagePick) {
        calback = callback
    }

    /**
     * Takes the picked URI from the result intent; when data or its URI is null, queryImageUrl
     * keeps its current value, normally "" after the last delivery, so nothing is sent.
     */
    fun handleImageRequest(data: Intent?) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            Toast.makeText(
                context,
                throwable.localizedMessage ?: context.getString(R.string.some_err), Toast.LENGTH_SHORT
            ).show()
        }
        GlobalScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            // Get the url from data
            if (data?.data != null) {

                imageUri = data.data

                // This is the URI's path component, not necessarily a file path; the URI itself is
                // passed along as well.
                queryImageUrl = imageUri?.path!!
                val orientation = calculateBitmapRotateDegrees2(imageUri!!)

                queryImageUrl =
                    compressImageFile(activity, queryImageUrl, false, imageUri!!, orientation)

            }
            // Convert to URI
            imageUri = Uri.fromFile(File(queryImageUrl))
            // Only a non-empty path reaches imageChosen1; clearing it afterwards stops a later
            // call without data from delivering it again.
            if (queryImageUrl.isNotEmpty()) {
                calback!!.imageChosen1(queryImageUrl)
                queryImageUrl = ""
            }

        }

    }


    /**
     * Same orientation mapping as calculateBitmapRotateDegrees; handleImageRequest calls this one.
     */
    fun calculateBitmapRotateDegrees2(uri: Uri): Int {

        var rotateDegrees = 0
        var exif: ExifInterface?
        try {
            val `is` = context
                .applicationContext
                .contentResolver
                .openInputStream(uri)
            exif = if (`is` == null) {
                null
            } else {
                `is`.use { ExifInterface(it) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            exif = null
        }

        if (exif != null) {
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            rotateDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

        return rotateDegrees
    }
}
