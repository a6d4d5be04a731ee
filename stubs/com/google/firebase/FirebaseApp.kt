// Stand-in for firebase-common's FirebaseApp (com.google.firebase): the served SDKs need a backend
// that can't be had here. It keeps the application context and one instance of each product's
// stand-in, made afresh for each new application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    private val components = HashMap<Class<*>, Any>()

    internal fun <T : Any> get(type: Class<T>, create: () -> T): T =
        type.cast(components.getOrPut(type, create))!!

    companion object {
        private var defaultApp: FirebaseApp? = null

        /** Called once from the Application's onCreate. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp {
            val current = defaultApp
            // Another application context replaces the app and its products here; firebase-common
            // instead keeps returning the first default app.
            if (current != null && current.applicationContext === context.applicationContext) return current
            return FirebaseApp(context.applicationContext).also { defaultApp = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )
    }
}
