/*
 * Turns a sticker into a bitmap layer on a MotionView and keeps a PNG copy in the project
 * directory, storing that copy's URI in the inherited file field. addSticker starts from the
 * drawable resource id and also registers the sticker with the template. addStickerFromUri reloads
 * the stored URI, saveAndAddStickerFromUri reloads and writes a fresh copy, and
 * addStickerFromResource reads file as a drawable entry name. A companion counter shared by all
 * instances names each saved copy and advances after each added layer. Only the id and premium
 * flag are written to a parcel.
 */
package com.selronix.baptismcards.viewmodel

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.selronix.baptismcards.widget.MotionView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.layer.BitmapLayer
import com.selronix.baptismcards.utils.BitmapUtils

class StickerViewModel(val stickerId: Int, val isPremium: Boolean) : BaseViewModel(), Parcelable {

    override fun getInitialScale(): Float = INITIAL_SCALE


    init {
        this.type = 2
    }

    fun addSticker(motionView: MotionView, projectDirectory: File, templateViewModel: TemplateViewModel) {

        // Everything here runs on the main dispatcher, so the MotionView calls happen on the main
        // thread, and so do the decoding and saving.
        CoroutineScope(Dispatchers.Main).launch {
            // The sticker id is a drawable resource; its entry name becomes the file reference
            file = motionView.context.resources.getResourceEntryName(stickerId)
            val stickerBitmap = BitmapFactory.decodeResource(
                motionView.context.resources,
                motionView.context.resources.getIdentifier(
                    file,
                    "drawable",
                    motionView.context.packageName
                )
            )
            // If decoding yields null, nothing is saved, added or counted, and file keeps the
            // entry name.
            stickerBitmap?.let {
                // The copy is named from the counter's current value, so with a counter of 3 the
                // name passed is "s3". It is saved as a PNG at quality 100, and its file URI
                // replaces the entry name.
                file = Uri.fromFile(
                    BitmapUtils.saveBitmap(
                        it,
                        projectDirectory,
                        "s$counterSticker",
                        100,
                        Bitmap.CompressFormat.PNG)
                ).toString()
                val layer = BitmapLayer(this@StickerViewModel, stickerBitmap, motionView.frameWidth, motionView.frameHeight)
                MotionView.centerEntity(layer)
                motionView.appendImage(layer)
                motionView.setSelectedEntity(layer)
                // The counter is bumped only after saving, so the next sticker gets a new name.
                counterSticker++
                templateViewModel.stickers.add(this@StickerViewModel)
                // The template's size is raised together with its stickers list, keeping the two
                // in step.
                templateViewModel.size = templateViewModel.size.inc()
            }
        }
    }

    /**
     * Expects file to already hold a URI string from an earlier save. The bitmap is bounded by the
     * screen's pixel size, and the layer is added without centering or selecting it.
     */
    fun addStickerFromUri(motionView: MotionView) {
        // Create a bitmap from the URI

        val bitmap = BitmapUtils.loadBitmap(
            Uri.parse(
                file
            ),
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels,
            motionView.context
        )

        bitmap?.let {
            val layer = BitmapLayer(this@StickerViewModel, it, motionView.frameWidth, motionView.frameHeight)
            motionView.appendImage(layer)
            counterSticker++
        }
    }

    /**
     * Like addStickerFromUri, but also writes a new copy and points file at it.
     */
    fun saveAndAddStickerFromUri(motionView: MotionView, projectDirectory: File) {
        // Create a bitmap from the URI

        val bitmap = BitmapUtils.loadBitmap(
            Uri.parse(
                file
            ),
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels,
            motionView.context
        )

        bitmap?.let {
            file = Uri.fromFile(
                BitmapUtils.saveBitmap(
                    it,
                    projectDirectory,
                    "s$counterSticker",
                    100,
                    Bitmap.CompressFormat.PNG)
            ).toString()
            val layer = BitmapLayer(this@StickerViewModel, it, motionView.frameWidth, motionView.frameHeight)
            motionView.appendImage(layer)
            counterSticker++
        }
    }

    /**
     * Here file must hold a drawable entry name, as addSticker sets before it saves, rather than a
     * URI.
     */
    fun addStickerFromResource(motionView: MotionView, projectDirectory: File) {
        val stickerBitmap = BitmapFactory.decodeResource(
            motionView.context.resources,
            motionView.context.resources.getIdentifier(
                file,
                "drawable",
                motionView.context.packageName
            )
        )
        stickerBitmap?.let {
            file = Uri.fromFile(
                BitmapUtils.saveBitmap(
                    it,
                    projectDirectory,
                    "s$counterSticker",
                    100,
                    Bitmap.CompressFormat.PNG)
            ).toString()
            val layer = BitmapLayer(this@StickerViewModel, it, motionView.frameWidth, motionView.frameHeight)
            motionView.appendImage(layer)
            counterSticker++
        }
    }

    override fun delete(templateViewModel: TemplateViewModel) {
        // Runs on the IO dispatcher, so the list removal and the file deletion happen off the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            templateViewModel.stickers.remove(this@StickerViewModel)

            // file is expected to be a file URI from an earlier save. Its path names the copy to
            // remove.
            val path = Uri.parse(file).path
            val fileToDelete = File(path!!)
            if (fileToDelete.exists()) {
                fileToDelete.delete()
            }

            // The base cleanup runs only after this sticker's list entry and file are gone.
            super.delete(templateViewModel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only these two values are written, so file and placement are not carried through a parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stickerId)
        dest.writeInt(if (isPremium) 1 else 0)
    }


    companion object {
        /**
         * Shared by every instance and never reset here, so names keep increasing across stickers.
         */
        @JvmStatic var counterSticker: Int = 0

        const val INITIAL_SCALE: Float = 0.5f

        @JvmField
        val CREATOR: Parcelable.Creator<StickerViewModel> =

            object : Parcelable.Creator<StickerViewModel> {
                override fun createFromParcel(parcel: Parcel): StickerViewModel {
                    // Reads the values in the order writeToParcel writes them, and any nonzero int
                    // becomes true.
                    return StickerViewModel(parcel.readInt(), parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<StickerViewModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
