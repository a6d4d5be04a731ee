/*
 * Gives typed access to the root LinearLayout of dialog_store_warning, its close and OK buttons,
 * and its title and description text views. inflate inflates the layout and hands the tree to
 * bind. bind finds the four children by id and passes them with the cast root to the private
 * constructor. A returned binding always holds all five views, and a layout lacking one makes bind
 * throw rather than return.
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

/** View binding of layout/dialog_store_warning.xml, written by hand in the shape the ViewBinding generator gives. */
public final class DialogStoreWarningBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view, so the layout root must be a LinearLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCloseStoreWarning;

  @NonNull
  public final Button buttonOkStoreWarning;

  @NonNull
  public final TextView textViewDescriptionStoreWarning;

  @NonNull
  public final TextView textViewTitleStoreWarning;

  private DialogStoreWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonCloseStoreWarning, @NonNull Button buttonOkStoreWarning, @NonNull TextView textViewDescriptionStoreWarning, @NonNull TextView textViewTitleStoreWarning) {
    this.rootView = rootView;
    this.buttonCloseStoreWarning = buttonCloseStoreWarning;
    this.buttonOkStoreWarning = buttonOkStoreWarning;
    this.textViewDescriptionStoreWarning = textViewDescriptionStoreWarning;
    this.textViewTitleStoreWarning = textViewTitleStoreWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout parameters. attachToParent true adds
    // the view through parent.addView, so a parent must be given in that case.
    View root = inflater.inflate(R.layout.dialog_store_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreWarningBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this labeled block past the return, with id left on the view
    // just tried. Lookups run in id-name order, so if the OK button and the title are both
    // missing, the message names the OK button.
    missingId: {
      id = R.id.button_close_store_warning;
      ImageButton buttonCloseStoreWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseStoreWarning == null) {
        break missingId;
      }

      id = R.id.button_ok_store_warning;
      Button buttonOkStoreWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkStoreWarning == null) {
        break missingId;
      }

      id = R.id.text_view_description_store_warning;
      TextView textViewDescriptionStoreWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionStoreWarning == null) {
        break missingId;
      }

      id = R.id.text_view_title_store_warning;
      TextView textViewTitleStoreWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleStoreWarning == null) {
        break missingId;
      }

      return new DialogStoreWarningBinding((LinearLayout) rootView, buttonCloseStoreWarning, buttonOkStoreWarning, textViewDescriptionStoreWarning, textViewTitleStoreWarning);
    }
    // getResourceName converts the failing int id into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
