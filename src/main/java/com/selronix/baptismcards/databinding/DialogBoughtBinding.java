/*
 * Inflates or wraps the bought dialog's layout and looks up its close button, yes button and title
 * by id, giving typed access to them and to the root LinearLayout. bind looks the views up in a
 * fixed order and throws at the first one absent, naming it.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/dialog_bought.xml, written by hand in the shape the ViewBinding generator gives. */
public final class DialogBoughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCloseDialogBought;

  @NonNull
  public final Button buttonYesDialogBought;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogBoughtBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonCloseDialogBought, @NonNull Button buttonYesDialogBought, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCloseDialogBought = buttonCloseDialogBought;
    this.buttonYesDialogBought = buttonYesDialogBought;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params are used, then adds the view itself if
    // asked; attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoughtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id naming
    // the first view not found: if only the title is missing, id is R.id.text_view_title.
    missingId: {
      id = R.id.button_close_dialog_bought;
      ImageButton buttonCloseDialogBought = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseDialogBought == null) {
        break missingId;
      }

      id = R.id.button_yes_dialog_bought;
      // A view with this id that is not a Button makes the lookup throw a ClassCastException
      // rather than return null.
      Button buttonYesDialogBought = ViewBindings.findChildViewById(rootView, id);
      if (buttonYesDialogBought == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws.
      return new DialogBoughtBinding((LinearLayout) rootView, buttonCloseDialogBought, buttonYesDialogBought, textViewTitle);
    }
    // getResourceName gives the full package:type/name of the missing view, and the error is
    // thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
