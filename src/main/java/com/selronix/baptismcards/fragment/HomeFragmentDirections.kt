/*
 * Builds the NavDirections the home screen navigates with: three plain actions by resource id, and
 * an editor action that carries a project name.
 */
package com.selronix.baptismcards.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.handlers.HomeToEditorAction
import com.selronix.baptismcards.R

/** Navigation directions of the home screen, written by hand in the shape Safe Args gives. */
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeFragmentToSelectDesignFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_selectDesignFragment)

        fun actionHomeFragmentToGalleryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_galleryFragment)

        fun actionHomeFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

        /**
         * A null projectName is passed through as given; the second HomeToEditorAction argument is
         * always null from this entry point.
         */
        fun homeToEditorAction(projectName: String?): NavDirections = HomeToEditorAction(projectName, null)
    }
}
