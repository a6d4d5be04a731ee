/*
 * Treats a row click like a display click: the project at the holder's current layoutPosition goes
 * to onDisplayClick, if set.
 */
package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

internal class ProjectItemClickLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        adapter.onDisplayClick?.invoke(adapter.projects[holder.layoutPosition])
    }
}
