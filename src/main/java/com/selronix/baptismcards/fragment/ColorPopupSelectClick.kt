/*
 * Confirms a color chosen in the color popup. It reads the current pick from a shared reference,
 * moves that color to the front of the editor's recent colors, saves them, reports the color and
 * closes the popup. The reference is read when invoke runs, not when the callback is built, so any
 * change made to it before the click is seen.
 */
package com.selronix.baptismcards.fragment

import app.ui.ButtonAnchoredPopup
import app.callbacks.ResponseCallback
import app.callbacks.VoidCallback
import kotlin.jvm.internal.Ref
import com.selronix.baptismcards.databinding.PopupColorsBinding

// confirm color
internal class ColorPopupSelectClick(
    private val colorRef: Ref.ObjectRef<Int?>,
    private val fragment: EditorFragment,
    private val recentColorsBinding: PopupColorsBinding,
    private val onColorPicked: ResponseCallback<Int>,
    private val popup: ButtonAnchoredPopup,
) : VoidCallback {

    /**
     * Runs when the color is confirmed. A null color means nothing was picked, so the popup stays
     * open and no callback runs.
     */
    override fun invoke() {
        colorRef.element?.also { pickedColor ->
            val model = fragment.colorsModel.value

            // Move the picked color to the front of the recent colors and save them
            val numColors = recentColorsBinding.layoutRecentColors.childCount
            // indexOfFirst gives -1 when the color is not in the list, which selects the new-color
            // branch.
            val index = model.recentColors.indexOfFirst {
                it == pickedColor
            }
            // A new color is put first. When the list already fills every slot in the layout, the
            // last color is dropped to make room. E.g. with 8 slots and 8 colors, the eighth is
            // removed.
            if (index == -1) {
                if (model.recentColors.size >= numColors) {
                    model.recentColors.removeLast()
                    model.recentColors.add(0, pickedColor)
                } else {
                    model.recentColors.add(0, pickedColor)
                }
                model.saveRecentColors()
            } else {
                // An already listed color moves to the front and the size stays the same.
                model.recentColors.removeAt(index)
                // For example, with recent colors [A, B, C] and B picked: index is 1, removeAt
                // leaves [A, C], and this line puts B back first as [B, A, C].
                model.recentColors.add(0, pickedColor)
                model.saveRecentColors()
            }

            // Called after the recent colors are saved, then the popup closes.
            this.onColorPicked(pickedColor)
            this.popup.dismiss()
        }
    }
}
