/*
 * Binds the item view once and keeps the font manager and the selected font name passed in, for
 * whatever binds the row later.
 */
package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontManager;

import com.selronix.baptismcards.databinding.ItemFontBinding;

/**
 * Holder for one font in the font popup: its name, drawn in that font, in a container that shows
 * whether it is the selected font.
 */
public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final ItemFontBinding binding;
    public final FontManager fontProvider;
    public final String selectedFont;
    public final View container;

    public FontViewHolder(View itemView, FontManager fontProvider, String selectedFont) {
        super(itemView);
        this.binding = ItemFontBinding.bind(itemView);
        this.fontProvider = fontProvider;
        this.selectedFont = selectedFont;
        // container is the same view as binding.container, kept as a direct field.
        this.container = binding.container;
    }
}
