/*
 * Opens the save popup as a dropdown under the editor's save button and dims the background behind
 * it. The add-to-gallery checkbox is set from the stored preference, which defaults to false, and
 * then gets a toggle listener with code 1. The continue button receives an action that holds only
 * the popup. The save button receives an action that holds the popup, the fragment and the
 * preference key. Inflating throws if any of the popup's four views is missing.
 */
package com.selronix.baptismcards.fragment

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.dimBackground
import com.selronix.baptismcards.utils.setOnClickAction
import app.handlers.EditorToggleListener
import androidx.viewbinding.ViewBindings
import app.ui.ButtonAnchoredPopup

class SavePopupAction(private val fragment: EditorFragment) : () -> Unit {
    override fun invoke() {
        val key = fragment.getString(R.string.preference_addToGallery)
        val anchor = fragment.binding!!.buttonSaveEditor
        val view = fragment.layoutInflater.inflate(R.layout.popup_save, null, false)
        // Bind the popup views, failing on any missing one
        val continueButton = ViewBindings.findChildViewById<View>(view, R.id.button_continue_save) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_continue_save))
        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.button_save_save) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_save_save))
        val addToGalleryCheckBox = ViewBindings.findChildViewById<View>(view, R.id.checkbox_add_device_gallery) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkbox_add_device_gallery))
        // The title view is looked up only to check that it exists, and the result is discarded.
        ViewBindings.findChildViewById<View>(view, R.id.text_view_title_save) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_title_save))
        // The cast throws ClassCastException if the popup_save layout root is not a
        // ConstraintLayout.
        val root = view as ConstraintLayout
        val popup = ButtonAnchoredPopup(root)
        popup.showAsDropDown(anchor)
        popup.dimBackground()

        // The checked state is set before the listener is attached, so loading the stored value
        // does not fire EditorToggleListener.
        addToGalleryCheckBox.isChecked = fragment.preferences.getBoolean(
            fragment.getString(R.string.preference_addToGallery),
            false
        )
        addToGalleryCheckBox.setOnCheckedChangeListener(EditorToggleListener(fragment, 1))

        continueButton.setOnClickAction(SavePopupContinueAction(popup))
        // The same preference key that the checkbox reads is passed to the confirm action.
        saveButton.setOnClickAction(SavePopupConfirmAction(popup, fragment, key))
    }
}
