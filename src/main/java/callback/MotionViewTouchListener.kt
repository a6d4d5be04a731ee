/*
 * Feeds every touch event to all four of the MotionView's detectors in turn, so one gesture can
 * move, scale and turn a layer at once.
 */
package callback

import android.view.MotionEvent
import android.view.View
import app.handlers.EditorCallback
import com.selronix.baptismcards.widget.MotionView

/**
 * Hands every touch on the MotionView to its four detectors: pinch, drag, two-finger turn and tap.
 * When the last finger lifts, the editor places its bars again around the selected layer. Kind 0
 * is the editor's MotionView, the only kind there is.
 */
class MotionViewTouchListener(val kind: Int, private val motionView: MotionView) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        motionView.scaleGestureDetector.onTouchEvent(event)
        motionView.dragDetector.onTouchEvent(event)
        motionView.gestureDetector.onTouchEvent(event)
        motionView.tapDetector.onTouchEvent(event)
        // Only the last finger's lift counts, since a lift while other fingers stay down is
        // ACTION_POINTER_UP.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // The view's callback must be an EditorCallback, or the cast throws.
            motionView.selectedEntity?.let { (motionView.motionViewCallback as EditorCallback).fragment.handleEntityChanged(it) }
        }
        // Returning true consumes the event, so the rest of the gesture keeps coming to this
        // listener.
        return true
    }
}
