/*
 * Chains two transitions: this listener runs when the first one ends and starts a 200 ms slide for
 * nextBar on the fragment's transition root.
 */
package transition

import android.view.View
import android.widget.LinearLayout
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.selronix.baptismcards.fragment.EditorFragment

/**
 * When the leaving bar has slid out, the next bar slides in in its place.
 */
class BarTransitionListener(
    private val nextBar: LinearLayout,
    private val fragment: EditorFragment
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        // No binding means the fragment's view is gone, so nothing is animated.
        val binding = fragment.binding ?: return
        // The transition starts before the visibility change so that this change is the one
        // animated.
        TransitionManager.beginDelayedTransition(binding.transitionRoot, Slide().setDuration(200L).addTarget(nextBar))
        nextBar.visibility = View.VISIBLE
    }
}
