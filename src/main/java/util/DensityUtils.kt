/*
 * Uses the system density, not a Context's, so 4dp at density 2 returns 8f, unrounded.
 */
package util

import android.content.res.Resources

/**
 * Screen-density helper shared by the editor and the colour swatches.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
