/*
 * Starts Firebase once, when the application process is created and before any activity runs.
 */
package com.selronix.baptismcards

import android.app.Application
import com.google.firebase.FirebaseApp

class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    companion object {
        const val EMAIL = "support@mail.example"
    }
}
