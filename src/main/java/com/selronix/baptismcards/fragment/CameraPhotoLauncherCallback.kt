/*
 * Handles a bitmap taken with the camera. While the editor fragment's initialized flag is true,
 * the bitmap is only kept as previewBitmap, and the crash-restore branch of loadImageToEdit adds
 * it later. Otherwise it is added to the motion view at once, with toast code 0 posted if adding
 * fails.
 */
package com.selronix.baptismcards.fragment

import android.graphics.Bitmap
import com.selronix.baptismcards.viewmodel.ImageType
import com.selronix.baptismcards.viewmodel.PhotoViewModel
import app.handlers.EditorToastRunnable

class CameraPhotoLauncherCallback(private val fragment: EditorFragment) {
    fun onCameraPhotoReceived(bitmap: Bitmap, type: ImageType) {
        if (fragment.initialized) {
            fragment.previewBitmap = bitmap
        }
        else {
            if (fragment.context != null) {
                val photoViewModel = PhotoViewModel()
                photoViewModel.addPhoto(bitmap, type, fragment.binding!!.motionView, fragment.projectDirectory, fragment.templateViewModel) { success ->
                    if (!success) {
                        fragment.activity?.runOnUiThread(EditorToastRunnable(fragment, 0))
                    }
                }
            }
        }

        // Runs whichever branch was taken, and deleteRecursively removes the cache directory
        // together with all of its contents.
        fragment.context?.getCacheDir()?.let { it.deleteRecursively() }

        // Toast code 3 is posted on every call in which the fragment still has an activity.
        fragment.activity?.runOnUiThread(EditorToastRunnable(fragment, 3))
    }
}
