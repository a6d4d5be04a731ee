/*
 * Averages the fingers still down into one focus point per event and reports its change between
 * consecutive moves, with lastX and lastY carrying the previous focus.
 */
package gesture

import android.content.Context
import android.view.MotionEvent

/**
 * Reports how far the touch focus (the middle of the fingers down) moves between two events. A
 * finger going down or up only moves the starting point, so the layer does not jump.
 */
class DragGestureDetector(context: Context, private val listener: OnDragListener) {

    interface OnDragListener {
        fun onDrag(dx: Float, dy: Float)
    }

    private var lastX = 0f
    private var lastY = 0f

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Example: fingers at (0,0) and (100,0) give focus (50,0); when the second lifts it is
        // left out, so focus becomes (0,0) without a drag, and a move to (10,0) then reports
        // (10,0).
        val liftedIndex = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i != liftedIndex) {
                sumX += event.getX(i)
                sumY += event.getY(i)
                count++
            }
        }
        val x = sumX / count
        val y = sumY / count
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            listener.onDrag(x - lastX, y - lastY)
        }
        lastX = x
        lastY = y
        return true
    }
}
