/*
 * Resolves the holder's current project by layoutPosition at invoke time and hands it to
 * onEditClick, if set.
 */
package com.selronix.baptismcards.adapter

import androidx.recyclerview.widget.RecyclerView

internal class ProjectEditLambda(val adapter: ProjectAdapter, val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        adapter.onEditClick?.invoke(adapter.projects[holder.layoutPosition])
    }
}
