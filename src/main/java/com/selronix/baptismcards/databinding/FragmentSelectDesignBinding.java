/*
 * Wraps the design-picker layout: a ConstraintLayout root and the RecyclerView that lists designs.
 * An instance comes from bind on an already inflated view, or from the public constructor when the
 * caller already has both views.
 */
package com.selronix.baptismcards.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/fragment_select_design.xml, written by hand in the shape the ViewBinding generator gives. */
public final class FragmentSelectDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSelectDesignBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up under recycler_view_designs even though the field is named
      // recyclerView. A null result skips construction and throws with this id's resource name.
      id = R.id.recycler_view_designs;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSelectDesignBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
