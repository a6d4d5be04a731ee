package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

internal class ProjectSelectLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    // Moves the selection to this holder's item and scrolls it into view.
    override fun invoke() {
        // The old row is notified before selectedPosition changes, so it redraws unselected.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedPosition = holder.layoutPosition
        adapter.notifyItemChanged(adapter.selectedPosition)
        // No scroll happens when layoutManager is null.
        adapter.layoutManager?.scrollToPosition(adapter.selectedPosition)
    }
}
