/*
 * Runs one of two follow-up actions on the editor fragment, chosen by kind when the runnable is
 * built. Kinds 0, 1 and 2 show the same image-load-failed toast. Kind 3 and every other value turn
 * the editor's controls back on through setControlsEnabled(true). Because the failure kinds share
 * one string resource, the user sees the same text whichever of them runs.
 */
package app.handlers;

import android.content.Context;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.fragment.EditorFragment;
import com.selronix.baptismcards.utils.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EditorToastRunnable implements Runnable {
    public final int kind;
    public final EditorFragment fragment;

    public EditorToastRunnable(EditorFragment editorFragment, int kind) {
        this.kind = kind;
        this.fragment = editorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        EditorFragment editorFragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // getContext returns null when the fragment is not attached, and that value goes
                // to showToast unchanged.
                Context context = editorFragment.getContext();
                String string = editorFragment.getString(R.string.toast_image_loaded_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtilsKt.showToast(context, string);
                return;
            }
            // Same toast as kind 0; cases 0, 1 and 2 behave identically.
            case 1: {
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                Context context = editorFragment.getContext();
                String string = editorFragment.getString(R.string.toast_image_loaded_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtilsKt.showToast(context, string);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                Context context = editorFragment.getContext();
                String string = editorFragment.getString(R.string.toast_image_loaded_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtilsKt.showToast(context, string);
                return;
            }
            case 3: {
                int requestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // Passing true re-enables the editor controls; this branch and the default branch
                // make the same call.
                editorFragment.setControlsEnabled(true);
                return;
            }
            // Any kind above 3 or below 0 lands here and behaves exactly like kind 3.
            default: {
                int requestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                editorFragment.setControlsEnabled(true);
                return;
            }
        }
    }
}
