/*
 * Gives typed access to the root LinearLayout of edit_text_dialog, its close, no and yes buttons,
 * and its Material text input field. inflate inflates the layout and forwards it to bind. bind
 * finds the four children by id and only then calls the private constructor, so every returned
 * binding holds all five views. A missing child makes bind throw with that child's resource name.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.selronix.baptismcards.R;

/** View binding of layout/edit_text_dialog.xml, written by hand in the shape the ViewBinding generator gives. */
public final class EditTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCloseEditTextDialog;

  @NonNull
  public final Button buttonNoEditDialog;

  @NonNull
  public final Button buttonYesTextDialog;

  /**
   * A Material TextInputEditText, not a plain EditText. If the view with id edit_text is of
   * another type, bind fails with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final TextInputEditText editText;

  private EditTextDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonCloseEditTextDialog, @NonNull Button buttonNoEditDialog, @NonNull Button buttonYesTextDialog, @NonNull TextInputEditText editText) {
    this.rootView = rootView;
    this.buttonCloseEditTextDialog = buttonCloseEditTextDialog;
    this.buttonNoEditDialog = buttonNoEditDialog;
    this.buttonYesTextDialog = buttonYesTextDialog;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout parameters. The explicit addView
    // below attaches the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps out of this block to the throw, with id still on the failing view. For
    // example, a missing button_no_edit_dialog is reported before button_yes_text_dialog or
    // edit_text are searched.
    missingId: {
      id = R.id.button_close_edit_text_dialog;
      ImageButton buttonCloseEditTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseEditTextDialog == null) {
        break missingId;
      }

      id = R.id.button_no_edit_dialog;
      Button buttonNoEditDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoEditDialog == null) {
        break missingId;
      }

      id = R.id.button_yes_text_dialog;
      Button buttonYesTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonYesTextDialog == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new EditTextDialogBinding((LinearLayout) rootView, buttonCloseEditTextDialog, buttonNoEditDialog, buttonYesTextDialog, editText);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
