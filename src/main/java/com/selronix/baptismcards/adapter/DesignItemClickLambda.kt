/*
 * Invoking it forwards its fixed frame model to the adapter's onItemClick.
 */
package com.selronix.baptismcards.adapter

import com.selronix.baptismcards.viewmodel.FrameViewModel

internal class DesignItemClickLambda(val adapter: DesignAdapter, val model: FrameViewModel) : () -> Unit {
    override fun invoke() = adapter.onItemClick(model)
}
