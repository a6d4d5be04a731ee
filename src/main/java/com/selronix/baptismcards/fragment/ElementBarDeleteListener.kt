/*
 * Handles the element bar's delete action in the editor. With the warn preference on, it inflates
 * a warning popup and shows it at the delete button's screen position over a dimmed background. It
 * then wires the delete button, the keep button and a warn checkbox. Delete and keep both dismiss
 * the popup, and only delete calls the fragment's deleteSelectedEntity. With the preference off,
 * deleteSelectedEntity runs straight away.
 */
package com.selronix.baptismcards.fragment

import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.handlers.EditorToggleListener
import app.ui.ButtonAnchoredPopup
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.dimBackground
import com.selronix.baptismcards.utils.setOnClickAction
import app.callbacks.VoidCallback

internal class ElementBarDeleteListener(
    private val fragment: EditorFragment,
) : VoidCallback {

    override fun invoke() {
        // Confirmation is asked only while the warn preference is on (default true). Otherwise the
        // entity is deleted at once.
        if (fragment.preferences.getBoolean(
                fragment.getString(R.string.preference_warnDeleteElement), true
            )
        ) {
            // binding!! throws if the fragment's view binding is null, so this must be invoked
            // while the editor's views exist.
            val buttonDeleteElement: View = fragment.binding!!.buttonDeleteElementEditor

            // No parent is passed, so the view is created detached; it is shown only through the
            // popup built below.
            val popupView = fragment.layoutInflater.inflate(
                R.layout.popup_delete_element_warning,
                null,
                false
            )

            // Each required view throws with its resource name if the layout lacks it, so a layout
            // change fails at once instead of later.
            val deleteElement = popupView.let { v ->
                val viewId = R.id.button_delete_delete_element

                v.findViewById<Button>(viewId) ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(v.resources.getResourceName(viewId))
                )
            }
            val cancelButton = popupView.let { v ->
                val viewId = R.id.button_keep_delete_element

                v.findViewById<Button>(viewId) ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(v.resources.getResourceName(viewId))
                )
            }
            val checkBox = popupView.let { v ->
                val viewId = R.id.checkbox_warn_delete_element

                v.findViewById<AppCompatCheckBox>(viewId) ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(v.resources.getResourceName(viewId))
                )
            }
            // The layout root must be a ConstraintLayout, or this cast throws.
            val rootView = popupView as ConstraintLayout
            val popup = ButtonAnchoredPopup(
                rootView
            )

            // The popup's top-left corner is placed at the delete button's position on screen.
            val location = IntArray(2)
            // location receives the button's x in index 0 and y in index 1, in screen pixels.
            // Under START|TOP gravity, showAtLocation uses them as offsets from the top-left
            // corner.
            buttonDeleteElement.getLocationOnScreen(location)
            popup.showAtLocation(
                buttonDeleteElement,
                Gravity.START or Gravity.TOP,
                location[0],
                location[1],
            )
            popup.dimBackground()
            // Checkbox changes go to EditorToggleListener with value 0.
            checkBox.setOnCheckedChangeListener(
                EditorToggleListener(fragment, 0)
            )
            // Delete dismisses the popup first, then removes the selected entity.
            deleteElement.setOnClickAction {
                popup.dismiss()
                fragment.deleteSelectedEntity()
            }
            // Keep only closes the popup, and nothing is deleted.
            cancelButton.setOnClickAction {
                popup.dismiss()
            }
        } else {
            // No popup is built on this path, and the deletion happens within this same invoke.
            fragment.deleteSelectedEntity()
        }
    }
}
