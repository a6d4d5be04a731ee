/*
 * Gives typed access to the gallery screen's views: a new-project button, a group for the
 * zero-projects state, the projects list and a text view. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each required child by id and stops at the first
 * one absent, so a binding never holds a null view. Callers keep the binding and reach the views
 * through its final fields, and getRoot returns the same root that was inflated or bound.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/fragment_gallery.xml, written by hand in the shape the ViewBinding generator gives. */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNewProjectGallery;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides the whole zero-projects block.
   */
  @NonNull
  public final Group groupZeroProjectsGallery;

  @NonNull
  public final RecyclerView recyclerViewProjects;

  @NonNull
  public final TextView textViewZeroProjectsGallery;

  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNewProjectGallery, @NonNull Group groupZeroProjectsGallery, @NonNull RecyclerView recyclerViewProjects, @NonNull TextView textViewZeroProjectsGallery) {
    this.rootView = rootView;
    this.buttonNewProjectGallery = buttonNewProjectGallery;
    this.groupZeroProjectsGallery = groupZeroProjectsGallery;
    this.recyclerViewProjects = recyclerViewProjects;
    this.textViewZeroProjectsGallery = textViewZeroProjectsGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, even when the caller asks for true, so parent only supplies
   * layout params. When attachToParent is true, the root is added to parent here before binding.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in field order. id always holds the id just tried, so a null lookup
   * breaks out with that id and the message names the first missing view. The root itself is cast,
   * not looked up, and must be a ConstraintLayout or the cast throws.
   */
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_new_project_gallery;
      Button buttonNewProjectGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewProjectGallery == null) {
        break missingId;
      }

      id = R.id.group_zero_projects_gallery;
      Group groupZeroProjectsGallery = ViewBindings.findChildViewById(rootView, id);
      if (groupZeroProjectsGallery == null) {
        break missingId;
      }

      id = R.id.recycler_view_projects;
      RecyclerView recyclerViewProjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProjects == null) {
        break missingId;
      }

      id = R.id.text_view_zero_projects_gallery;
      TextView textViewZeroProjectsGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewZeroProjectsGallery == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((ConstraintLayout) rootView, buttonNewProjectGallery, groupZeroProjectsGallery, recyclerViewProjects, textViewZeroProjectsGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
