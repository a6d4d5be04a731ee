package com.selronix.baptismcards.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** The name the sticker bar gives the navigation helper; it hands on to navigateToDestination. */
object AppUtils {
    fun navigateToDestination(navController: NavController, directions: NavDirections) =
        navController.navigateToDestination(directions)
}
