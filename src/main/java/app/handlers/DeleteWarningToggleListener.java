/*
 * Handles a delete-warning checkbox on either the display screen or the gallery screen by saving
 * the inverted check state as the project delete-warning preference. kind picks the screen: 0
 * treats the held fragment as a DisplayFragment, and any other value treats it as a
 * GalleryFragment. The kind and fragment passed to the constructor must match, or the cast throws
 * ClassCastException.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.fragment.DisplayFragment;
import com.selronix.baptismcards.fragment.GalleryFragment;
import com.selronix.baptismcards.utils.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteWarningToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public DeleteWarningToggleListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                DisplayFragment displayFragment = (DisplayFragment) fragment;
                int displayNavId = DisplayFragment.NAV_ID;
                Intrinsics.checkNotNullParameter(displayFragment, "this$0");
                SharedPreferences sharedPreferences = displayFragment.getPrefs();
                String string = displayFragment.getString(R.string.preference_warnDeleteProject);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The stored value is the negation of the check state, so ticking the box stores
                // false and clearing it stores true.
                AppUtilsKt.putPreference(sharedPreferences, string, !isChecked);
                return;
            default:
                GalleryFragment galleryFragment = (GalleryFragment) fragment;
                int galleryPlaceholderId = GalleryFragment.PLACEHOLDER_ID;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                // Uses the same key and the same inversion as the display branch, but reads
                // through the gallery fragment's own preferences and resources.
                AppUtilsKt.putPreference(galleryFragment.getPrefs(), galleryFragment.getString(R.string.preference_warnDeleteProject), !isChecked);
                return;
        }
    }
}
