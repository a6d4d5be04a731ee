/*
 * Opens the layer popup menu at the editor's layer button; the picked item goes to
 * EditorResultCallback along with the fragment.
 */
package com.selronix.baptismcards.fragment

import com.selronix.baptismcards.R
import app.callbacks.VoidCallback
import app.menu.PopupMenuHelper

internal class ElementBarLayerListener(
    private val fragment: EditorFragment,
) : VoidCallback {

    /**
     * Opens the layer menu at the layer button. EditorResultCallback handles the chosen item and
     * is given layerElement 3 for this menu.
     */
    override fun invoke() {
        // binding!! throws if the fragment's view binding is null, so this must run while the
        // editor view exists.
        PopupMenuHelper.show(
            context = fragment.requireContext(),
            anchorView = fragment.binding!!.buttonLayerElementEditor,
            menuId = R.menu.popup_select_layer_action,
            onMenuItemSelected = EditorResultCallback<Any>(
                fragment,
                3
            )
        )
    }
}
