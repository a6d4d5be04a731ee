package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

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

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_premium_icon_sticker;
      ImageView imageViewPremiumIconSticker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPremiumIconSticker == null) {
        break missingId;
      }

      id = R.id.image_view_sticker;
      ImageView imageViewSticker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSticker == null) {
        break missingId;
      }

      return new ItemStickerBinding((ConstraintLayout) rootView, imageViewPremiumIconSticker, imageViewSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
