package com.selronix.baptismcards

import android.app.Application

class BaseApp : Application() {

    companion object {
        const val EMAIL = "support@mail.example"
    }
}
