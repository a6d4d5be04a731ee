/*
 * Continue action of the save popup: it only closes the popup and saves nothing.
 */
package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.VoidCallback

internal class SavePopupContinueAction(
    private val popup: ButtonAnchoredPopup
) : VoidCallback {

    override fun invoke() {
        this.popup.dismiss()
    }
}
