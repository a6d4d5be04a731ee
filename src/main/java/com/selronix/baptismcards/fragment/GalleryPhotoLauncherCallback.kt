/*
 * Handles a bitmap picked from the gallery in the same way as the camera callback. It is held in
 * previewBitmap while initialized is true, and otherwise added to the motion view, with toast code
 * 1 on failure. Toast code 4 then follows, and the cache directory is left untouched.
 */
package com.selronix.baptismcards.fragment

import android.graphics.Bitmap
import com.selronix.baptismcards.viewmodel.ImageType
import com.selronix.baptismcards.viewmodel.PhotoViewModel
import app.handlers.EditorToastRunnable

class GalleryPhotoLauncherCallback(private val fragment: EditorFragment) {
    fun onGalleryPhotoReceived(bitmap: Bitmap , type: ImageType) {
        if (fragment.initialized) {
            fragment.previewBitmap = bitmap
        }
        else {
            if (fragment.context != null) {
                val photoViewModel = PhotoViewModel()
                photoViewModel.addPhoto(bitmap, type, fragment.binding!!.motionView, fragment.projectDirectory, fragment.templateViewModel) { success ->
                    if (!success) {
                        fragment.activity?.runOnUiThread(EditorToastRunnable(fragment, 1))
                    }
                }
            }
        }

        fragment.activity?.runOnUiThread(EditorToastRunnable(fragment, 4))
    }
}
