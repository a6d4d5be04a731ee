/*
 * Returns the default SharedPreferences of the given view's context each time it is invoked, with
 * no instance kept.
 */
package com.selronix.baptismcards.adapter

import android.content.SharedPreferences
import android.view.View
import androidx.preference.PreferenceManager

internal class StickerHolderPrefsLambda(val view: View) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(view.context)
}
