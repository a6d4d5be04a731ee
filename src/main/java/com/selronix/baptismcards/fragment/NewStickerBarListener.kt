package com.selronix.baptismcards.fragment

import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.AppUtils
import androidx.navigation.ActionOnlyNavDirections

/**
 * Uses the editor-to-sticker-dialog action, so the editor must be the current destination.
 */
class NewStickerBarListener(private val fragment: EditorFragment) : () -> Unit {
    override fun invoke() {
        AppUtils.navigateToDestination(
            fragment.navController,
            ActionOnlyNavDirections(R.id.action_editorFragment_to_selectStickerDialogFragment)
        )
    }
}
