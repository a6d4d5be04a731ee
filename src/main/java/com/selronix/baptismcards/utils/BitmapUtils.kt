/*
 * Bitmap helpers: a sampled decode from a URI, an asynchronous screen-sized variant that also
 * reports the image type, and writing or resizing bitmaps. The async loader calls the sampled
 * decoder, and SaveProjectWriteTask uses saveBitmap for project images.
 */
package com.selronix.baptismcards.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.selronix.baptismcards.viewmodel.ImageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Loads pictures from content or file URIs and writes bitmaps into a project folder.
 */
object BitmapUtils {

    /**
     * Decodes the picture at uri, halving its size while it is still at least twice
     * reqWidth x reqHeight. Returns null when the picture can't be read.
     */
    @JvmStatic
    fun loadBitmap(uri: Uri, reqWidth: Int, reqHeight: Int, context: Context): Bitmap? {
        return try {
            // The first pass only reads the picture's size; decodeStream returns no bitmap while
            // inJustDecodeBounds is set.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            // Halving stops before either side would drop below the target. E.g. a 4000x3000
            // picture with a 1000x700 target goes 1, 2, 4 and decodes at 1000x750. A zero or
            // negative target keeps full size.
            while (reqWidth > 0 && reqHeight > 0 &&
                bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            // The stream is opened again because the first pass consumed it; a null stream yields
            // null.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Decodes the picture off the main thread, screen sized, and hands it over with its type: PNG
     * for a PNG picture, JPG for anything else. onFailed runs instead when it can't be read.
     */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri, onLoaded: (Bitmap, ImageType) -> Unit, onFailed: () -> Unit) {
        // Decoding runs on the IO dispatcher, and onLoaded and onFailed are called on that thread
        // too, not on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val metrics = context.resources.displayMetrics
            val bitmap = loadBitmap(uri, metrics.widthPixels, metrics.heightPixels, context)
            if (bitmap != null) {
                // The path check is case-sensitive, so a file ending in .PNG with no PNG MIME type
                // counts as JPG.
                val type = if (context.contentResolver.getType(uri) == "image/png" || uri.path?.endsWith(".png") == true) ImageType.PNG else ImageType.JPG
                onLoaded(bitmap, type)
            } else onFailed()
        }
    }

    /**
     * Writes bitmap as outputDirectory/fileName (the name is used as given). Returns the file, or
     * null when it couldn't be written.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, outputDirectory: File, fileName: String, quality: Int, format: Bitmap.CompressFormat): File? {
        return try {
            outputDirectory.mkdirs()
            val file = File(outputDirectory, fileName)
            // FileOutputStream replaces an existing file of the same name; a false result from
            // compress gives null.
            if (FileOutputStream(file).use { bitmap.compress(format, quality, it) }) file else null
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun resizeBitmap(width: Int, height: Int, bitmap: Bitmap): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
}
