// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (com.google.firebase.crashlytics): no
// reports are sent; it keeps the user id, the custom keys and the recorded exceptions.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.FirebaseApp

class FirebaseCrashlytics private constructor() {
    private var currentUserId: String? = null
    val userId: String?
        get() = currentUserId
    val customKeys: MutableMap<String, Any> = LinkedHashMap()
    val recordedExceptions: MutableList<Throwable> = ArrayList()

    fun setUserId(identifier: String) {
        currentUserId = identifier
    }

    fun setCustomKey(key: String, value: Boolean) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    /**
     * A null throwable passed from Java fails Kotlin's null check here, whereas Crashlytics logs a
     * warning and ignores it.
     */
    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "Recorded non-fatal exception", throwable)
        recordedExceptions.add(throwable)
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics =
            FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) { FirebaseCrashlytics() }
    }
}
