package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the holder's current project to onShareClick; does nothing when unset.
 */
internal class ProjectShareLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        adapter.onShareClick?.invoke(adapter.projects[holder.layoutPosition])
    }
}
