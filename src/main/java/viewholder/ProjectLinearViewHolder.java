/*
 * Row counterpart of the grid holder: it binds the item view once and keeps its Context and the
 * row binding.
 */
package viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selronix.baptismcards.databinding.ItemProjectLinearBinding;

/**
 * Holder for one saved card as a row: thumbnail, date and the action buttons.
 */
public final class ProjectLinearViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ItemProjectLinearBinding binding;

    public ProjectLinearViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        // itemView must be the row layout, since bind() fails when required views are missing.
        this.binding = ItemProjectLinearBinding.bind(itemView);
    }
}
