/*
 * Returns the creation extras of a back-stack entry that is resolved only on first use.
 */
package com.selronix.baptismcards.fragment

import androidx.navigation.NavBackStackEntry

class NavGraphOwnerProvider(private val entryLazy: Lazy<NavBackStackEntry>) : () -> Any {
    override fun invoke(): Any {
        return entryLazy.value.defaultViewModelCreationExtras
    }
}
