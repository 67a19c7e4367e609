package com.dalretix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Decodes a picked picture (from [uri], else from [path]) scaled down to at most [maxSide] pixels, turns it by the
 * EXIF [orientation] degrees and writes it as JPEG: over [path] when [shouldOverride], else into the app's cache.
 * Returns the path of the written file.
 */
suspend fun compressImageFile(
    context: Context,
    path: String,
    shouldOverride: Boolean = true,
    uri: Uri,
    orientation: Int = 0,
    maxSide: Int = 1280
): String = withContext(Dispatchers.IO) {
    fun open() = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: path).inputStream()
    else context.contentResolver.openInputStream(uri) ?: File(path).inputStream()

    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    open().use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    while (bounds.outWidth / (sample * 2) >= maxSide || bounds.outHeight / (sample * 2) >= maxSide) sample *= 2
    var bitmap = open().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        ?: throw IllegalArgumentException("not a picture: $uri")
    // sampling halves only, so the rest down to maxSide is scaled along with the turn
    val scale = minOf(1f, maxSide.toFloat() / maxOf(bitmap.width, bitmap.height))
    if (orientation != 0 || scale < 1) {
        val matrix = Matrix().apply { postScale(scale, scale); postRotate(orientation.toFloat()) }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    val out = if (shouldOverride) File(path) else File(context.cacheDir, "compressed_" + System.nanoTime() + ".jpg")
    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    out.absolutePath
}
