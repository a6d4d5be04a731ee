package com.selronix.baptismcards.fragment

import ads.InterstitialAdLoader
import callbacks.AdEventCallback

/**
 * Keeps the loaded ad on the fragment and registers event callbacks on it.
 */
class InterstitialAdLoadedHandler(private val fragment: EditorFragment): (InterstitialAdLoader) -> Unit {
    override fun invoke(ad: InterstitialAdLoader) {
        fragment.interstitialAd = ad
        ad.setCallback(AdEventCallback(1, fragment))
    }
}
