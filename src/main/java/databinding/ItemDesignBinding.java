package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;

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

  @NonNull
  public static ItemDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_design;
      ImageView imageViewDesign = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesign == null) {
        break missingId;
      }

      id = R.id.image_view_premium_icon_design;
      ImageView imageViewPremiumIconDesign = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPremiumIconDesign == null) {
        break missingId;
      }

      return new ItemDesignBinding((CardView) rootView, imageViewDesign, imageViewPremiumIconDesign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
