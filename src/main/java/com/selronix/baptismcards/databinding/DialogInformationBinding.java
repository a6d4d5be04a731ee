/*
 * Gives typed access to the root LinearLayout of dialog_information, its close button, and its
 * title, subtitle and body text views. inflate inflates the layout and forwards the tree to bind.
 * bind finds each child by id and only then builds the instance through the private constructor. A
 * returned binding therefore never lacks one of the five views; a layout missing one makes bind
 * throw instead.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/dialog_information.xml, written by hand in the shape the ViewBinding generator gives. */
public final class DialogInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCloseInformationDialog;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  private DialogInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonCloseInformationDialog, @NonNull TextView textViewSubtitle, @NonNull TextView textViewText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCloseInformationDialog = buttonCloseInformationDialog;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout parameters. addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the failing id. For example, if
    // text_view_text is absent, text_view_title is never searched and the message names
    // text_view_text.
    missingId: {
      id = R.id.button_close_information_dialog;
      ImageButton buttonCloseInformationDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseInformationDialog == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_text;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogInformationBinding((LinearLayout) rootView, buttonCloseInformationDialog, textViewSubtitle, textViewText, textViewTitle);
    }
    // The resource name gives the exception message a readable id instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
