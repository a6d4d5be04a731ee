/*
 * Builds the item_sticker binding over a ConstraintLayout root by finding the premium icon and
 * then the sticker image, throwing a NullPointerException that names the first one missing. Only
 * when both are found does it take the view's context and read a premium flag once from
 * SharedPreferences under the R.string.sPremiumIcon key, defaulting to false.
 */
package com.selronix.baptismcards.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selronix.baptismcards.R;

import com.selronix.baptismcards.databinding.ItemStickerBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ItemStickerBinding binding;
    public final Context context;
    /**
     * Fixed at construction, so a later preference change affects only holders created afterward.
     */
    public final boolean premium;

    public StickerViewHolder(View view) {
        super(view);
        // Lazy, so the preferences are never fetched when a required view is missing and
        // construction throws.
        Lazy<SharedPreferences> prefs = LazyKt.lazy(new StickerHolderPrefsLambda(view));
        // If the premium icon is found but image_view_sticker is not, missingId has moved on and
        // the message names image_view_sticker.
        int missingId = R.id.image_view_premium_icon_sticker;
        ImageView imageViewPremiumIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_premium_icon_sticker);
        if (imageViewPremiumIcon != null) {
            missingId = R.id.image_view_sticker;
            ImageView imageViewSticker = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_sticker);
            if (imageViewSticker != null) {
                // binding over the item's root and its two image views
                this.binding = new ItemStickerBinding((ConstraintLayout) view, imageViewPremiumIcon, imageViewSticker);
                // The context comes from the item view itself, not from the adapter.
                this.context = view.getContext();
                this.premium = ((SharedPreferences) prefs.getValue()).getBoolean(this.context.getString(R.string.sPremiumIcon), false);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
