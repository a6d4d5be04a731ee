/*
 * Handles the new-photo button. It either lets the user pick the photo source from a popup menu or
 * opens the system image picker straight away. Neither path returns a photo here: the result comes
 * back through EditorResultCallback or the fragment's imagePickerLauncher.
 */
package com.selronix.baptismcards.fragment

import android.content.Intent
import android.content.pm.PackageManager
import com.selronix.baptismcards.R
import app.callbacks.VoidCallback
import app.menu.PopupMenuHelper

// if there is camera then show popup with options, else go to photo selection
internal class NewPhotoBarListener(
    private val fragment: EditorFragment,
) : VoidCallback {

    override fun invoke() {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera, so any one of them
        // brings up the menu.
        val packageManager = fragment.requireActivity().packageManager
        // On devices with any camera, a menu offers the photo source. EditorResultCallback gets
        // layerElement 4 for this menu.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            PopupMenuHelper.show(
                context = fragment.requireContext(),
                anchorView = fragment.binding!!.buttonNewPhotoEditor,
                menuId = R.menu.popup_select_photo_origin,
                onMenuItemSelected = EditorResultCallback<Any>(
                    fragment,
                    4
                )
            )
        } else {
            // Don't show camera option
            fragment.initialized = false
            // Accepts any image type through the system chooser; the result arrives via
            // imagePickerLauncher.
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
            // The GET_CONTENT intent is wrapped in a chooser so the user picks which app supplies
            // the image.
            fragment.imagePickerLauncher.launch(Intent.createChooser(photoPickerIntent, ""))
        }
    }
}
