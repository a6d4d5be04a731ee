/*
 * Logs a failed interstitial ad load to Firebase Analytics, using the editor fragment's analytics
 * instance, as an ad_interstitial_failed_to_load event that carries the error's message and its
 * numeric code converted to a string.
 */
package com.selronix.baptismcards.fragment

import android.os.Bundle
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.ParametersBuilder

class AdLoadFailedHandler(private val fragment: EditorFragment): (LoadAdError) -> Unit {
    override fun invoke(error: LoadAdError) {
        val analytics = fragment.firebaseAnalytics
        val eventBuilder = ParametersBuilder()
        // Throws if the message is null.
        val message = error.message as String
        eventBuilder.param("error_message", message)
        eventBuilder.param("error_code", error.code.toString())
        analytics.logEvent("ad_interstitial_failed_to_load", eventBuilder.bundle)
    }
}
