/*
 * Applies a chosen font name to the given text layer's model in the editor's motion view, then
 * tells the fragment that the layer changed.
 */
package com.selronix.baptismcards.fragment

import app.layer.TextLayer

class TextFontChangeListener(private val fragment: EditorFragment, private val entity: TextLayer) :
    (String) -> Unit {
    override fun invoke(selectedFontName: String) {
        entity.textModel.setTypeface(fragment.binding!!.motionView, selectedFontName)
        // Runs after the typeface is set, so the change reflects the new font.
        fragment.handleEntityChanged(entity)
    }
}
