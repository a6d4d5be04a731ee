/*
 * Binds the quit-editing confirmation popup: a ConstraintLayout root with a no button and a yes
 * button. inflate creates the view tree, bind finds both buttons and the private constructor
 * stores them, so every binding has both. What each button does is set by whoever holds the
 * binding.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/popup_quit_editing.xml, written by hand in the shape the ViewBinding generator gives. */
public final class PopupQuitEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNoQuitEditing;

  @NonNull
  public final Button buttonYesQuitEditing;

  private PopupQuitEditingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNoQuitEditing, @NonNull Button buttonYesQuitEditing) {
    this.rootView = rootView;
    this.buttonNoQuitEditing = buttonNoQuitEditing;
    this.buttonYesQuitEditing = buttonYesQuitEditing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuitEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only false ever reaches the inflater. When attachToParent is true, the root is added to parent
   * by hand, and the binding is built from the same root either way.
   */
  @NonNull
  public static PopupQuitEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_quit_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The no button is checked before the yes button, so if both are absent the error names
   * button_no_quit_editing. A root that is not a ConstraintLayout throws on the cast instead.
   */
  @NonNull
  public static PopupQuitEditingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_no_quit_editing;
      Button buttonNoQuitEditing = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoQuitEditing == null) {
        break missingId;
      }

      id = R.id.button_yes_quit_editing;
      Button buttonYesQuitEditing = ViewBindings.findChildViewById(rootView, id);
      if (buttonYesQuitEditing == null) {
        break missingId;
      }

      return new PopupQuitEditingBinding((ConstraintLayout) rootView, buttonNoQuitEditing, buttonYesQuitEditing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
