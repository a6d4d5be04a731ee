/*
 * Reads the holder's layoutPosition only when invoked, so the row's current project goes to
 * onDisplayClick; does nothing when unset.
 */
package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

internal class ProjectDisplayLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        adapter.onDisplayClick?.invoke(adapter.projects[holder.layoutPosition])
    }
}
