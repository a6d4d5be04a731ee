/*
 * Cancel action of the quit-editing popup; it holds only the popup, so it cannot touch the
 * project.
 */
package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.VoidCallback

// close popup
internal class QuitEditingPopupDismissAction(
    private val popup: ButtonAnchoredPopup
) : VoidCallback {

    /**
     * Only closes the popup; the project and editor stay as they are.
     */
    override fun invoke() {
        popup.dismiss()
    }
}
