/*
 * Gives typed access to the root LinearLayout of the dialog_crashed layout and its three buttons.
 * Code either calls inflate, which builds the view tree and passes it to bind, or calls bind
 * directly on a tree it already holds. Both routes end in the private constructor, so every
 * instance carries all four references. bind checks the ids one at a time and throws on the first
 * one that is missing, so it never returns a half-filled binding.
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
import com.selronix.baptismcards.R;

/** View binding of layout/dialog_crashed.xml, written by hand in the shape the ViewBinding generator gives. */
public final class DialogCrashedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelCrashed;

  @NonNull
  public final ImageButton buttonCloseCrashed;

  @NonNull
  public final Button buttonContinueCrashed;

  private DialogCrashedBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancelCrashed, @NonNull ImageButton buttonCloseCrashed, @NonNull Button buttonContinueCrashed) {
    this.rootView = rootView;
    this.buttonCancelCrashed = buttonCancelCrashed;
    this.buttonCloseCrashed = buttonCloseCrashed;
    this.buttonContinueCrashed = buttonContinueCrashed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrashedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrashedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters.
    // Attaching happens below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_crashed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrashedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_cancel_crashed;
      Button buttonCancelCrashed = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelCrashed == null) {
        break missingId;
      }

      id = R.id.button_close_crashed;
      ImageButton buttonCloseCrashed = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCrashed == null) {
        break missingId;
      }

      id = R.id.button_continue_crashed;
      Button buttonContinueCrashed = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueCrashed == null) {
        break missingId;
      }

      return new DialogCrashedBinding((LinearLayout) rootView, buttonCancelCrashed, buttonCloseCrashed, buttonContinueCrashed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
