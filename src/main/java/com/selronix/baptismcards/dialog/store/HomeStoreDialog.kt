/*
 * Store sheet for the main screen. Once premium details load, it lists a title row above the
 * premium items; the title text depends on whether the full version is owned. After a purchase or
 * restore, it shows a confirmation dialog that closes only itself, leaving the store open.
 */
package com.selronix.baptismcards.dialog.store

import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import androidx.core.view.isGone
import androidx.recyclerview.widget.ConcatAdapter
import com.selronix.baptismcards.databinding.DialogBoughtBinding
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.putPreference
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import com.google.firebase.analytics.ParametersBuilder
import header.TitleAdapter
import listener.StoreListener
import premium.PremiumAdapter

class HomeStoreDialog : StoreDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val listener = parentFragment as StoreListener
    }

    override fun onPremiumDetailsLoaded(response: PremiumResponse) {
        // An unset preference reads as false, so the subtitle is shown until the full-version flag
        // is stored as true.
        val title = if (preferences.getBoolean(getString(R.string.preference_fullVersion), false)) {
            getString(R.string.store_dialog_premium_benefits)
        } else {
            getString(R.string.store_home_dialog_subtitle)
        }

        // The title row comes first, then one entry per premium item. The title icon triggers the
        // billing debug action.
        val concatAdapter = ConcatAdapter(
            TitleAdapter(
                title,
                ::onPremiumIconClickedForDebug
            ), PremiumAdapter(
                response.premiumItems
            )
        )
        binding!!.recyclerViewPremium.adapter = concatAdapter
        binding!!.progressBarStore.isGone = true
    }

    private fun onPremiumIconClickedForDebug() {
        billingRepository.runDebugAction()
    }

    override fun onPurchaseFlowCompleted(result: Int) {
        // Switches to the UI thread for view and dialog work; with no activity attached, nothing
        // runs.
        activity?.runOnUiThread {
            println("preSuper: ${Thread.currentThread().name}")
            super.onPurchaseFlowCompleted(result)

            when (result) {
                // Purchased
                1 -> {
                    firebaseAnalytics.logEvent("full_version_purchased", ParametersBuilder().apply {
                        param("purchased_from", "main")
                    }.bundle)

                    getString(R.string.dialog_bought_title).showBoughtDialog()
                    // A purchase also clears the restore flag, so a later restore does not show
                    // its confirmation.
                    preferences.putPreference(getString(R.string.preference_showPremiumRestoreConfirmation), false)
                }
                // Restored; the confirmation is shown only once
                2 -> {
                    // The flag defaults to true, so the first restore shows the confirmation.
                    // Because the flag is cleared before showing, a second restore shows nothing.
                    if (preferences.getBoolean(getString(R.string.preference_showPremiumRestoreConfirmation), true)) {
                        preferences.putPreference(getString(R.string.preference_showPremiumRestoreConfirmation), false)
                        getString(R.string.dialog_restore_title).showBoughtDialog()
                    }
                }
            }
        }
    }

    private fun String.showBoughtDialog() {
        val dialogBinding = DialogBoughtBinding.inflate(layoutInflater).also {
            it.textViewTitle.text = this
        }

        val dialog = AlertDialog.Builder(requireContext()).run {
            setView(dialogBinding.root)
            create()
            show()
        }

        // Unlike the design store, both buttons only dismiss the confirmation; the store sheet
        // stays open and no listener is told.
        dialogBinding.buttonYesDialogBought.setOnClickAction {
            dialog.dismiss()
        }

        dialogBinding.buttonCloseDialogBought.setOnClickAction {
            dialog.dismiss()
        }
    }
}
