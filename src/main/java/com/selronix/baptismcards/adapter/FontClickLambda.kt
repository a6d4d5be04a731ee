/*
 * Invoking it passes the captured font name to the adapter's onFontClick.
 */
package com.selronix.baptismcards.adapter

internal class FontClickLambda(val adapter: FontAdapter, val fontName: String) : () -> Unit {
    override fun invoke() = adapter.onFontClick(fontName)
}
