package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.VoidCallback

// cancel change font
internal class EditorFragmentPopupFonts2(
    private val popup: ButtonAnchoredPopup
) : VoidCallback {
    /**
     * Only dismisses the popup; no font callback is called.
     */
    override fun invoke() {
        popup.dismiss()
    }
}
