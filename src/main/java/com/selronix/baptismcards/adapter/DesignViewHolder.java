/*
 * Builds the item_design binding by finding two required image views under the item, then reads a
 * premium flag once from SharedPreferences under the key from R.string.sPremiumIcon, defaulting to
 * false. If a view is missing it throws a NullPointerException naming the first one not found.
 */
package com.selronix.baptismcards.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.selronix.baptismcards.R;

import com.selronix.baptismcards.databinding.ItemDesignBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

public final class DesignViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ItemDesignBinding binding;
    /**
     * Fixed at construction, so a later preference change reaches only holders created afterward.
     */
    public final boolean premium;

    public DesignViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Lazy, so the preferences are never fetched when a required view is missing and
        // construction throws.
        Lazy<SharedPreferences> prefs = LazyKt.lazy(new DesignHolderPrefsLambda(context));
        // missingId tracks the view being looked up, so if image_view_design is found but the
        // premium icon is not, the message names image_view_premium_icon_design.
        int missingId = R.id.image_view_design;
        ImageView imageViewDesign = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image_view_design);
        if (imageViewDesign != null) {
            missingId = R.id.image_view_premium_icon_design;
            ImageView imageViewPremiumIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image_view_premium_icon_design);
            if (imageViewPremiumIcon != null) {
                // binding over the item's root and its two image views
                this.binding = new ItemDesignBinding((CardView) itemView, imageViewDesign, imageViewPremiumIcon);
                this.premium = ((SharedPreferences) prefs.getValue()).getBoolean(this.context.getString(R.string.sPremiumIcon), false);
                return;
            }
        }
        // getResourceName returns the full package:type/entry name for the id.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
