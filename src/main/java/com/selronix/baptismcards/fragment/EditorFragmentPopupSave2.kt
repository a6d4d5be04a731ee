package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.VoidCallback

internal class EditorFragmentPopupSave2(
    private val popup: ButtonAnchoredPopup
) : VoidCallback {

    override fun invoke() {
        this.popup.dismiss()
    }
}
