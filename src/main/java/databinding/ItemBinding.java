package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the two grid items, written by hand: layout/item_design.xml (kind 14: the design
 * image, then the premium badge) and layout/item_sticker.xml (kind 15: the premium badge, then the
 * sticker image). The holders look the views up and build it; the last argument is not used.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public final int kind;

  public ItemBinding(@NonNull View rootView, @NonNull View firstView, @NonNull View secondView, int kind, int unused) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
