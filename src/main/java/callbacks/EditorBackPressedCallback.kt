/*
 * Takes over back presses in the editor from the start, since it is created enabled, and sends
 * every one to the quit popup instead of leaving.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import com.selronix.baptismcards.fragment.EditorFragment

/**
 * Back in the editor asks before leaving, through the same quit popup as the quit button.
 */
class EditorBackPressedCallback(private val fragment: EditorFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.popupQuitEditing()
    }
}
