/*
 * Holds one design list item: a CardView root with the design's image and a separate premium icon
 * image. It is built only through the public constructor, from views the caller already found, and
 * getRoot returns the card.
 */
package com.selronix.baptismcards.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_design.xml, written by hand in the shape the ViewBinding generator gives. */
public final class ItemDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewDesign;

  @NonNull
  public final ImageView imageViewPremiumIconDesign;

  public ItemDesignBinding(@NonNull CardView rootView, @NonNull ImageView imageViewDesign, @NonNull ImageView imageViewPremiumIconDesign) {
    this.rootView = rootView;
    this.imageViewDesign = imageViewDesign;
    this.imageViewPremiumIconDesign = imageViewPremiumIconDesign;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
