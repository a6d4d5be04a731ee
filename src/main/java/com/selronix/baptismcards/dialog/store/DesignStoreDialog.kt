/*
 * Store sheet whose parent fragment receives its events. Once premium details load, it lists a
 * title row above the premium items, and trial taps go to the listener. After a purchase or
 * restore, it shows a confirmation that closes both itself and the store before telling the
 * listener.
 */
package com.selronix.baptismcards.dialog.store

import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.view.View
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

class DesignStoreDialog : StoreDialog() {

    var listener: StoreListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The parent fragment must implement StoreListener; otherwise this cast throws and
        // creation fails.
        listener = parentFragment as StoreListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.textViewTrialStore.isEnabled = true
        binding!!.textViewTrialStore.setOnClickAction {
            listener?.onTrialClicked()
        }
    }

    override fun onPremiumDetailsLoaded(response: PremiumResponse) {
        // Adapter order sets list order: the title row comes first, then one entry per premium
        // item. Tapping the title icon runs the billing debug action.
        val concatAdapter = ConcatAdapter(
            TitleAdapter(
                getString(R.string.store_designs_dialog_title),
                ::onPremiumIconClickedForDebug
            ), PremiumAdapter(
                response.premiumItems
            )
        )
        binding!!.recyclerViewPremium.adapter = concatAdapter
        // The spinner is hidden only once the list has its adapter.
        binding!!.progressBarStore.isGone = true
    }

    private fun onPremiumIconClickedForDebug() {
        billingRepository.runDebugAction()
    }

    override fun onPurchaseFlowCompleted(result: Int) {
        // Views and dialogs must be touched on the UI thread. If the fragment has no activity,
        // nothing runs, including the base handling.
        activity?.runOnUiThread {
            super.onPurchaseFlowCompleted(result)

            // Only codes 1 and 2 are handled; any other result gets just the base handling.
            when (result) {
                // Purchased
                1 -> {
                    firebaseAnalytics.logEvent("full_version_purchased", ParametersBuilder().apply {
                        param("purchased_from", "frame")
                    }.bundle)

                    getString(R.string.dialog_bought_title).showBoughtDialog()

                }
                // Restored
                2 -> {
                    getString(R.string.dialog_restore_title).showBoughtDialog()
                    // The confirmation is shown on every restore here regardless of this flag,
                    // which is cleared afterwards.
                    preferences.putPreference(getString(R.string.preference_showPremiumRestoreConfirmation), false)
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

        // Both buttons close the confirmation, then this store sheet, then notify the listener.
        dialogBinding.buttonYesDialogBought.setOnClickAction {
            dialog.dismiss()
            dismiss()
            listener?.onPurchaseDialogClosed()
        }

        dialogBinding.buttonCloseDialogBought.setOnClickAction {
            dialog.dismiss()
            dismiss()
            listener?.onPurchaseDialogClosed()
        }
    }
}
