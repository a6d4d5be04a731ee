/*
 * Returns the ViewModelStore of a back-stack entry that is resolved only when first needed.
 */
package com.selronix.baptismcards.fragment

import androidx.navigation.NavBackStackEntry

class NavGraphStoreProvider(private val entryLazy: Lazy<NavBackStackEntry>) : () -> Any {
    override fun invoke(): Any {
        return entryLazy.value.viewModelStore
    }
}
