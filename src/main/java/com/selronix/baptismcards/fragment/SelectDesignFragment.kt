/*
 * Shows a two-column grid of card designs and routes the user from a chosen design to the editor,
 * with store and ad steps in between. A tap arrives in selectedDesignCallback, which stores the
 * design in selectedModel and then does one of three things: it opens the store dialog for a
 * premium design the user doesn't own, shows a preloaded interstitial, or navigates at once.
 * navigateToDesignEditor is the single exit to the editor, reached from that callback, from
 * designStoreDismissedCallback, and from onResume when pendingNavigation was set. The ad fields
 * and the flag are public so the handler objects built with this fragment can reach them.
 * selectedModel survives recreation through the saved-state bundle.
 */
package com.selronix.baptismcards.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selronix.baptismcards.R
import com.selronix.baptismcards.adapter.DesignAdapter
import com.selronix.baptismcards.dialog.store.DesignStoreDialog
import com.selronix.baptismcards.ui.MainActivity
import com.selronix.baptismcards.utils.AdHelper
import com.selronix.baptismcards.utils.navigateToDestination
import com.selronix.baptismcards.utils.showToast
import com.selronix.baptismcards.viewmodel.FrameViewModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import com.selronix.baptismcards.databinding.FragmentSelectDesignBinding

import listener.StoreListener

import app.handlers.OptionsClickHandler
import app.handlers.SelectDesignAdCallback
import app.handlers.SelectDesignToEditorAction

import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import app.ui.ConsentManager

import tracking.logScreenView

import androidx.preference.PreferenceManager

/**
 * Implements StoreListener so the store dialog can ask this fragment to load a rewarded ad or to
 * continue once the dialog is dismissed.
 */
class SelectDesignFragment : Fragment(), StoreListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so every binding!!
     * access below is valid only in that window.
     */
    private var _binding: FragmentSelectDesignBinding? = null
    private val binding get() = _binding
    /**
     * The last design the user tapped; null means navigateToDesignEditor logs and navigates
     * nothing.
     */
    private var selectedModel: FrameViewModel? = null
    /**
     * Public JVM fields let SelectDesignAdCallback and OptionsClickHandler, which receive this
     * fragment, read and change the ad state directly.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedAd: RewardedAd? = null
    /**
     * Consumed and reset by onResume, which then navigates to the editor.
     */
    @JvmField var pendingNavigation = false
    lateinit var analytics: FirebaseAnalytics
    /**
     * Lazy because requireContext() throws before the fragment is attached; first read happens in
     * onViewCreated.
     */
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    private val navController by lazy { NavHostFragment.findNavController(this) }
    /**
     * The host activity must be a MainActivity, otherwise this cast throws ClassCastException on
     * first use.
     */
    private val adHelper by lazy {
        AdHelper(this.requireActivity() as MainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here so every later logEvent and logScreenView call finds it initialized.
        analytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_select_design, container, false)
        // Checks by hand what a generated binding's bind() checks: a layout without this ID fails
        // fast with the missing resource name.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view_designs)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.recycler_view_designs)
            )
        // The layout's root must be a ConstraintLayout or this cast throws.
        _binding = FragmentSelectDesignBinding(rootView as ConstraintLayout, recyclerView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack doesn't hold a destroyed
        // view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("SelectDesignFragment")

        // The flag is cleared before navigating so a later resume doesn't open the editor a second
        // time.
        if (pendingNavigation) {
            pendingNavigation = false
            navigateToDesignEditor()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onViewStateRestored reads, so a selection made before recreation
        // is still there afterwards.
        outState.putParcelable("selected_frameviewmodel", selectedModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val canRequestAds = ConsentManager.getInstance(requireActivity()).consentInformation.canRequestAds()
        val isPremium = prefs.getBoolean(getString(R.string.preference_fullVersion), false)

        // Preloads an interstitial only for users without the full version whose consent allows
        // ads, and only when no ad is held yet. Example: a premium user with consent loads
        // nothing, and a later tap navigates directly.
        if(!isPremium && canRequestAds && interstitialAd == null) {
            adHelper.loadInterstitialAd(::onInterstitialAdLoaded, ::onInterstitialLoadAdError)
        }

        //Setup toolbar
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        // The toolbar is shown here because navigateToDesignEditor and the selection path hide it,
        // so it comes back each time this view is created again.
        supportActionBar?.apply {
            title = getString(R.string.select_design_fragment_title)
            show()
        }

        // Lets RecyclerView skip a full relayout when items change, since the grid's size does not
        // depend on the adapter's contents.
        binding!!.recyclerView.setHasFixedSize(true)

        //Setup design resources
        binding!!.recyclerView.layoutManager = GridLayoutManager(context, 2)

        // The list order is the grid order, and designs come in numbered groups that share a JSON
        // name prefix. The adapter reports taps back through selectedDesignCallback.
        binding!!.recyclerView.adapter = DesignAdapter(
            arrayListOf(
                FrameViewModel(2131231009, false, false, "crossboard_01.json"),
                FrameViewModel(2131231011, false, false, "crossboard_02.json"),
                FrameViewModel(2131231013, false, false, "crossboard_03.json"),
                FrameViewModel(2131231015, false, false, "crossboard_04.json"),
                FrameViewModel(2131231077, true, false, "premium_sea_01.json"),
                FrameViewModel(2131231079, true, false, "premium_sea_02.json"),
                FrameViewModel(2131231081, true, false, "premium_sea_03.json"),
                FrameViewModel(2131231083, true, false, "premium_sea_04.json"),
                FrameViewModel(2131230941, false, true, "nubes_01.json"),
                FrameViewModel(2131230943, false, true, "nubes_02.json"),
                FrameViewModel(2131230945, false, true, "nubes_03.json"),
                FrameViewModel(2131230947, false, true, "nubes_04.json"),
                FrameViewModel(2131231061, true, false, "premium_ducks_01.json"),
                FrameViewModel(2131231063, true, false, "premium_ducks_02.json"),
                FrameViewModel(2131231065, true, false, "premium_ducks_03.json"),
                FrameViewModel(2131231067, true, false, "premium_ducks_04.json"),
                FrameViewModel(2131231029, false, false, "hearts_01.json"),
                FrameViewModel(2131231031, false, false, "hearts_02.json"),
                FrameViewModel(2131231033, false, false, "hearts_03.json"),
                FrameViewModel(2131231035, false, false, "hearts_04.json"),
                FrameViewModel(2131230933, true, true, "dots_01.json"),
                FrameViewModel(2131230935, true, true, "dots_02.json"),
                FrameViewModel(2131230937, true, true, "dots_03.json"),
                FrameViewModel(2131230939, true, true, "dots_04.json"),
                FrameViewModel(2131230921, false, true, "bears_01.json"),
                FrameViewModel(2131230923, false, true, "bears_02.json"),
                FrameViewModel(2131230925, false, true, "bears_03.json"),
                FrameViewModel(2131230927, false, true, "bears_04.json"),
                FrameViewModel(2131230997, false, false, "cloudy_01.json"),
                FrameViewModel(2131230999, false, false, "cloudy_02.json"),
                FrameViewModel(2131231001, false, false, "cloudy_03.json"),
                FrameViewModel(2131231003, false, false, "cloudy_04.json"),
                FrameViewModel(2131231005, true, false, "cloudy_05.json"),
                FrameViewModel(2131231007, true, false, "cloudy_06.json"),
                FrameViewModel(2131230949, true, true, "nubesstar_01.json"),
                FrameViewModel(2131230951, true, true, "nubesstar_02.json"),
                FrameViewModel(2131230953, true, true, "nubesstar_03.json"),
                FrameViewModel(2131230955, true, true, "nubesstar_04.json"),
                FrameViewModel(2131230989, false, false, "circler_01.json"),
                FrameViewModel(2131230991, false, false, "circler_02.json"),
                FrameViewModel(2131230993, false, false, "circler_03.json"),
                FrameViewModel(2131230995, false, false, "circler_04.json"),
                FrameViewModel(2131231069, true, false, "premium_regal_01.json"),
                FrameViewModel(2131231071, true, false, "premium_regal_02.json"),
                FrameViewModel(2131231073, true, false, "premium_regal_03.json"),
                FrameViewModel(2131231075, true, false, "premium_regal_04.json"),
                FrameViewModel(2131230957, false, true, "solluna_01.json"),
                FrameViewModel(2131230959, false, true, "solluna_02.json"),
                FrameViewModel(2131230961, false, true, "solluna_03.json"),
                FrameViewModel(2131230963, false, true, "solluna_04.json"),
                FrameViewModel(2131230981, false, false, "chess_01.json"),
                FrameViewModel(2131230983, false, false, "chess_02.json"),
                FrameViewModel(2131230985, false, false, "chess_03.json"),
                FrameViewModel(2131230987, false, false, "chess_04.json"),
                FrameViewModel(2131231037, true, false, "premier_babye_01.json"),
                FrameViewModel(2131231039, true, false, "premier_babye_02.json"),
                FrameViewModel(2131231041, true, false, "premier_babye_03.json"),
                FrameViewModel(2131231043, true, false, "premier_babye_04.json"),
                FrameViewModel(2131230965, false, true, "stars_01.json"),
                FrameViewModel(2131230967, false, true, "stars_02.json"),
                FrameViewModel(2131230969, false, true, "stars_03.json"),
                FrameViewModel(2131230971, false, true, "stars_04.json"),
                FrameViewModel(2131231053, true, false, "premium_duckbear_01.json"),
                FrameViewModel(2131231055, true, false, "premium_duckbear_02.json"),
                FrameViewModel(2131231057, true, false, "premium_duckbear_03.json"),
                FrameViewModel(2131231059, true, false, "premium_duckbear_04.json"),
                FrameViewModel(2131231017, false, false, "fheart_01.json"),
                FrameViewModel(2131231019, false, false, "fheart_02.json"),
                FrameViewModel(2131231021, false, false, "fheart_03.json"),
                FrameViewModel(2131231023, false, false, "fheart_04.json"),
                FrameViewModel(2131231025, false, false, "fheart_05.json"),
                FrameViewModel(2131231027, false, false, "fheart_06.json"),
                FrameViewModel(2131231045, true, false, "premium_cruz_01.json"),
                FrameViewModel(2131231047, true, false, "premium_cruz_02.json"),
                FrameViewModel(2131231049, true, false, "premium_cruz_03.json"),
                FrameViewModel(2131231051, true, false, "premium_cruz_04.json"),
                FrameViewModel(2131230929, false, true, "cruz_01.json"),
                FrameViewModel(2131230931, false, true, "cruz_02.json"),
                FrameViewModel(2131230973, false, false, "bdots_01.json"),
                FrameViewModel(2131230975, false, false, "bdots_02.json"),
                FrameViewModel(2131230977, false, false, "bdots_03.json"),
                FrameViewModel(2131230979, false, false, "bdots_04.json")
            ),
            ::selectedDesignCallback,
            requireContext()
        )
    }

    /**
     * Restores the selection after recreation so a later store dismissal or resume still has a
     * design to navigate with.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            selectedModel = savedInstanceState.getParcelable("selected_frameviewmodel")
        }
    }

    /**
     * Drops both ad references before continuing, so no cached ad carries over once the store
     * closes.
     */
    override fun designStoreDismissedCallback() {
        interstitialAd = null
        rewardedAd = null
        navigateToDesignEditor()
    }

    /**
     * Hides the toolbar even when nothing is selected, then logs and navigates only when
     * selectedModel is set. The analytics parameter is the resource entry name of frameID, so
     * frameID must be a real resource ID or getResourceEntryName throws.
     */
    fun navigateToDesignEditor() {
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.hide()

        selectedModel?.let { frameViewModel ->
            analytics.logEvent("frame_selected") {
                param(
                    "frame_name",
                    resources.getResourceEntryName(frameViewModel.frameID)
                )
            }

            // Passes an empty string as the action's first argument together with the chosen
            // design.
            navController.navigateToDestination(SelectDesignToEditorAction("", frameViewModel))
        }
    }


    /**
     * Unlike the interstitial preload, this checks only ad consent and whether a rewarded ad is
     * already held, not the full-version preference. If either check fails, nothing happens and no
     * loading dialog appears.
     */
    override fun loadRewardedAd() {
        val canRequestAds = ConsentManager.getInstance(requireActivity()).consentInformation.canRequestAds()

        //Load rewarded ad if device eligible for ads
        if (canRequestAds && rewardedAd == null) {
            // The loading dialog stays up until one of the two result handlers below dismisses it.
            adHelper.showLoadingDialog()
            adHelper.loadRewardedAd(::onRewardedAdLoaded, ::onRewardedAdLoadError)
        }
    }

    /**
     * The callback object gets 0 here and 1 for the rewarded ad, so the two full-screen ads can be
     * told apart there.
     */
    private fun onInterstitialAdLoaded(ad: InterstitialAd) {
        interstitialAd = ad
        interstitialAd!!.fullScreenContentCallback = SelectDesignAdCallback(this, 0)
    }

    /**
     * A failed preload is only logged; interstitialAd stays null, so selecting a design later
     * navigates directly.
     */
    private fun onInterstitialLoadAdError(error: LoadAdError) {
        analytics.logEvent("ad_interstitial_failed_to_load") {
            param("error_message", error.message)
            param("error_code", error.code.toString())
        }
    }

    /**
     * Once the rewarded ad is ready, the interstitial's callback is detached and its reference
     * dropped, leaving the rewarded ad as the only full-screen ad held. It is then shown at once,
     * with OptionsClickHandler as the listener for the earned reward.
     */
    private fun onRewardedAdLoaded(ad: RewardedAd) {
        adHelper.loadingDialog?.dismiss()
        rewardedAd = ad
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        rewardedAd?.fullScreenContentCallback = SelectDesignAdCallback(this, 1)
        rewardedAd?.show(
            requireActivity(),
            OptionsClickHandler(this)
        )
    }

    /**
     * On failure the user gets a toast and the event is logged; rewardedAd stays null, so a later
     * loadRewardedAd call tries again.
     */
    private fun onRewardedAdLoadError(error: LoadAdError) {
        adHelper.loadingDialog?.dismiss()
        activity.showToast(getString(R.string.dialog_loading_failed_to_load))
        analytics.logEvent("ad_reward_failed_to_load") {
            param("error_message", error.message)
            param("error_code", error.code.toString())
        }
    }

    /**
     * Example: a premium design tapped without the full version opens the store dialog and leaves
     * the grid visible. A free design, or any design once the full version is owned, takes the
     * else branch.
     */
    private fun selectedDesignCallback(selectedDesign: FrameViewModel) {
        selectedModel = selectedDesign
        val isPremium = prefs.getBoolean(getString(R.string.preference_fullVersion), false)

        //show premium dialog if premium resource not owned
        if (selectedDesign.isPremium && !isPremium) {
            DesignStoreDialog().show(childFragmentManager, getString(R.string.store_dialog_fragment_tag))
        } else {
            // Blanks the screen to black before the interstitial or the editor appears, so the
            // grid doesn't show during the switch.
            binding!!.recyclerView.visibility = View.INVISIBLE
            binding!!.root.background = ColorDrawable(Color.BLACK)
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()

            // When an interstitial is shown, this method doesn't navigate; that is left to the
            // fragment's other entry points, such as pendingNavigation on the next resume.
            if (interstitialAd != null) {
                interstitialAd!!.show(requireActivity())
            } else {
                interstitialAd = null
                rewardedAd = null
                navigateToDesignEditor()
            }
        }
    }
}
