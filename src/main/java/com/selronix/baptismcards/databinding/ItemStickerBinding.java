/*
 * Holds one sticker list item: a ConstraintLayout root, the sticker image and a premium icon
 * image. It does no lookups of its own. The public constructor takes views the caller already
 * found, and getRoot returns the root given there.
 */
package com.selronix.baptismcards.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_sticker.xml, written by hand in the shape the ViewBinding generator gives. */
public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPremiumIconSticker;

  @NonNull
  public final ImageView imageViewSticker;

  public ItemStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewPremiumIconSticker, @NonNull ImageView imageViewSticker) {
    this.rootView = rootView;
    this.imageViewPremiumIconSticker = imageViewPremiumIconSticker;
    this.imageViewSticker = imageViewSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
