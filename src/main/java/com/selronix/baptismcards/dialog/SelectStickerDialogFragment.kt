/*
 * Shows the stickers in a three-column grid inside a bottom sheet and hands the picked one back to
 * the previous navigation destination, through that entry's SavedStateHandle under "sticker_item",
 * before popping the back stack. A premium sticker picked without the full-version preference
 * opens StickerStoreDialog instead of returning. The StoreListener callbacks onRewardEarned and
 * loadRewardedAd lead to the same navigateBackWithSticker path. A rewarded ad's reward only sets
 * pendingNavigation, and onResume carries out the navigation. The picked sticker is saved in the
 * instance state bundle so it survives recreation.
 */
package com.selronix.baptismcards.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ads.RewardedAdCallback
import com.selronix.baptismcards.R
import com.selronix.baptismcards.adapter.StickerAdapter
import com.selronix.baptismcards.dialog.store.StickerStoreDialog
import com.selronix.baptismcards.ui.MainActivity
import com.selronix.baptismcards.utils.AdHelper
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.utils.showToast
import com.selronix.baptismcards.viewmodel.StickerViewModel
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.ui.ConsentManager
import data.StickerData
import com.selronix.baptismcards.databinding.FragmentSelectStickerDialogBinding
import listener.StoreListener
import tracking.logScreenView

class SelectStickerDialogFragment :
    BottomSheetDialogFragment(),
    StoreListener {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated can use !!
     * on it.
     */
    private var binding: FragmentSelectStickerDialogBinding? = null

    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    private val navController by lazy { findNavController() }
    /**
     * Casts the host activity to MainActivity on first use, so hosting this dialog in any other
     * activity throws ClassCastException.
     */
    private val adHelper by lazy { AdHelper((requireActivity() as MainActivity)) }

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set by every adapter click before the store or navigation branch runs, so the store and ad
     * paths later return this same sticker; while it is null, navigateBackWithSticker does
     * nothing.
     */
    private var selectedSticker: StickerViewModel? = null
    /**
     * While this holds an ad, loadRewardedAd neither loads nor shows another one.
     */
    var rewardedAd: RewardedAd? = null

    // Flag to indicate we shouldn't navigate until the dialog is resumed
    private var pendingNavigation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    /**
     * Binds by hand: each required child is looked up in turn, and id always holds the last ID
     * checked. If the close button is missing, id is still button_close_sticker, so the exception
     * names the view that was actually absent.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_select_sticker_dialog, group, false)
        var id = R.id.button_close_sticker
        val buttonCloseSticker = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (buttonCloseSticker != null) {
            id = R.id.recycler_view_stickers
            val recyclerViewStickers = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerViewStickers != null) {
                val layout = view as ConstraintLayout
                binding = FragmentSelectStickerDialogBinding(layout, buttonCloseSticker, recyclerViewStickers)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logScreenView("StickerDialogFragment")
        // The flag is cleared before navigating, so a later resume cannot pop the back stack a
        // second time.
        if (pendingNavigation) {
            pendingNavigation = false
            navigateBackWithSticker()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onViewStateRestored, or the selection is lost on
        // recreation.
        outState.putParcelable("selected_stickerviewmodel", selectedSticker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Close dialog if close button is clicked
        binding!!.buttonCloseSticker.setOnClickAction { dialog?.dismiss() }

        // Setup recycler view
        binding!!.recyclerViewStickers.setHasFixedSize(true)
        binding!!.recyclerViewStickers.layoutManager = GridLayoutManager(context, 3)
        binding!!.recyclerViewStickers.adapter =
            StickerAdapter(
                StickerData.stickers,
                { stickerViewModel ->
                    selectedSticker = stickerViewModel
                    // Read on every click, so a purchase made while the dialog is open takes
                    // effect on the next pick. A missing preference counts as not full version.
                    val isFullVersion = preferences.getBoolean(getString(R.string.preference_fullVersion), false)
                    // If sticker is not free and user is not subscriber
                    if (stickerViewModel.isPremium && !isFullVersion) {
                        StickerStoreDialog().show(childFragmentManager, getString(R.string.store_dialog_fragment_tag))
                    } else {
                        // If user made it here, he can use sticker so set the result
                        navigateBackWithSticker()
                    }
                },
            )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // If a currently selected sticker exists, restore it.
        if (savedInstanceState != null) {
            // Runs after onViewCreated, so a sticker restored here is available to the store and
            // ad callbacks that follow recreation.
            selectedSticker = savedInstanceState.getParcelable("selected_stickerviewmodel")
        }
    }

    override fun onRewardEarned() {
        // Unlike the ad reward, this navigates at once and does not wait for onResume.
        navigateBackWithSticker()
    }

    override fun loadRewardedAd() {
        // Loads only when consent allows ads and no ad is held yet; RewardedAdCallback drops the
        // ad once it closes.
        if (ConsentManager.getInstance(requireActivity()).consentInformation.canRequestAds() && rewardedAd == null) {
            adHelper.showLoadingDialog()
            // On load, the loading dialog is dismissed and the ad is stored and given its content
            // callback before show is called.
            adHelper.loadRewardedAd(onAdLoadedAction = { videoAd ->
                adHelper.loadingDialog?.dismiss()
                rewardedAd = videoAd
                rewardedAd!!.fullScreenContentCallback = RewardedAdCallback(0, this@SelectStickerDialogFragment)
                rewardedAd!!.show(
                    requireActivity(),
                    OnUserEarnedRewardListener {
                        // The reward arrives while the ad covers the screen, so only the flag is
                        // set here and the actual return happens in onResume.
                        pendingNavigation = true
                    },
                )
            }, onAdFailedToLoadAction = { adLoadException ->
                adHelper.loadingDialog?.dismiss()
                activity.showToast(
                    getString(R.string.dialog_loading_failed_to_load),
                )
                firebaseAnalytics.logEvent(
                    "ad_reward_failed_to_load",
                    bundleOf(
                        Pair("error_message", adLoadException.message),
                        Pair("error_code", adLoadException.code.toString()),
                    ),
                )
            })
        }
    }

    /**
     * Navigate back to the previous fragment
     */
    fun navigateBackWithSticker() {
        if (selectedSticker != null) {
            // Builds a fresh StickerViewModel from just the ID and premium flag rather than
            // passing the selected instance on.
            val stickerItem =
                StickerViewModel(
                    stickerId = selectedSticker!!.stickerId,
                    isPremium = selectedSticker!!.isPremium,
                )
            // If there is no previous entry, no result is stored, but popBackStack still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set("sticker_item", stickerItem)
            navController.popBackStack()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
