/*
 * Opens the sticker dialog from the editor by navigating along the
 * action_editorFragment_to_selectStickerDialogFragment action, which carries no arguments.
 */
package com.selronix.baptismcards.fragment

import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.navigateToDestination
import androidx.navigation.ActionOnlyNavDirections

class NewStickerBarListener(private val fragment: EditorFragment) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigateToDestination(
            ActionOnlyNavDirections(R.id.action_editorFragment_to_selectStickerDialogFragment)
        )
    }
}
