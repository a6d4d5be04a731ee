// Stand-in for Firebase Crashlytics' Kotlin extensions (com.google.firebase.crashlytics:
// Firebase.crashlytics, setCustomKeys { key(...) } and its KeyValueBuilder).
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

inline fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

/**
 * Only Boolean and String values are taken here; Crashlytics' KeyValueBuilder also takes Int,
 * Long, Float and Double values.
 */
class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {

    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
