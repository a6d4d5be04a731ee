/*
 * Wraps an EditorFragment as a MotionViewCallback, keeping it in a final field and overriding no
 * methods here.
 */
package app.handlers;

import com.selronix.baptismcards.fragment.EditorFragment;

import callback.MotionViewCallback;

public final class EditorCallback implements MotionViewCallback {
    public final EditorFragment fragment;

    public EditorCallback(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }
}
