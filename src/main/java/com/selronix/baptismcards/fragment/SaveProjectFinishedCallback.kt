/*
 * Final step of a save, run after the image has been written. It reads fragment.projectFile, which
 * SaveProjectWriteTask set, to tell success from failure. On success it records the save in
 * analytics and preferences and blocks a second auto-save. It then either shows the loaded
 * interstitial ad or navigates to the saved project.
 */
package com.selronix.baptismcards.fragment

import android.view.View
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.putPreference
import app.callbacks.ResponseCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

// after the project is saved, show the ad or go to the saved project
internal class SaveProjectFinishedCallback(
    private val fragment: EditorFragment
) : ResponseCallback<Unit> {
    /**
     * A null projectFile means the image wasn't written. The editor is then shown again and the
     * failure is reported.
     */
    override fun invoke(result: Unit) {
        if (fragment.projectFile != null) {
            // The progress bar is hidden only on success; on failure the editor is shown again
            // instead.
            fragment.binding!!.progressBarEditor.visibility = View.INVISIBLE
            // Logged with no parameters, once per successful save.
            fragment.firebaseAnalytics.logEvent("image_saved", null)
            // The project is saved, so no unsaved name remains.
            fragment.preferences.putPreference(
                key = fragment.getString(R.string.preference_latestUnsavedProjectName),
                value = ""
            )
            // The counter starts from 0 when it is absent; e.g. 4 becomes 5.
            fragment.preferences.putPreference(
                key = fragment.getString(R.string.sImagesSaved),
                value = fragment.preferences.getInt(
                    fragment.getString(R.string.sImagesSaved),
                    0
                ) + 1
            )
            // Set so leaving the editor doesn't auto-save the project again.
            fragment.skipAutoSave = true

            val fullVersion = fragment.preferences.getBoolean(
                fragment.getString(R.string.preference_fullVersion),
                false
            )
            // The ad shows only for the free version when one is loaded, and this code does not
            // navigate in that case. Otherwise the ad is dropped and navigation happens here.
            if (fragment.interstitialAd != null && !fullVersion) {
                fragment.interstitialAd?.show(fragment.requireActivity())
            } else {
                // The reference is cleared even when an ad was loaded for a full-version user.
                fragment.interstitialAd = null
                fragment.navigateToSavedProject()
            }
        } else {
            fragment.setEditorVisibility(isVisible = true)
            // The exception is built here, so its stack trace points at this callback, not at the
            // failed write.
            FirebaseCrashlytics.getInstance().recordException(Exception("Project couldn't be saved"))
        }
    }
}
