/*
 * Writes the saved project to storage. The motion view is drawn to a bitmap, the project JSON may
 * be written, and the bitmap is compressed into an app-specific Pictures folder. The resulting
 * file, or null, is stored in fragment.projectFile. Both the export step here and
 * SaveProjectFinishedCallback read it, so it must be set before either runs. With exportToGallery,
 * the saved file is then copied to the shared Pictures folder and handed to SaveToGalleryTask.
 */
package com.selronix.baptismcards.fragment

import android.graphics.Bitmap
import android.os.Environment
import androidx.core.view.drawToBitmap
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.writeJsonToFile
import app.ui.ExportParams
import app.ui.SaveToGalleryTask
import app.callbacks.VoidCallback
import java.io.File
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selronix.baptismcards.utils.BitmapUtils

// save project to storage
internal class SaveProjectWriteTask(
    private val fragment: EditorFragment,
    private val exportToGallery: Boolean
) : VoidCallback {
    override fun invoke() {
        val motionView = fragment.binding!!.motionView
        // The view must already be laid out, or drawToBitmap throws.
        val bitmap = motionView.drawToBitmap()
        val model = fragment.templateViewModel
        val context = motionView.context
        val pictureFolder = fragment.projectDirectory
        val projectName = fragment.projectName
        val sp = fragment.preferences
        // getExternalFilesDir returns null when external storage is unavailable, and the !! then
        // throws.
        val publicDirectory = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!,
            "BaptismCards"
        )

        if (!publicDirectory.exists()) {
            // mkdirs also creates missing parent folders; its result is not used, and the exists
            // check below decides.
            publicDirectory.mkdirs()
        }

        // projectFile stays null when this folder couldn't be created. The export below and the
        // save callback both check for that.
        fragment.projectFile = if (publicDirectory.exists()) {
            // Editing counts as enabled when the preference was never set.
            val isEditable = sp.getBoolean(context.getString(R.string.preference_editable), true)

            // Project JSON is written only while editing is enabled (default true) and the project
            // folder exists.
            if (isEditable && pictureFolder.exists()) {
                // E.g. project "Card1" gives Card1.json inside the project folder, separate from
                // the image file.
                writeJsonToFile(
                    gsonProjectDirectory = pictureFolder,
                    gsonFileName = "$projectName.json",
                    viewModel = model
                )
            }

            // A format preference of "0" (the default) means JPEG; any other value means PNG.
            val stringPref = sp.getString(context.getString(R.string.preference_imageFormat), "0") ?: "0"
            val compressFormat = if (stringPref == "0") {
                Bitmap.CompressFormat.JPEG
            } else {
                Bitmap.CompressFormat.PNG
            }
            // The extension always matches the chosen format, so the file name shows how the image
            // was compressed.
            val extension = if (compressFormat == Bitmap.CompressFormat.JPEG) {
                ".jpg"
            } else {
                ".png"
            }
            // PNG is lossless, so quality is fixed at 100. JPEG quality maps preference 0..3 to
            // 30, 50, 80 and 100. E.g. "1" gives 50; the default and unknown values give 80.
            val quality = if (compressFormat == Bitmap.CompressFormat.PNG) {
                100
            } else {
                val qualityPref = sp.getString(context.getString(R.string.preference_imageQuality), "2") ?: "2"
                when (qualityPref.toInt()) {
                    0 -> 30
                    1 -> 50
                    2 -> 80
                    3 -> 100
                    else -> 80
                }
            }

            // saveBitmap returns null when writing fails, so projectFile can be null even when the
            // folder exists. With default preferences, Card1 is saved as Card1.jpg at quality 80,
            // replacing any earlier file of that name.
            BitmapUtils.saveBitmap(
                bitmap = bitmap,
                outputDirectory = publicDirectory,
                fileName = "$projectName$extension",
                quality = quality,
                format = compressFormat
            )
        } else {
            null
        }

        // Copies the saved image into the shared Pictures folder and passes it to the gallery
        // task. Failures are reported, not rethrown.
        if (exportToGallery && fragment.projectFile != null) {
            // requireContext throws when the fragment is no longer attached.
            val activity = fragment.requireContext()
            val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val appFolder = File(pictures, "BaptismCards")

            if (!appFolder.exists()) {
                appFolder.mkdirs()
            }
            if (appFolder.exists() && appFolder.isDirectory) {
                // The exported copy keeps the saved file's name and overwrites an earlier export.
                val targetFile = File(appFolder, fragment.projectFile!!.name)
                try {
                    if (!targetFile.exists()) {
                        // copyTo with overwrite = true then replaces the file created here with
                        // the saved image.
                        targetFile.createNewFile()
                    }

                    fragment.projectFile!!.copyTo(targetFile, overwrite = true)
                    ExportParams().apply {
                        this.context = activity.applicationContext
                        file = targetFile
                    }.also {
                        // The gallery task receives the copy in the shared folder, not the
                        // app-specific file.
                        SaveToGalleryTask().execute(it)
                    }
                } catch (e: Exception) {
                    // A failed export leaves projectFile set, so the save itself still counts as
                    // successful.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
