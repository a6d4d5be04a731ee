/*
 * Passes each rotation step from the detector to the selected layer's view model through rotateBy,
 * then redraws; with no selection nothing turns.
 */
package callback

import com.selronix.baptismcards.widget.MotionView
import gesture.FlingGestureDetector

/**
 * Turns the selected layer as two fingers turn.
 */
class GestureListener(private val motionView: MotionView) : FlingGestureDetector.OnRotateListener {

    override fun onRotate(degrees: Float) {
        val layer = motionView.selectedEntity ?: return
        layer.viewModel.rotateBy(degrees)
        motionView.invalidate()
    }
}
