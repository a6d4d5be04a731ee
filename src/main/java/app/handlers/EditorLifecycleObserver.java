/*
 * Observes lifecycle events tied to a navigation back stack entry and does one of two jobs, chosen
 * by kind. For kind 0, target must be the EditorFragment, and the sticker found on resume is
 * logged to Firebase Analytics before being added to the motion view. For any other kind, target
 * must be a LifecycleEventObserver. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.handlers;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import com.selronix.baptismcards.fragment.EditorFragment;
import com.selronix.baptismcards.viewmodel.StickerViewModel;
import com.selronix.baptismcards.widget.MotionView;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.selronix.baptismcards.databinding.FragmentEditorBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 applies a sticker result left in the back stack entry's saved state when the editor
 * resumes. Other kinds remove the given observer from the entry's lifecycle on ON_DESTROY.
 */
public final class EditorLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final NavBackStackEntry navBackStackEntry;
    public final Object target;

    public EditorLifecycleObserver(NavBackStackEntry navBackStackEntry, Object target, int kind) {
        this.kind = kind;
        this.navBackStackEntry = navBackStackEntry;
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int kind = this.kind;
        NavBackStackEntry entry = this.navBackStackEntry;
        Object obj = this.target;
        switch (kind) {
            case 0:
                EditorFragment editorFragment = (EditorFragment) obj;
                int stickerRequestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(entry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // Events other than ON_RESUME, and resumes without the key, do nothing.
                if (event == Lifecycle.Event.ON_RESUME && entry.getSavedStateHandle().contains("sticker_item")) {
                    // Read the sticker picked on the previous screen
                    StickerViewModel model = entry.getSavedStateHandle().get("sticker_item");
                    // A key holding null is left in place, so each later resume reads it again and
                    // still does nothing.
                    if (model != null) {
                        FirebaseAnalytics firebaseAnalytics = editorFragment.firebaseAnalytics;
                        // The analytics field must be set before a sticker arrives. If it is still
                        // null, the sticker is not added and UninitializedPropertyAccessException
                        // is thrown.
                        if (firebaseAnalytics != null) {
                            // The logged sticker_name is the resource entry name of the sticker's
                            // id, so the id must refer to an existing resource or
                            // getResourceEntryName throws.
                            String string = editorFragment.getResources().getResourceEntryName(model.getStickerId());
                            Intrinsics.checkNotNull(string);
                            ParametersBuilder params = new ParametersBuilder();
                            params.param("sticker_name", string);
                            firebaseAnalytics.logEvent("sticker_selected", params.getBundle());
                            FragmentEditorBinding binding = editorFragment.binding;
                            // Throws NullPointerException if the editor's binding is null at
                            // resume time.
                            Intrinsics.checkNotNull(binding);
                            MotionView motionView = binding.motionView;
                            Intrinsics.checkNotNullExpressionValue(motionView, "motionView");
                            model.addSticker(motionView, editorFragment.getProjectDirectory(), editorFragment.getTemplateViewModel());
                            // The key is removed only after the sticker is added, so the same
                            // sticker is not added again on the next resume. If addSticker throws,
                            // the key stays.
                            entry.getSavedStateHandle().remove("sticker_item");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                LifecycleEventObserver observer = (LifecycleEventObserver) obj;
                int observerRequestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(entry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing the observer on ON_DESTROY stops the entry's lifecycle from holding
                    // it after the entry ends.
                    entry.getLifecycle().removeObserver(observer);
                    return;
                }
                return;
        }
    }
}
