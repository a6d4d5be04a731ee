/*
 * On each tap, takes the last entity in the list that is not the frame and whose content holds the
 * point, so where layers overlap the one later in the list wins; with no match the selection
 * becomes null.
 */
package callback

import android.graphics.Matrix
import app.layer.FrameLayer
import app.layer.Layer
import com.selronix.baptismcards.widget.MotionView
import detector.TapGestureDetector

/**
 * Selects the topmost layer under the finger; a tap where there is none (or only the frame)
 * clears the selection.
 */
class TapListener(private val motionView: MotionView) : TapGestureDetector.OnTapListener {

    override fun onTap(x: Float, y: Float) {
        motionView.selectedEntity = motionView.entities.lastOrNull { it !is FrameLayer && isUnder(it, x, y) }
    }

    // Maps the point back into the layer's own content pixels and checks it lies within them.
    private fun isUnder(layer: Layer, x: Float, y: Float): Boolean {
        // The matrix is refreshed first, so the test uses the layer's current position, scale and
        // turn.
        layer.updateMatrix()
        val inverse = Matrix()
        // A matrix that cannot be inverted, such as one scaled to zero, counts as not hit.
        if (!layer.matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // Bounds are inclusive: a tap exactly on an edge selects the layer.
        return point[0] in 0f..layer.contentWidth.toFloat() && point[1] in 0f..layer.contentHeight.toFloat()
    }
}
