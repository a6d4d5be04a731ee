package com.selronix.baptismcards.fragment

import android.os.Bundle
import com.google.android.gms.internal.measurement.r5_2
import g5.k_2

/**
 * Logs an interstitial load failure to Firebase Analytics with the error's message and code.
 */
class AdLoadFailedHandler(private val fragment: EditorFragment): (k_2) -> Unit {
    override fun invoke(error: k_2) {
        val analytics = fragment.firebaseAnalytics
        val eventBuilder = r5_2(9)
        // Throws if c is null or not a String.
        val message = error.c as String
        eventBuilder.o("error_message", message)
        eventBuilder.o("error_code", error.b.toString())
        analytics.logEvent("ad_interstitial_failed_to_load", eventBuilder.x as Bundle)
    }
}
