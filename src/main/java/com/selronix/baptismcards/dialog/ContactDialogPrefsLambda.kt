/*
 * Returns the default SharedPreferences for the given Context each time it is invoked.
 */
package com.selronix.baptismcards.dialog

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal class ContactDialogPrefsLambda(val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
