/*
 * Gives typed access to the root ConstraintLayout of dialog_delete_project, its close, delete and
 * keep buttons, and its checkbox. inflate builds the tree and hands it to bind. bind looks up each
 * view and only then calls the private constructor, so a returned binding always has all five
 * references set. The fields are final, so nothing here changes them after construction.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/dialog_delete_project.xml, written by hand in the shape the ViewBinding generator gives. */
public final class DialogDeleteProjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed view, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCloseDeleteProject;

  @NonNull
  public final Button buttonDeleteDeleteProject;

  @NonNull
  public final Button buttonKeepDeleteProject;

  @NonNull
  public final CheckBox checkboxWarnDeleteProject;

  private DialogDeleteProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonCloseDeleteProject, @NonNull Button buttonDeleteDeleteProject, @NonNull Button buttonKeepDeleteProject, @NonNull CheckBox checkboxWarnDeleteProject) {
    this.rootView = rootView;
    this.buttonCloseDeleteProject = buttonCloseDeleteProject;
    this.buttonDeleteDeleteProject = buttonDeleteDeleteProject;
    this.buttonKeepDeleteProject = buttonKeepDeleteProject;
    this.checkboxWarnDeleteProject = checkboxWarnDeleteProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only lends layout parameters. When attachToParent
    // is true the view is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteProjectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id still holds the id
    // that was just tried, so the exception names that view. Lookups run in id-name order: if both
    // the keep button and the checkbox are missing, only the keep button is reported.
    missingId: {
      id = R.id.button_close_delete_project;
      ImageButton buttonCloseDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseDeleteProject == null) {
        break missingId;
      }

      id = R.id.button_delete_delete_project;
      Button buttonDeleteDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDeleteProject == null) {
        break missingId;
      }

      id = R.id.button_keep_delete_project;
      Button buttonKeepDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepDeleteProject == null) {
        break missingId;
      }

      id = R.id.checkbox_warn_delete_project;
      CheckBox checkboxWarnDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWarnDeleteProject == null) {
        break missingId;
      }

      return new DialogDeleteProjectBinding((ConstraintLayout) rootView, buttonCloseDeleteProject, buttonDeleteDeleteProject, buttonKeepDeleteProject, checkboxWarnDeleteProject);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // The NullPointerException then ends binding with nothing returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
