/*
 * Saves an editor checkbox state to the editor fragment's preferences, with kind choosing the
 * preference. Kind 0 handles the delete-element warning and any other value handles adding to the
 * gallery. The two branches store the check state with opposite senses.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.fragment.EditorFragment;
import com.selronix.baptismcards.utils.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EditorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EditorFragment fragment;

    public EditorToggleListener(EditorFragment editorFragment, int kind) {
        this.kind = kind;
        this.fragment = editorFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        EditorFragment editorFragment = this.fragment;
        switch (kind) {
            case 0:
                int deleteRequestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // The preferences and key string are fetched from the fragment at click time, so
                // the fragment must still be attached for getString to succeed.
                SharedPreferences preferences = editorFragment.getPreferences();
                String string = editorFragment.getString(R.string.preference_warnDeleteElement);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Inverted, so a checked box stores false under the delete-element warning key.
                AppUtilsKt.putPreference(preferences, string, !isChecked);
                return;
            default:
                int galleryRequestCode = EditorFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // Unlike kind 0, this stores the check state as is, so a checked box stores true
                // under the gallery key.
                AppUtilsKt.putPreference(editorFragment.getPreferences(), editorFragment.getString(R.string.preference_addToGallery), isChecked);
                return;
        }
    }
}
