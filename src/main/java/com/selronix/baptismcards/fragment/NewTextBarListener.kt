/*
 * Opens the new-text dialog on the editor's motion view through a fresh TextViewModel, passing the
 * template view model, context and font provider.
 */
package com.selronix.baptismcards.fragment

import com.selronix.baptismcards.viewmodel.TextViewModel

class NewTextBarListener(private val fragment: EditorFragment) : () -> Unit {
    override fun invoke() {
        TextViewModel().showNewTextDialog(
            fragment.binding!!.motionView,
            fragment.templateViewModel,
            fragment.requireContext(),
            fragment.fontProvider
        )
    }
}
