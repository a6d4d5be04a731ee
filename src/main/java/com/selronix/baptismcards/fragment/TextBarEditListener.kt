/*
 * When the editor's selected entity is a text layer, opens its change-text dialog and hands the
 * result to a TextEditedListener for that layer; nothing happens with no selection, and another
 * entity type makes the cast throw.
 */
package com.selronix.baptismcards.fragment

import app.layer.TextLayer

class TextBarEditListener(private val fragment: EditorFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding!!.motionView.selectedEntity as TextLayer?)?.let { entity ->
            entity.textModel.showChangeTextDialog(
                fragment.requireContext(),
                fragment.binding!!.motionView,
                fragment.fontProvider,
                TextEditedListener(fragment, entity)
            )
        }
    }
}
