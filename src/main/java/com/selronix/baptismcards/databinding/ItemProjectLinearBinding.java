/*
 * Binds one row of the project list: a preview image, a date text, four image buttons for delete,
 * display, edit and share, and a Group. inflate builds the layout and passes its root to bind.
 * bind resolves all seven children by id before calling the private constructor, so every field is
 * non-null once a binding exists.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/item_project_linear.xml, written by hand in the shape the ViewBinding generator gives. */
public final class ItemProjectLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDeleteProjectItem;

  @NonNull
  public final ImageButton buttonDisplayProjectItem;

  @NonNull
  public final ImageButton buttonEditProjectItem;

  @NonNull
  public final ImageButton buttonShareProjectItem;

  /**
   * Setting this Group's visibility changes every view it references at once; the layout sets
   * which views those are.
   */
  @NonNull
  public final Group groupButtonsProjectItem;

  @NonNull
  public final ImageView imageViewProject;

  @NonNull
  public final TextView textViewDate;

  private ItemProjectLinearBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonDeleteProjectItem, @NonNull ImageButton buttonDisplayProjectItem, @NonNull ImageButton buttonEditProjectItem, @NonNull ImageButton buttonShareProjectItem, @NonNull Group groupButtonsProjectItem, @NonNull ImageView imageViewProject, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.buttonDeleteProjectItem = buttonDeleteProjectItem;
    this.buttonDisplayProjectItem = buttonDisplayProjectItem;
    this.buttonEditProjectItem = buttonEditProjectItem;
    this.buttonShareProjectItem = buttonShareProjectItem;
    this.groupButtonsProjectItem = groupButtonsProjectItem;
    this.imageViewProject = imageViewProject;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ItemProjectLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The flag never reaches the inflater, which always gets false. With true, the root is added to
   * parent here, and bind then runs on the attached view.
   */
  @NonNull
  public static ItemProjectLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order: delete, display, edit, share, group, image, date. Each
   * step sets id first, so a break leaves the id of the first view not found. For example, a
   * layout lacking both share and date reports button_share_project_item.
   */
  @NonNull
  public static ItemProjectLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_delete_project_item;
      ImageButton buttonDeleteProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProjectItem == null) {
        break missingId;
      }

      id = R.id.button_display_project_item;
      ImageButton buttonDisplayProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisplayProjectItem == null) {
        break missingId;
      }

      id = R.id.button_edit_project_item;
      ImageButton buttonEditProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProjectItem == null) {
        break missingId;
      }

      id = R.id.button_share_project_item;
      ImageButton buttonShareProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareProjectItem == null) {
        break missingId;
      }

      id = R.id.group_buttons_project_item;
      Group groupButtonsProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (groupButtonsProjectItem == null) {
        break missingId;
      }

      id = R.id.image_view_project;
      ImageView imageViewProject = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProject == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      return new ItemProjectLinearBinding((ConstraintLayout) rootView, buttonDeleteProjectItem, buttonDisplayProjectItem, buttonEditProjectItem, buttonShareProjectItem, groupButtonsProjectItem, imageViewProject, textViewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
