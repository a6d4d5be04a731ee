/*
 * Gathers the store dialog's views behind one object: buy and close buttons, a progress bar, the
 * premium list, a trial text, an inner layout and a barrier. The public constructor is the only
 * way to build it, so whoever calls it must already have found every view. getRoot then returns
 * the outer ConstraintLayout given there.
 */
package com.selronix.baptismcards.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_store_dialog.xml, written by hand in the shape the ViewBinding generator gives. */
public final class FragmentStoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes the position of the farthest edge among the views it
   * references, so views constrained to it move as those views grow.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonBuyStore;

  @NonNull
  public final ImageButton buttonCloseStore;

  @NonNull
  public final ProgressBar progressBarStore;

  @NonNull
  public final RecyclerView recyclerViewPremium;

  @NonNull
  public final ConstraintLayout storeDialogLayout;

  @NonNull
  public final TextView textViewTrialStore;

  public FragmentStoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull Button buttonBuyStore, @NonNull ImageButton buttonCloseStore, @NonNull ProgressBar progressBarStore, @NonNull RecyclerView recyclerViewPremium, @NonNull ConstraintLayout storeDialogLayout, @NonNull TextView textViewTrialStore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonBuyStore = buttonBuyStore;
    this.buttonCloseStore = buttonCloseStore;
    this.progressBarStore = progressBarStore;
    this.recyclerViewPremium = recyclerViewPremium;
    this.storeDialogLayout = storeDialogLayout;
    this.textViewTrialStore = textViewTrialStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
