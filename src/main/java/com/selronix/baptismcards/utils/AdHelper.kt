/*
 * Loads Google Mobile Ads interstitial and rewarded ads for one activity, each with a fresh
 * AdRequest and a fixed ad unit id, and passes the loaded ad or the load error to the caller's
 * lambdas. A loading dialog that the user cannot cancel can be shown during a load. Its reference
 * is kept in loadingDialog, and nothing in this class closes it.
 */
package com.selronix.baptismcards.utils

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ui.AdLoadCallback
import com.selronix.baptismcards.databinding.DialogLoadingBinding

class AdHelper(val activity: ComponentActivity) {

    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(activity) }

    enum class AdType {
        SelectDesignInterstitial,
        EditorInterstitial,
        DesignRewarded,
        StickerRewarded
    }

    val testDeviceIds: List<String> = emptyList()

    var loadingDialog: Dialog? = null

    fun showLoadingDialog() {
        val loadingBinding = DialogLoadingBinding.inflate(activity.layoutInflater)
        // setCancelable(false) stops back presses and outside taps from closing the dialog. Each
        // call shows a new dialog and replaces the stored reference.
        loadingDialog = AlertDialog.Builder(activity).setView(loadingBinding.root).setCancelable(false).show()
    }

    fun loadInterstitialAd(onAdLoadedAction: (InterstitialAd) -> Unit, onAdFailedToLoadAction: (LoadAdError) -> Unit) {
        // Each call sends a new request. The loaded ad is handed to onAdLoadedAction and not kept
        // here, so showing it or reloading is up to the caller.
        InterstitialAd.load(activity, AD_UNIT_INTERSTITIAL, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) = onAdLoadedAction(interstitialAd)
            override fun onAdFailedToLoad(loadAdError: LoadAdError) = onAdFailedToLoadAction(loadAdError)
        })
    }

    /** Loads the rewarded ad that unlocks one premium design or sticker. */
    fun loadRewardedAd(onAdLoadedAction: (RewardedAd) -> Unit, onAdFailedToLoadAction: (LoadAdError) -> Unit) {
        // AdLoadCallback takes the failure lambda first, then the success lambda.
        RewardedAd.load(activity, AD_UNIT_REWARDED, AdRequest.Builder().build(), AdLoadCallback(onAdFailedToLoadAction, onAdLoadedAction))
    }

    companion object {
        // Google's published sample ad units
        private const val AD_UNIT_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
        private const val AD_UNIT_REWARDED = "ca-app-pub-3940256099942544/5224354917"
    }
}
