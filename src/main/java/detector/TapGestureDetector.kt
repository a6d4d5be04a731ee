/*
 * Wraps a platform GestureDetector so a view can forward its touch events and get single-tap
 * coordinates back through OnTapListener; kind is only stored.
 */
package detector

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Reports single taps (a finger down and up without moving) with where they were. Kind 0 is the
 * editor's only kind.
 */
class TapGestureDetector(context: Context, private val listener: OnTapListener, val kind: Int) {

    interface OnTapListener {
        fun onTap(x: Float, y: Float)
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener.onTap(e.x, e.y)
            return true
        }
    })

    /**
     * Every event, including ACTION_DOWN, must be forwarded here, or the wrapped detector cannot
     * recognise the tap.
     */
    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
