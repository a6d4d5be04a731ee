/*
 * Saves a flag in the home fragment's shared preferences once the launched review flow task
 * completes, so the app can tell later that the review dialog was shown.
 */
package app.handlers;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.fragment.HomeFragment;
import com.selronix.baptismcards.utils.AppUtilsKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewDialogShownListener implements OnCompleteListener {
    public ReviewDialogShownListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(@NonNull Task task) {
        // Runs whether the task succeeded or failed; the write is skipped when the fragment has no
        // activity, since getString needs an attached context.
        if (this.homeFragment.getActivity() != null) {
            SharedPreferences preferences = this.homeFragment.getPrefs();
            String key = this.homeFragment.getString(R.string.sReviewDialogShown);
            AppUtilsKt.putPreference(preferences, key, Boolean.TRUE);
        }
    }

    public final HomeFragment homeFragment;
}
