package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike the other project callbacks, this hands over the holder, not a project.
 */
internal class ProjectShareLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        adapter.onShareClick?.invoke(holder)
    }
}
