// Stand-in for CardView's CardViewDelegate (package-private in androidx.cardview), as
// app.bridge.ViewBridge (reached by no screen) names it.
package util.lock

import android.graphics.drawable.Drawable
import android.view.View

interface CardViewHolder {
    val cardBackground: Drawable?
    val cardView: View

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
