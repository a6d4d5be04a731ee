package viewholder;

import android.content.Context;
import android.view.View;

import e2.n1_2;

import com.selronix.baptismcards.databinding.ItemProjectLinearBinding;

/**
 * Holder for one saved card as a row: thumbnail, date and the action buttons.
 */
public final class ProjectLinearViewHolder extends n1_2 {
    public final Context context;
    public final ItemProjectLinearBinding binding;

    public ProjectLinearViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.binding = ItemProjectLinearBinding.bind(itemView);
    }
}
