/*
 * Stores a loaded interstitial ad on the editor fragment and attaches an AdEventCallback built
 * with code 1 to it.
 */
package com.selronix.baptismcards.fragment

import com.google.android.gms.ads.interstitial.InterstitialAd
import callbacks.AdEventCallback

class InterstitialAdLoadedHandler(private val fragment: EditorFragment): (InterstitialAd) -> Unit {
    override fun invoke(ad: InterstitialAd) {
        fragment.interstitialAd = ad
        ad.fullScreenContentCallback = AdEventCallback(1, fragment)
    }
}
