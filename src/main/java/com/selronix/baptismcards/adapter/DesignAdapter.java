/*
 * Adapts a list of frame designs to a RecyclerView. Each row inflates item_design into a
 * DesignViewHolder, and binding loads the frame's drawable, toggles a premium badge and attaches a
 * click action that carries the frame. The holder supplies the binding, the context for drawables
 * and a premium flag read once from preferences.
 */
package com.selronix.baptismcards.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;
import com.selronix.baptismcards.viewmodel.FrameViewModel;

import com.selronix.baptismcards.databinding.ItemDesignBinding;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

public final class DesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held for the click lambda built in onBindViewHolder, which receives this adapter and the
     * frame.
     */
    public final Function1<FrameViewModel, Unit> onItemClick;
    public final ArrayList<FrameViewModel> designs;

    /**
     * The list is kept by reference, so the count from getItemCount() follows later changes to it.
     */
    public DesignAdapter(ArrayList<FrameViewModel> designs, Function1<FrameViewModel, Unit> onItemClick, Context context) {
        this.designs = designs;
        this.onItemClick = onItemClick;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.designs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so this adapter only works when attached to one.
        View item_design = AppUtilsKt.inflateView((RecyclerView) parent, R.layout.item_design);
        return new DesignViewHolder(this.context, item_design);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DesignViewHolder designHolder = (DesignViewHolder) holder;
        Object obj = this.designs.get(position);
        FrameViewModel frame = (FrameViewModel) obj;
        ItemDesignBinding binding = designHolder.binding;
        // The drawable resource id is the frame's ID plus one, so a frame ID of n loads resource n
        // + 1.
        binding.imageViewDesign.setImageDrawable(ContextCompat.getDrawable(designHolder.context, frame.getFrameID() + 1));
        // 0 is View.VISIBLE and 8 is View.GONE: the badge shows only for a premium frame while the
        // holder's premium flag is false, e.g. a premium frame with the flag true gives 8.
        binding.imageViewPremiumIconDesign.setVisibility(frame.isPremium() && !designHolder.premium ? 0 : 8);
        View view = designHolder.itemView;
        // Set again on every bind, so a recycled row acts on the frame it now shows, not the one
        // it showed before.
        AppUtilsKt.setOnClickAction(view, new DesignItemClickLambda(this, frame));
    }
}
