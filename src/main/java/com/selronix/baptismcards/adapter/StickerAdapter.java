/*
 * Adapts a list of stickers to a RecyclerView. Each row inflates item_sticker into a
 * StickerViewHolder, and binding sets the sticker's drawable, shows a premium badge when due and
 * attaches a click action carrying the sticker. The holder provides the binding, its view's
 * context for drawables and a premium flag read once from preferences.
 */
package com.selronix.baptismcards.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;
import com.selronix.baptismcards.viewmodel.StickerViewModel;

import com.selronix.baptismcards.databinding.ItemStickerBinding;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held for the click lambda built in onBindViewHolder, which receives this adapter and the
     * sticker.
     */
    public final Function1<StickerViewModel, Unit> onStickerClick;
    public final ArrayList<StickerViewModel> stickers;

    /**
     * The list is kept by reference, so the count from getItemCount() follows later changes to it.
     */
    public StickerAdapter(ArrayList<StickerViewModel> _stickers, Function1<StickerViewModel, Unit> onStickerClick) {
        this.stickers = _stickers;
        this.onStickerClick = onStickerClick;
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Casting the parent means the adapter must be attached to a RecyclerView.
        View item_sticker = AppUtilsKt.inflateView((RecyclerView) parent, R.layout.item_sticker);
        return new StickerViewHolder(item_sticker);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerHolder = (StickerViewHolder) holder;
        Object obj = this.stickers.get(position);
        StickerViewModel sticker = (StickerViewModel) obj;
        ItemStickerBinding binding = stickerHolder.binding;
        // The sticker ID is passed directly as the drawable resource id.
        binding.imageViewSticker.setImageDrawable(ContextCompat.getDrawable(stickerHolder.context, sticker.getStickerId()));
        // 0 is View.VISIBLE and 8 is View.GONE: a premium sticker shows the badge only while the
        // holder's premium flag is false, and a non-premium sticker never does.
        binding.imageViewPremiumIconSticker.setVisibility(sticker.isPremium() && !stickerHolder.premium ? 0 : 8);
        View view = stickerHolder.itemView;
        // Rebuilt on each bind, so a recycled row acts on the sticker it now shows.
        AppUtilsKt.setOnClickAction(view, new StickerClickLambda(this, sticker));
    }
}
