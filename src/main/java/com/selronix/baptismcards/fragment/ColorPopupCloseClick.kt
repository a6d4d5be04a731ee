/*
 * Callback tied to one ButtonAnchoredPopup instance, given at construction, which it closes when
 * invoked.
 */
package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.VoidCallback

internal class ColorPopupCloseClick(
    private val popup: ButtonAnchoredPopup
) : VoidCallback {

    /**
     * Only dismisses the popup; the color and recent list stay unchanged.
     */
    override fun invoke() {
        this.popup.dismiss()
    }
}
