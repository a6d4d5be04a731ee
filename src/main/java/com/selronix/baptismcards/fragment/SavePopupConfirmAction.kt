/*
 * Confirm action of the save popup. It closes the popup and then saves the project, exporting to
 * the gallery only when the project's flag asks for it and storage access allows.
 */
package com.selronix.baptismcards.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.ui.ButtonAnchoredPopup
import app.callbacks.VoidCallback

internal class SavePopupConfirmAction(
    private val popup: ButtonAnchoredPopup,
    private val fragment: EditorFragment,
    private val projectName: String
) : VoidCallback {

    override fun invoke() {
        popup.dismiss()
        // A true flag stored under the project name means export to the gallery. Otherwise the
        // project is saved without export.
        if (fragment.preferences.getBoolean(projectName, false)) {
            // With no attached context this falls through to the permission request.
            fragment.context?.let { context ->
                val hasPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                // From API 30 (R) on, export goes ahead without the storage permission.
                val targetSdkR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

                // E.g. on API 29 without the permission, the request is launched; on API 30,
                // export starts at once whether or not the permission was granted.
                if (hasPermission || targetSdkR) {
                    fragment.saveProject(export = true)
                    // Returning here keeps the permission request below from also running.
                    return
                }
            }
            // the project is saved once the permission result arrives
            fragment.permissionLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            // Saving without export needs no permission check.
            fragment.saveProject(export = false)
        }
    }
}
