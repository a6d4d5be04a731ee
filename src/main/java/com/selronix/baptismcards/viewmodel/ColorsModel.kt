/*
 * Keeps a list of recently used colours in SharedPreferences as a JSON array, and builds the
 * bordered, rounded swatch drawables that show colours. The list is read lazily on first access
 * and written back only when saveRecentColors is called, so callers edit it in place and then save
 * it.
 */
package com.selronix.baptismcards.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.putPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.DensityUtils

data class ColorsModel(val prefs: SharedPreferences) {

    /**
     * Loaded on first use. It is declared in the body, so it is not part of the data class's
     * equals, hashCode or copy.
     */
    val recentColors: ArrayList<Int> by lazy { restoreSavedColorsList(this) }

    fun saveRecentColors() {
        // An emptied list is not written, so the JSON stored earlier stays.
        if (recentColors.isNotEmpty()) {
            val json = Gson().toJson(recentColors)
            prefs.putPreference("recent_colors", json)
        }
    }

    companion object {
        fun restoreSavedColorsList(colorsModel: ColorsModel): ArrayList<Int> {
            val recentColorsAsString = colorsModel.prefs.getString("recent_colors", null)
            return if (recentColorsAsString != null) {
                //Convert string to list
                val listType = object : TypeToken<ArrayList<Int>>() {}.type
                Gson().fromJson<ArrayList<Int>>(recentColorsAsString, listType)
            } else {
                arrayListOf()
            }
        }

        fun createSwatchDrawable(context: Context, color: Int): GradientDrawable {
            val popupColorBorder = ContextCompat.getColor(context, R.color.popupColorBorder)
            // Halves each channel toward black, so 0xFFFF0000 becomes 0xFF7F0000.
            val colorDisabled = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)

            return GradientDrawable().also { shape ->
                shape.setColor(ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(colorDisabled, Color.BLACK, color)
                ))
                shape.setStroke(DensityUtils.dpToPx(2f).toInt(), popupColorBorder)
                shape.cornerRadius = (DensityUtils.dpToPx(5f))
            }
        }
    }


}
