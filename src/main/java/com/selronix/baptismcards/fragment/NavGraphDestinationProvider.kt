/*
 * Looks up the back-stack entry of the R.id.nav_graph graph through the fragment's NavController
 * on each call; the lookup throws if that graph is not on the back stack.
 */
package com.selronix.baptismcards.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import com.selronix.baptismcards.R
import androidx.navigation.fragment.findNavController

class NavGraphDestinationProvider(private val fragment: Fragment) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(R.id.nav_graph)
    }
}
