/*
 * Places a frame layer's bitmap onto a MotionView in one of three ways: loading a frame file as it
 * is, loading a frame file and copying it into the project, or decoding the resource given by
 * frameID. Each way sizes the bitmap to the view's current width and height, so the view must
 * already be laid out. The two copying ways record the saved file's URI in file.
 */
package com.selronix.baptismcards.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import com.selronix.baptismcards.widget.MotionView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import kotlinx.parcelize.Parcelize
import app.layer.FrameLayer
import com.selronix.baptismcards.utils.BitmapUtils
import java.io.File

/**
 * Parcelize writes only the four constructor properties, so state set elsewhere, such as type and
 * file, is not parceled.
 */
@Parcelize
class FrameViewModel(val frameID: Int, val isPremium: Boolean, var isBackground: Boolean, val templateName: String) : BaseViewModel(), Parcelable {

    companion object {
        const val INITIAL_SCALE = 1f
    }

    override fun getInitialScale(): Float = INITIAL_SCALE

    constructor() : this(0, false, false, "")

    init {
        type = 0
    }

    fun addFrameToMotionView(motionView: MotionView, frameFile: String) {
        // The key is set before loading, so a crash in the load below is reported with this file.
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("crashed_frame_file", frameFile)
        }
        val frameUri = Uri.parse(frameFile)
        // Throws NullPointerException if the bitmap cannot be loaded.
        val frameBitmap = BitmapUtils.loadBitmap(frameUri, motionView.width, motionView.height, motionView.context)!!
        val frameEntity = FrameLayer(this, frameBitmap, motionView.width, motionView.height)
        motionView.addFrame(frameEntity)
    }

    fun addFrameAndSaveToProject(motionView: MotionView, projectDirectory: File, frameFile: String) {
        val frameUri = Uri.parse(frameFile)
        val frameBitmap = BitmapUtils.loadBitmap(frameUri, motionView.width, motionView.height, motionView.context)!!
        // Saved as lossless PNG named design. This overwrites file with the URI of the copy, so
        // the project no longer points to the source.
        file = Uri.fromFile(BitmapUtils.saveBitmap(frameBitmap, projectDirectory, "design", 100, Bitmap.CompressFormat.PNG)).toString()
        motionView.addFrame(FrameLayer(this, frameBitmap, motionView.width, motionView.height))
    }

    fun addDefaultFrameToMotionView(motionView: MotionView, projectDirectory: File) {
        val width = motionView.width
        val height = motionView.height
        // frameID is used as a drawable resource ID here.
        val bitmap = BitmapFactory.decodeResource(motionView.context.resources, frameID)
        val defaultFrameBitmap = BitmapUtils.resizeBitmap(width, height, bitmap)
        file = Uri.fromFile(BitmapUtils.saveBitmap(defaultFrameBitmap, projectDirectory, "design", 100, Bitmap.CompressFormat.PNG)).toString()
        motionView.addFrame(FrameLayer(this, defaultFrameBitmap, motionView.width, motionView.height))
    }

}
