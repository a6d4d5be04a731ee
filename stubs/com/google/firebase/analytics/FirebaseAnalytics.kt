// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase.analytics): no events
// leave the device; each one is logged and kept in loggedEvents, in order, for a test to read.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp

class FirebaseAnalytics private constructor() {
    val loggedEvents: MutableList<Pair<String, Bundle?>> = ArrayList()

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FA", "Logging event: name=$name, params=$params")
        loggedEvents.add(name to params?.let { Bundle(it) })
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    internal companion object {
        fun getInstance(): FirebaseAnalytics =
            FirebaseApp.getInstance().get(FirebaseAnalytics::class.java) { FirebaseAnalytics() }
    }
}
