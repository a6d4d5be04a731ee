/*
 * Wraps the fragment's popupQuitEditing call as a function value that takes no arguments.
 */
package com.selronix.baptismcards.fragment

class QuitEditingPopupAction(private val fragment: EditorFragment): () -> Unit {
    override fun invoke() {
        fragment.popupQuitEditing()
    }
}
