package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the holder to onDeleteClick, which needs it to remove the row; does nothing when unset.
 */
internal class ProjectDeleteLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        adapter.onDeleteClick?.invoke(holder)
    }
}
