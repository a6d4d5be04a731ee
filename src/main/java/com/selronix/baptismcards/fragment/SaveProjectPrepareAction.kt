/*
 * Gets the editor ready to be captured for saving: drops the current selection, then turns editor
 * visibility off.
 */
package com.selronix.baptismcards.fragment

import app.callbacks.VoidCallback

// prepare image so it can be saved
internal class SaveProjectPrepareAction(
    private val fragment: EditorFragment
) : VoidCallback {
    override fun invoke() {
        val motionView = fragment.binding!!.motionView
        // Clearing the selection before the editor is hidden keeps it off the image that is drawn
        // for saving.
        if (motionView.selectedEntity != null) {
            motionView.selectedEntity = null
        }
        // SaveProjectFinishedCallback sets editor visibility back to true only when the save
        // fails.
        fragment.setEditorVisibility(false)
    }
}
