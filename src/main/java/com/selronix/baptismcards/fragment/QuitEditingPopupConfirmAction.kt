/*
 * Discards the current unsaved project and returns to the home screen. The popup closes, auto-save
 * is turned off, and the stored unsaved name and the project folder are removed before the back
 * stack is popped to home.
 */
package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.deleteFolderAndFiles
import com.selronix.baptismcards.utils.putPreference
import app.callbacks.VoidCallback

// go back to home screen
internal class QuitEditingPopupConfirmAction(
    private val popup: ButtonAnchoredPopup,
    private val fragment: EditorFragment
) : VoidCallback {

    override fun invoke() {
        popup.dismiss()
        // Set before the folder is deleted so leaving the editor skips auto-save.
        fragment.skipAutoSave = true
        // The unsaved project name is cleared along with its files.
        fragment.preferences.putPreference(
            key = fragment.getString(R.string.preference_latestUnsavedProjectName),
            value = ""
        )
        // Deletes the whole project directory, so the project cannot be reopened afterwards.
        fragment.projectDirectory.deleteFolderAndFiles()
        // inclusive = false keeps home on the back stack as the visible screen.
        fragment.navController.popBackStack(R.id.homeFragment, false)
    }
}
