// Stand-in for Firebase Performance's Trace (com.google.firebase.perf.metrics): nothing is sent; a
// trace times start to stop and logs how long it took.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace private constructor(val name: String) {
    private var startMillis = 0L

    fun start() {
        startMillis = SystemClock.elapsedRealtime()
    }

    /**
     * If start was never called, this logs the time since boot because startMillis stays 0,
     * whereas Firebase Performance logs an error and records nothing.
     */
    fun stop() {
        Log.d("FirebasePerformance", "Trace $name: ${SystemClock.elapsedRealtime() - startMillis} ms")
    }

    companion object {
        @JvmStatic
        fun create(name: String): Trace = Trace(name)
    }
}
