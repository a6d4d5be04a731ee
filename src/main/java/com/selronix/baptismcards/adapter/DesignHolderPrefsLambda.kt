/*
 * Returns the default SharedPreferences for the given Context each time it is invoked.
 */
package com.selronix.baptismcards.adapter

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal class DesignHolderPrefsLambda(val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
