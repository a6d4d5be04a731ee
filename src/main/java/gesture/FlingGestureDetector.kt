/*
 * Tracks the angle of the line from finger 0 to finger 1 across move events, where a NaN lastAngle
 * means there is no earlier angle; only the first two pointers count, and any non-move event
 * resets the tracking.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Reports, in degrees (clockwise on screen), how much the line through the first two fingers
 * turns between two moves.
 */
class FlingGestureDetector(context: Context, private val listener: OnRotateListener) {

    interface OnRotateListener {
        fun onRotate(degrees: Float)
    }

    private var lastAngle = Float.NaN

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_MOVE || event.pointerCount < 2) {
            // A finger going down or up starts a new turn.
            lastAngle = Float.NaN
            // Returning false leaves these events unclaimed.
            return false
        }
        // atan2 keeps the angle within −180° to 180°.
        val angle = Math.toDegrees(atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)).toDouble()).toFloat()
        if (!lastAngle.isNaN()) {
            // Example: 170° followed by −170° gives −340, which is folded to +20.
            var delta = angle - lastAngle
            // Crossing the ±180° line is a small turn, not almost a full one.
            if (delta > 180f) delta -= 360f
            if (delta < -180f) delta += 360f
            listener.onRotate(delta)
        }
        lastAngle = angle
        return true
    }
}
