package viewholder;

import android.content.Context;
import android.view.View;

import e2.n1_2;

import com.selronix.baptismcards.databinding.ItemProjectGridBinding;

/**
 * Holder for one saved card in the grid: its thumbnail.
 */
public final class ProjectGridViewHolder extends n1_2 {
    public final Context context;
    public final ItemProjectGridBinding binding;

    public ProjectGridViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.binding = ItemProjectGridBinding.bind(itemView);
    }
}
