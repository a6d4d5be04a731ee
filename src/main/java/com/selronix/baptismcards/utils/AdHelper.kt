package com.selronix.baptismcards.utils

import androidx.activity.ComponentActivity
import w1.q_2

class AdHelper(private val activity: ComponentActivity) {

    /**
     * Created on first access rather than when AdHelper is constructed.
     */
    private val prefs by lazy { q_2.a(activity) }

    enum class AdType {
        SelectDesignInterstitial,
        EditorInterstitial,
        DesignRewarded,
        StickerRewarded
    }

}
