package com.selronix.baptismcards.utils

import android.content.Context
import w1.q_2

class BillingRepository(private val context: Context) {

    /**
     * Created on first access rather than at construction.
     */
    private val prefs by lazy { q_2.a(context) }
}
