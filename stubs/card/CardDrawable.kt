// Stand-in for CardView's RoundRectDrawable (package-private in androidx.cardview), as
// app.bridge.ViewBridge (reached by no screen) names it: a plain rounded-rectangle background
// that keeps its radius, elevation padding and inset flags.
package card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Unlike CardView's drawable, this one has no background colour, never insets for padding, and
 * takes new bounds only through updateBounds.
 */
class CardDrawable(var radius: Float) : Drawable() {
    var padding = 0f
    var insetForPadding = false
    var insetForRadius = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val boundsF = RectF()

    fun updateBounds(bounds: Rect?) {
        boundsF.set(bounds ?: getBounds())
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
