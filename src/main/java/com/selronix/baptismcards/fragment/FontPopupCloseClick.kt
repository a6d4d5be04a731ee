/*
 * Close handler for the font popup: it holds only the popup, so closing it cannot change the font.
 */
package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.VoidCallback

// cancel change font
internal class FontPopupCloseClick(
    private val popup: ButtonAnchoredPopup
) : VoidCallback {
    /**
     * Only dismisses the popup; no font callback is called.
     */
    override fun invoke() {
        popup.dismiss()
    }
}
