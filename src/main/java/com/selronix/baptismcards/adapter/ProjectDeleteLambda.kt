package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the holder's current project to onDeleteClick; does nothing when unset.
 */
internal class ProjectDeleteLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        adapter.onDeleteClick?.invoke(adapter.projects[holder.layoutPosition])
    }
}
