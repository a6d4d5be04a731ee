/*
 * Invoking it forwards the captured sticker model to the adapter's onStickerClick.
 */
package com.selronix.baptismcards.adapter

import com.selronix.baptismcards.viewmodel.StickerViewModel

internal class StickerClickLambda(val adapter: StickerAdapter, val model: StickerViewModel) : () -> Unit {
    override fun invoke() = adapter.onStickerClick(model)
}
