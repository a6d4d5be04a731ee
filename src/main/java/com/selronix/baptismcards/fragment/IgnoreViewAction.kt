/*
 * Provides a view click handler that deliberately does nothing.
 */
package com.selronix.baptismcards.fragment

import android.view.View

object IgnoreViewAction: (View) -> Unit {
    override fun invoke(view: View) {}
}
