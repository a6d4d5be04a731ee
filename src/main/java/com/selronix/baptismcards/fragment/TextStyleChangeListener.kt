/*
 * Maps each font modification picked for a text layer to the matching toggle on that layer's text
 * model. The editor's motion view is passed to each toggle.
 */
package com.selronix.baptismcards.fragment

import com.selronix.baptismcards.viewmodel.TextViewModel
import app.layer.TextLayer

class TextStyleChangeListener(private val fragment: EditorFragment, private val entity: TextLayer) :
    (TextViewModel.FontModification) -> Unit {
    /**
     * Style toggles go straight to the text model; unlike text or font-name edits,
     * handleEntityChanged is not called afterwards.
     */
    override fun invoke(fontModification: TextViewModel.FontModification) {
        when (fontModification) {
            TextViewModel.FontModification.BOLD -> entity.textModel.toggleBold(fragment.binding!!.motionView)
            TextViewModel.FontModification.CURSIVE -> entity.textModel.toggleCursive(fragment.binding!!.motionView)
            // SHADOW is carried out through toggleStroke.
            TextViewModel.FontModification.SHADOW -> entity.textModel.toggleStroke(fragment.binding!!.motionView)
        }
    }
}
