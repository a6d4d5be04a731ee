/*
 * Shows the sticker store as a dialog built on StoreDialog and reports outcomes to a parent
 * fragment that implements StoreListener. Once premium details load, a title row and the premium
 * items are stacked in one list and the spinner is hidden. When a purchase flow finishes, the
 * result code picks a confirmation message, and closing that confirmation dismisses both dialogs
 * before the parent is notified.
 */
package com.selronix.baptismcards.dialog.store

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.putPreference
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import com.google.firebase.analytics.ktx.logEvent
import com.selronix.baptismcards.databinding.DialogBoughtBinding
import header.TitleAdapter
import listener.StoreListener
import premium.PremiumAdapter

class StickerStoreDialog : StoreDialog() {

    var listener: StoreListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog must be a child of a fragment implementing StoreListener; with any other
        // parent, or none, this cast throws.
        listener = parentFragment as StoreListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.textViewTrialStore.isEnabled = true
        binding!!.textViewTrialStore.setOnClickAction { listener?.onTrialClicked() }
    }

    override fun onPremiumDetailsLoaded(details: PremiumResponse) {
        // ConcatAdapter shows the title adapter's rows first, then the premium items; tapping the
        // title runs the billing repository's debug action.
        val concatAdapter = ConcatAdapter(
            TitleAdapter(getString(R.string.store_stickers_dialog_title)) { billingRepository.runDebugAction() },
            PremiumAdapter(details.premiumItems)
        )
        binding!!.recyclerViewPremium.adapter = concatAdapter
        binding!!.progressBarStore.visibility = View.GONE
    }

    override fun onPurchaseFlowCompleted(result: Int) {
        // The base handling and both branches run on the UI thread; if the dialog has no activity,
        // nothing runs, not even the base call.
        activity?.runOnUiThread {
            super.onPurchaseFlowCompleted(result)
            when (result) {
                // Full version bought
                1 -> {
                    firebaseAnalytics.logEvent("full_version_purchased") {
                        param("purchased_from", "sticker")
                    }

                    val message = getString(R.string.dialog_bought_title)
                    dialogBought(message)
                }
                // Full version restored
                2 -> {
                    val message = getString(R.string.dialog_restore_title)
                    dialogBought(message)
                    // Stores false under the restore-confirmation preference key; result codes
                    // other than 1 and 2 get only the base handling.
                    preferences.putPreference(getString(R.string.preference_showPremiumRestoreConfirmation), false)
                }
            }
        }
    }

    fun dialogBought(message: String) {
        val dialogLayoutBinding = DialogBoughtBinding.inflate(layoutInflater)
        dialogLayoutBinding.textViewTitle.text = message
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(dialogLayoutBinding.root)
        dialogBuilder.create()
        val dialog = dialogBuilder.show()

        // Both buttons end the same way: the confirmation closes, this store dialog is dismissed,
        // and then the listener is told.
        dialogLayoutBinding.buttonYesDialogBought.setOnClickAction {
            dialog.dismiss()
            dismiss()
            listener?.onBoughtDialogClosed()
        }
        dialogLayoutBinding.buttonCloseDialogBought.setOnClickAction {
            dialog.dismiss()
            dismiss()
            listener?.onBoughtDialogClosed()
        }
    }
}
