/*
 * Holds the sticker picker dialog's views: a close button and the sticker list under a
 * ConstraintLayout root. bind resolves both from an inflated view, close button first. The result
 * is either a complete binding or an exception that names the view not found.
 */
package com.selronix.baptismcards.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

/** View binding of layout/fragment_select_sticker_dialog.xml, written by hand in the shape the ViewBinding generator gives. */
public final class FragmentSelectStickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCloseSticker;

  @NonNull
  public final RecyclerView recyclerViewStickers;

  public FragmentSelectStickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonCloseSticker, @NonNull RecyclerView recyclerViewStickers) {
    this.rootView = rootView;
    this.buttonCloseSticker = buttonCloseSticker;
    this.recyclerViewStickers = recyclerViewStickers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the root's descendants, not the root itself, so the root is only
   * cast. If both views are absent, the message names button_close_sticker, because that lookup
   * runs first.
   */
  @NonNull
  public static FragmentSelectStickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_close_sticker;
      ImageButton buttonCloseSticker = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseSticker == null) {
        break missingId;
      }

      id = R.id.recycler_view_stickers;
      RecyclerView recyclerViewStickers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStickers == null) {
        break missingId;
      }

      return new FragmentSelectStickerDialogBinding((ConstraintLayout) rootView, buttonCloseSticker, recyclerViewStickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
