/*
 * Manages a user photo layer: it saves the chosen bitmap into the project directory, places it on
 * a MotionView, restores it later, and deletes it together with its file. Saved files are named p
 * plus the shared counterPhoto, and each successful add or restore advances that counter, so a
 * counter of 3 yields p3.png or p3.jpg. PNG sources are saved lossless at quality 100, and all
 * others as JPEG at 75. addPhoto and delete do their work in a background coroutine; the other two
 * methods load and save on the caller's thread.
 */
package com.selronix.baptismcards.viewmodel

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.selronix.baptismcards.widget.MotionView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.layer.BitmapLayer
import com.selronix.baptismcards.utils.BitmapUtils
import java.io.File

class PhotoViewModel : BaseViewModel() {

    init {
        type = 1
    }

    companion object {
        const val INITIAL_SCALE = 0.7f
        /**
         * Shared by every instance in the process and used only to build file names.
         */
        @JvmStatic var counterPhoto = 0
    }

    override fun getInitialScale(): Float = INITIAL_SCALE

    override fun delete(templateViewModel: TemplateViewModel) {
        // Removal and file deletion happen on the IO dispatcher after this call returns. The base
        // delete runs only after the file check and deletion.
        CoroutineScope(Dispatchers.IO).launch {
            templateViewModel.photos.remove(this@PhotoViewModel)
            // file holds a file URI string, and its path gives the photo on disk.
            val photoFile = File(Uri.parse(file).path!!)
            if (photoFile.exists()) {
                photoFile.delete()
            }
            super.delete(templateViewModel)
        }
    }

    fun addPhoto(
        photoBitmap: Bitmap,
        imageType: ImageType,
        motionView: MotionView,
        projectDirectory: File,
        templateViewModel: TemplateViewModel,
        onImageAdded: (Boolean) -> Unit
    ) {
        // Saving runs off the main thread. The view and template updates are switched back to Main
        // below.
        CoroutineScope(Dispatchers.IO).launch {
            val squareBitmapFile = if (imageType == ImageType.PNG) {
                BitmapUtils.saveBitmap(photoBitmap, projectDirectory, "p" + counterPhoto + ".png", 100, Bitmap.CompressFormat.PNG)
            } else {
                BitmapUtils.saveBitmap(
                    photoBitmap,
                    projectDirectory,
                    "p" + counterPhoto + ".jpg",
                    75,
                    Bitmap.CompressFormat.JPEG
                )
            }

            // On a null result, nothing is added to the view or template and the counter is left
            // unchanged.
            if (squareBitmapFile != null) {
                file = Uri.fromFile(squareBitmapFile).toString()
                val layer = BitmapLayer(this@PhotoViewModel, photoBitmap, motionView.width, motionView.height)
                // These steps touch the view and the shared template, so they run on the main
                // thread. The layer is centred before it is added and then selected. The counter
                // advances only here, after the file name has been used.
                withContext(Dispatchers.Main) {
                    MotionView.centerEntity(layer)
                    motionView.addImage(layer)
                    motionView.setSelectedEntity(layer)
                    templateViewModel.photos.add(this@PhotoViewModel)
                    templateViewModel.size++
                    counterPhoto++
                    onImageAdded.invoke(true)
                }
            } else {
                // This call stays in the IO coroutine, so the failure callback does not run on the
                // main thread.
                onImageAdded.invoke(false)
            }
        }
    }

    fun addPhotoToMotionView(motionView: MotionView) {
        val context = motionView.context
        val imageUri = Uri.parse(file)
        // The load is bounded by the screen size rather than the view. The layer is then sized
        // with the frame's width and height.
        var photoBitmap =
            BitmapUtils.loadBitmap(imageUri, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels, context)
        // Reads the photo already saved in file and writes nothing. A failed load leaves both the
        // view and the counter unchanged.
        if (photoBitmap != null) {
            //Todo: Correct frameWidth, frameHeight if changes are made to them
            motionView.addImage(BitmapLayer(this, photoBitmap, motionView.frameWidth, motionView.frameHeight))
            counterPhoto++
        }
    }

    fun saveAndAddPhotoFromUri(motionView: MotionView, projectDirectory: File) {
        val context = motionView.context
        // On entry, file holds the source URI. Below, it is replaced by the URI of the copy in the
        // project.
        val imageUri = Uri.parse(file)
        var photoBitmap =
            BitmapUtils.loadBitmap(imageUri, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels, context)
        //imageUri to imageExtension
        val imageExtension = if (imageUri.scheme == "content") {
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context.contentResolver.getType(imageUri))
        } else {
            val fileImage = File(imageUri.path)
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(fileImage).toString())
        }

        // Only png keeps PNG. Any other extension, or none, is saved as JPEG, so a webp source
        // becomes p<n>.jpg at quality 75.
        val imageType = if (imageExtension == "png") ImageType.PNG
        else ImageType.JPG

        if (photoBitmap != null) {
            file =
                Uri.fromFile(
                    if (imageType == ImageType.PNG) {
                        BitmapUtils.saveBitmap(photoBitmap, projectDirectory, "p" + counterPhoto + ".png", 100, Bitmap.CompressFormat.PNG)
                    } else {
                        BitmapUtils.saveBitmap(
                            photoBitmap,
                            projectDirectory,
                            "p" + counterPhoto + ".jpg",
                            75,
                            Bitmap.CompressFormat.JPEG
                        )
                    }
                ).toString()
            //Todo: Correct frameWidth, frameHeight if changes are made to them
            motionView.addImage(BitmapLayer(this, photoBitmap, motionView.frameWidth, motionView.frameHeight))
            counterPhoto++
        }
    }
}
