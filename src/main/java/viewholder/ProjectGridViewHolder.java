/*
 * Binds the item view once and keeps its Context, taken from that view, alongside the binding.
 */
package viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selronix.baptismcards.databinding.ItemProjectGridBinding;

/**
 * Holder for one saved card in the grid: its thumbnail.
 */
public final class ProjectGridViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ItemProjectGridBinding binding;

    public ProjectGridViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        // bind() fails if itemView lacks the views that this binding requires.
        this.binding = ItemProjectGridBinding.bind(itemView);
    }
}
