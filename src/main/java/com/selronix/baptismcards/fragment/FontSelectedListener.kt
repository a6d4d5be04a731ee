/*
 * Wraps the caller's font callback together with the popup that offered the font, so one font
 * choice both applies and closes.
 */
package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.ResponseCallback

// choose font
internal class FontSelectedListener(
    private val onFontSelected: ResponseCallback<String>,
    private val popup: ButtonAnchoredPopup
) : ResponseCallback<String> {
    /**
     * The selection callback runs first, then the popup is dismissed.
     */
    override fun invoke(font: String) {
        this.onFontSelected(font)
        this.popup.dismiss()
    }
}
