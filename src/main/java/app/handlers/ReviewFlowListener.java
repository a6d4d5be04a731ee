/*
 * Handles the result of a request for review info. On success it launches the review flow on the
 * home fragment's activity and chains a ReviewDialogShownListener, so the shown flag is saved only
 * after that flow finishes.
 */
package app.handlers;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selronix.baptismcards.fragment.HomeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public ReviewFlowListener(HomeFragment homeFragment, ReviewManager reviewManager) {
        this.homeFragment = homeFragment;
        this.reviewManager = reviewManager;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(@NonNull Task<ReviewInfo> task) {
        // A failed request ends here: no dialog is launched and the flag stays unset.
        if (task.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            FragmentActivity activity = this.homeFragment.getActivity();
            // A detached fragment has no activity to host the flow, so nothing is launched.
            if (activity != null) {
                Task reviewFlow = this.reviewManager.launchReviewFlow(activity, info);
                if (reviewFlow != null) {
                    reviewFlow.addOnCompleteListener(new ReviewDialogShownListener(this.homeFragment));
                }
            }
        }
    }

    public final HomeFragment homeFragment;

    public final ReviewManager reviewManager;
}
