/*
 * Builds, inflates and shows a popup menu anchored to a view in one call, and passes item clicks
 * on to the caller's listener.
 */
package app.menu

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

object PopupMenuHelper {
    /**
     * Shows the menu menuId at anchorView; the chosen item goes to onMenuItemSelected.
     */
    fun show(context: Context, anchorView: View, menuId: Int, onMenuItemSelected: PopupMenu.OnMenuItemClickListener) {
        PopupMenu(context, anchorView).apply {
            inflate(menuId)
            setOnMenuItemClickListener(onMenuItemSelected)
            show()
        }
    }
}
