/*
 * Shows font names from a FontManager in a RecyclerView, each row drawn in its own typeface,
 * marked selected when it matches the font given at construction, and given a click action that
 * carries the name. The holder keeps the provider and selected font, and binding reads them back
 * from it.
 */
package com.selronix.baptismcards.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;

import com.selronix.baptismcards.databinding.ItemFontBinding;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import app.ui.FontManager;

import viewholder.FontViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<String, Unit> onFontClick;
    public final FontManager fontProvider;
    /**
     * Final, so the highlighted font never changes for this adapter instance.
     */
    public final String selectedFont;
    public final List fonts;

    public FontAdapter(FontManager fontProvider, String selectedFont, Function1<String, Unit> onFontClick) {
        this.fontProvider = fontProvider;
        this.selectedFont = selectedFont;
        this.onFontClick = onFontClick;
        // The same list object as the manager's fontNames field; nothing is copied here.
        this.fonts = fontProvider.fontNames;
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_font = AppUtilsKt.inflateView((RecyclerView) parent, R.layout.item_font);
        return new FontViewHolder(item_font, this.fontProvider, this.selectedFont);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontHolder = (FontViewHolder) holder;
        String font = (String) this.fonts.get(position);
        ItemFontBinding binding = fontHolder.binding;
        ((TextView) binding.textView).setTypeface(fontHolder.fontProvider.getTypeface(font));
        ((TextView) binding.textView).setText(font);
        // areEqual is null-safe, so a null selectedFont matches no non-null name.
        boolean selected = Intrinsics.areEqual(fontHolder.selectedFont, font);
        // Set on every bind, so a recycled row that was selected is cleared when it shows another
        // font.
        fontHolder.container.setSelected(selected);
        View view = fontHolder.itemView;
        AppUtilsKt.setOnClickAction(view, new FontClickLambda(this, font));
    }
}
