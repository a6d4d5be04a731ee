/*
 * Clears the motion view's selected entity when the element bar is dismissed, so no layer stays
 * selected afterwards.
 */
package com.selronix.baptismcards.fragment

import app.callbacks.VoidCallback

// deselect entity
internal class ElementBarDismissListener(
    private val fragment: EditorFragment,
) : VoidCallback {

    override fun invoke() {
        val motionView = fragment.binding!!.motionView

        // Does nothing when no entity is selected.
        if (motionView.selectedEntity != null) {
            motionView.selectedEntity = null
        }
    }
}
