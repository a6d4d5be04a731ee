/*
 * Inflates or wraps the contact dialog's layout and looks up its cancel, close and continue
 * buttons and its two texts by id, giving typed access to them and to the root ConstraintLayout.
 * bind checks the views in a fixed order and throws at the first one missing, naming it by
 * resource name.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/dialog_contact.xml, written by hand in the shape the ViewBinding generator gives. */
public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelContact;

  @NonNull
  public final ImageButton buttonCloseContact;

  @NonNull
  public final Button buttonContinueContact;

  @NonNull
  public final TextView textViewDescriptionContact;

  @NonNull
  public final TextView textViewTitleContact;

  /**
   * Public, unlike a constructor used only by bind, so a binding can also be built from views the
   * caller already holds, with no lookups or checks.
   */
  public DialogContactBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancelContact, @NonNull ImageButton buttonCloseContact, @NonNull Button buttonContinueContact, @NonNull TextView textViewDescriptionContact, @NonNull TextView textViewTitleContact) {
    this.rootView = rootView;
    this.buttonCancelContact = buttonCancelContact;
    this.buttonCloseContact = buttonCloseContact;
    this.buttonContinueContact = buttonContinueContact;
    this.textViewDescriptionContact = textViewDescriptionContact;
    this.textViewTitleContact = textViewTitleContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply, then adds the view itself if asked;
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order cancel, close, continue, description, title, and the labelled
    // block breaks out at the first null, with id still holding that view's id: if both the close
    // button and the title are missing, only the close button is named.
    missingId: {
      id = R.id.button_cancel_contact;
      // The lookup searches the whole view tree under rootView, not only its direct children.
      Button buttonCancelContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelContact == null) {
        break missingId;
      }

      id = R.id.button_close_contact;
      ImageButton buttonCloseContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseContact == null) {
        break missingId;
      }

      id = R.id.button_continue_contact;
      Button buttonContinueContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueContact == null) {
        break missingId;
      }

      id = R.id.text_view_description_contact;
      TextView textViewDescriptionContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionContact == null) {
        break missingId;
      }

      id = R.id.text_view_title_contact;
      TextView textViewTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleContact == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or the cast throws.
      return new DialogContactBinding((ConstraintLayout) rootView, buttonCancelContact, buttonCloseContact, buttonContinueContact, textViewDescriptionContact, textViewTitleContact);
    }
    // getResourceName gives the package:type/name of the missing view for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
