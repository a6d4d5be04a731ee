/*
 * Applies text returned from the edit dialog to its layer on the motion view, then tells the
 * editor that this entity changed.
 */
package com.selronix.baptismcards.fragment

import app.layer.TextLayer

class TextEditedListener(private val fragment: EditorFragment, private val entity: TextLayer) :
    (String) -> Unit {
    override fun invoke(editedText: String) {
        entity.textModel.applyTextToEntity(fragment.binding!!.motionView, editedText)
        fragment.handleEntityChanged(entity)
    }
}
