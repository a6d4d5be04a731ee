/*
 * Takes each offset the drag detector reports and shifts the selected layer's centre by it, then
 * redraws; with no selection a drag does nothing.
 */
package callback

import android.graphics.PointF
import com.selronix.baptismcards.widget.MotionView
import gesture.DragGestureDetector

/**
 * Moves the selected layer with the finger.
 */
class DragListener(private val motionView: MotionView) : DragGestureDetector.OnDragListener {

    override fun onDrag(dx: Float, dy: Float) {
        val layer = motionView.selectedEntity ?: return
        val center = layer.center
        layer.moveTo(PointF(center.x + dx, center.y + dy))
        motionView.invalidate()
    }
}
