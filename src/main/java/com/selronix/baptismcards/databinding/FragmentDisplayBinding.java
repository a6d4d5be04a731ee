/*
 * Gives typed access to the fragment_display layout: its root ConstraintLayout, four buttons and
 * an ImageZoomView. inflate inflates the layout and forwards the tree to bind. bind looks up the
 * five children by id and reuses the root itself as displayLayout. Because the constructor is
 * public, code can also build an instance from views it found itself; nothing here checks those
 * views.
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
import com.selronix.baptismcards.utils.ImageZoomView;

/** View binding of layout/fragment_display.xml, written by hand in the shape the ViewBinding generator gives. */
public final class FragmentDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonDeleteProject;

  @NonNull
  public final Button buttonEditProject;

  @NonNull
  public final Button buttonShare;

  /**
   * Same object as rootView whenever the binding comes from bind. Only the public constructor can
   * set it to a different layout.
   */
  @NonNull
  public final ConstraintLayout displayLayout;

  @NonNull
  public final ImageZoomView ivDisplay;

  public FragmentDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonDeleteProject, @NonNull Button buttonEditProject, @NonNull Button buttonShare, @NonNull ConstraintLayout displayLayout, @NonNull ImageZoomView ivDisplay) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDeleteProject = buttonDeleteProject;
    this.buttonEditProject = buttonEditProject;
    this.buttonShare = buttonShare;
    this.displayLayout = displayLayout;
    this.ivDisplay = ivDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The explicit addView
    // does the attaching, which makes a non-null parent necessary when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block past the return, and id still holds the id
    // that failed. For example, if button_share and iv_display are both missing, only button_share
    // is named, because lookups stop at the first gap.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete_project;
      Button buttonDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProject == null) {
        break missingId;
      }

      id = R.id.button_edit_project;
      Button buttonEditProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProject == null) {
        break missingId;
      }

      id = R.id.button_share;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.iv_display;
      // The view with id iv_display must be an ImageZoomView or one of its subclasses; otherwise
      // the assignment fails with a ClassCastException.
      ImageZoomView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      // The root is not searched by id. It is cast and stored under this second name as well.
      ConstraintLayout displayLayout = (ConstraintLayout) rootView;

      return new FragmentDisplayBinding((ConstraintLayout) rootView, buttonClose, buttonDeleteProject, buttonEditProject, buttonShare, displayLayout, ivDisplay);
    }
    // getResourceName converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
