/*
 * Is created enabled, so while registered it always takes Back and must leave the gallery itself
 * through popBackStack.
 */
package handlers

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selronix.baptismcards.R
import com.selronix.baptismcards.adapter.ProjectAdapter
import com.selronix.baptismcards.fragment.GalleryFragment

/**
 * Back on the gallery: a selected row is unselected first (hiding its buttons); otherwise the
 * gallery is left.
 */
class GalleryBackPressedCallback(private val fragment: GalleryFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A missing view or a different adapter leaves adapter null, which goes straight to
        // leaving.
        val adapter = fragment.view?.findViewById<RecyclerView>(R.id.recycler_view_projects)?.adapter as? ProjectAdapter
        if (adapter != null && adapter.selectedPosition != -1) {
            val selected = adapter.selectedPosition
            adapter.selectedPosition = -1
            // The old row is rebound so its buttons hide, and -1 means no row is selected.
            adapter.notifyItemChanged(selected)
        } else {
            fragment.findNavController().popBackStack()
        }
    }
}
