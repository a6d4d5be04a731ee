/*
 * Gives every list item the same fixed vertical offsets, so neighbouring items end up 8dp apart.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a 4dp gap above and below each item of a list.
 */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Density is read once; at 2.0 this is 8px, and toInt truncates, so 0.75 gives 3px.
     */
    private val spacing = (4 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spacing
        outRect.bottom = spacing
    }
}
