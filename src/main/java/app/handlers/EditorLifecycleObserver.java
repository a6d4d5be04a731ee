package app.handlers;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import com.selronix.baptismcards.fragment.EditorFragment;
import com.selronix.baptismcards.viewmodel.StickerViewModel;
import com.selronix.baptismcards.widget.MotionView;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;

import editorbinding.EditorBinding;

/**
 * Kind 0 applies a sticker result left in the back stack entry's saved state when the editor
 * resumes. Other kinds remove the given observer from entry.O on ON_DESTROY.
 */
public final class EditorLifecycleObserver implements r_2 {
    public final int kind;
    public final androidx.navigation.b_2 navBackStackEntry;
    public final Object target;

    public EditorLifecycleObserver(androidx.navigation.b_2 navBackStackEntry, Object target, int kind) {
        this.kind = kind;
        this.navBackStackEntry = navBackStackEntry;
        this.target = target;
    }

    @Override // androidx.lifecycle.r_2
    public final void a(t_2 owner, Lifecycle$Event event) {
        int kind = this.kind;
        androidx.navigation.b_2 entry = this.navBackStackEntry;
        Object obj = this.target;
        switch (kind) {
            case 0:
                EditorFragment editorFragment = (EditorFragment) obj;
                int stickerRequestCode = EditorFragment.defaultRequestCode;
                ga.b_2.n("$navBackStackEntry", entry);
                ga.b_2.n("this$0", editorFragment);
                // This runs on every ON_RESUME but acts only while the key is present, so removing
                // the key after handling keeps a sticker from being added twice.
                if (event == Lifecycle$Event.ON_RESUME && entry.c().a.containsKey("sticker_item")) {
                    // Read the sticker picked on the previous screen; drop the entry if it has the wrong type
                    p0_2 savedState = entry.c();
                    LinkedHashMap values = savedState.a;
                    Object stored;
                    // On ClassCastException the key is removed from all three maps (a, c, d) and
                    // no sticker is added.
                    try {
                        stored = values.get("sticker_item");
                    } catch (ClassCastException e) {
                        values.remove("sticker_item");
                        android.support.v4.media.b_2.v(savedState.c.remove("sticker_item"));
                        savedState.d.remove("sticker_item");
                        stored = null;
                    }
                    StickerViewModel model = (StickerViewModel) stored;
                    if (model != null) {
                        FirebaseAnalytics firebaseAnalytics = editorFragment.firebaseAnalytics;
                        // With firebaseAnalytics null the sticker is not added, and the call ends
                        // in a throw.
                        if (firebaseAnalytics != null) {
                            String string = editorFragment.r().getResourceEntryName(model.getStickerId());
                            ga.b_2.k(string);
                            r5_2 params = new r5_2(9);
                            params.o("sticker_name", string);
                            firebaseAnalytics.a("sticker_selected", (Bundle) params.x);
                            EditorBinding binding = editorFragment.binding;
                            ga.b_2.k(binding);
                            MotionView motionView = binding.motionView;
                            ga.b_2.m("motionView", motionView);
                            model.addSticker(motionView, editorFragment.getProjectDirectory(), editorFragment.getTemplateViewModel());
                            // The key is cleared only after addSticker returns; if that call
                            // throws, the key stays and the next resume tries again.
                            p0_2 handledState = entry.c();
                            handledState.a.remove("sticker_item");
                            android.support.v4.media.b_2.v(handledState.c.remove("sticker_item"));
                            handledState.d.remove("sticker_item");
                        } else {
                            ga.b_2.C("firebaseAnalytics");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                r_2 observer = (r_2) obj;
                int observerRequestCode = EditorFragment.defaultRequestCode;
                ga.b_2.n("$navBackStackEntry", entry);
                ga.b_2.n("$observer", observer);
                // Unregistering on ON_DESTROY keeps the entry from holding the observer past its
                // owner; all other events are ignored.
                if (event == Lifecycle$Event.ON_DESTROY) {
                    entry.O.b(observer);
                    return;
                }
                return;
        }
    }
}
