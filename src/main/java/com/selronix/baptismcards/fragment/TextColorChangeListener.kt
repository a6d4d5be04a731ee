/*
 * Receives a picked text color and passes it, with the editor's motion view, to
 * TextViewModel.setColor.
 */
package com.selronix.baptismcards.fragment

import app.layer.TextLayer
import com.selronix.baptismcards.viewmodel.TextViewModel

class TextColorChangeListener(private val fragment: EditorFragment, private val entity: TextLayer) :
    (Int) -> Unit {
    override fun invoke(color: Int) {
        // Only sets the color; handleEntityChanged is not called, unlike font-name changes.
        TextViewModel.setColor(color, fragment.binding!!.motionView)
    }
}
