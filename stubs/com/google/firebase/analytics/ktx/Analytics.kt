// Stand-in for firebase-analytics-ktx (com.google.firebase.analytics.ktx): the same extensions as
// the main module, on com.google.firebase.ktx.Firebase.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.analytics as mainAnalytics
import com.google.firebase.analytics.logEvent as mainLogEvent

val Firebase.analytics: FirebaseAnalytics
    get() = com.google.firebase.Firebase.mainAnalytics

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) = mainLogEvent(name, block)
