/*
 * A bottom-sheet store dialog that offers the full version through Google Play Billing and records
 * the outcome in shared preferences. onViewCreated sets up the list, the close button and the
 * premium-info load, and the buy button stays disabled from the moment the sheet shows. onStart
 * builds and connects a billing client whose listener is billingRepository, and onStop ends that
 * connection. The repository is given onBillingSetupCompleted, which enables the buy button and
 * attaches PurchaseButtonAction, and onPurchaseFlowCompleted, which turns result codes into
 * preference writes and warning dialogs. The view binding is shared by these steps and is non-null
 * only between onCreateView and onDestroyView.
 */
package com.selronix.baptismcards.dialog.store

import android.content.SharedPreferences
import android.os.Bundle
import com.selronix.baptismcards.databinding.FragmentStoreDialogBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.selronix.baptismcards.R
import com.selronix.baptismcards.databinding.DialogStoreWarningBinding
import com.selronix.baptismcards.utils.BillingRepository
import com.selronix.baptismcards.utils.PremiumLoader
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.utils.putPreference
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import androidx.preference.PreferenceManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

open class StoreDialog : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_RESULT_CODE = 0

        /**
         * Makes a later tap on the buy button run checkPendingPurchase instead of starting a new
         * purchase. Because it dereferences binding with !!, it must only run while the view
         * exists; its one caller posts it to the UI thread.
         */
        private fun StoreDialog.setPurchaseButtonAsPending() {
            binding!!.buttonBuyStore.text = this.getString(R.string.store_dialog_button_pending_purchase)
            binding!!.buttonBuyStore.setOnClickAction {
                this.billingRepository.checkPendingPurchase()
            }
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Lazy because requireContext throws IllegalStateException until the fragment is attached, so
     * the first read must come after attachment.
     */
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }
    val preferences: SharedPreferences get() = prefs

    /**
     * Created on first access, which in this class is onStart. The two method references route
     * billing setup and purchase results back into this dialog.
     */
    val billingRepository: BillingRepository by lazy {
        BillingRepository(requireContext(), ::onBillingSetupCompleted, ::onPurchaseFlowCompleted)
    }

    /**
     * First touched in onViewCreated through checkPremiumUpdate. It is handed
     * onPremiumDetailsLoaded as its callback, which does nothing here unless a subclass overrides
     * it.
     */
    private val premiumInfoRepository: PremiumLoader by lazy {
        PremiumLoader(requireActivity(), ::onPremiumDetailsLoaded)
    }

    @JvmField
    var binding: FragmentStoreDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_store_dialog, container, false)
        // Each child is looked up by id and cast. If any of the six ids is missing from the
        // layout, a NullPointerException naming that resource is thrown.
        binding = FragmentStoreDialogBinding(
            rootView as ConstraintLayout,
            ViewBindings.findChildViewById(rootView, R.id.barrier) as Barrier?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.barrier)),
            ViewBindings.findChildViewById(rootView, R.id.button_buy_store) as Button?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.button_buy_store)),
            ViewBindings.findChildViewById(rootView, R.id.button_close_store) as ImageButton?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.button_close_store)),
            ViewBindings.findChildViewById(rootView, R.id.progress_bar_store) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progress_bar_store)),
            ViewBindings.findChildViewById(rootView, R.id.recycler_view_premium) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view_premium)),
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.text_view_trial_store) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.text_view_trial_store)),
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, any code that reads binding with !! would throw, while setLoading's
        // binding?.let simply does nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start because PurchaseButtonAction passes repository.activity to
        // launchBillingFlow.
        billingRepository.activity = requireActivity()
        val repository = billingRepository
        val billingContext = repository.context

        // A new client is built on every start because onStop closes the old one, which can't be
        // reused. The fresh client is passed the repository as its listener.
        repository.billingClient = BillingClient.newBuilder(billingContext).setListener(repository)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

        if (!repository.billingClient.isReady) {
            // Billing client is not ready, so start the connection
            repository.billingClient.startConnection(repository)
        }
    }

    override fun onStop() {
        super.onStop()
        // The closed client is replaced by a new one in the next onStart.
        billingRepository.billingClient.endConnection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A single-column grid; the ConcatAdapter starts empty and nothing is added to it in this
        // class.
        binding!!.recyclerViewPremium.layoutManager = GridLayoutManager(context, 1)
        binding!!.recyclerViewPremium.adapter = ConcatAdapter()

        // The buy button is disabled as soon as the sheet appears and is enabled again by
        // setLoading(false) in onBillingSetupCompleted.
        dialog?.setOnShowListener {
            setLoading(true)
        }

        binding!!.buttonCloseStore.setOnClickAction {
            // Calling dismiss after the state has been saved throws IllegalStateException, so a
            // tap at that point is ignored.
            if (!isStateSaved) {
                dismiss()
            }
        }

        premiumInfoRepository.checkPremiumUpdate()
    }

    /**
     * isLoading true disables the buy button. The change is posted to the UI thread, and it is
     * skipped when the activity is null or the view has already been destroyed.
     */
    fun setLoading(isLoading: Boolean) {

        activity?.runOnUiThread {
            binding?.let { it.buttonBuyStore.isEnabled = !isLoading }
        }
    }

    /**
     * Shows a custom-view AlertDialog with the given title and description; both its OK and close
     * buttons dismiss it.
     */
    fun dialogStoreWarning(warning: String, description: String) {
        val dialogBinding = DialogStoreWarningBinding.inflate(layoutInflater)
        dialogBinding.textViewTitleStoreWarning.text = warning
        dialogBinding.textViewDescriptionStoreWarning.text = description
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogBinding.root)
        builder.create()
        val alertDialog = builder.show()
        dialogBinding.buttonOkStoreWarning.setOnClickAction {
            alertDialog.dismiss()
        }
        dialogBinding.buttonCloseStoreWarning.setOnClickAction {
            alertDialog.dismiss()
        }
    }

    /**
     * Callback method. Used when the [PremiumLoader] finishes loading [PremiumResponse].
     */
    open fun onPremiumDetailsLoaded(details: PremiumResponse) {
    }

    /**
     * Required callback that notifies when the setup of in-app billing has finished.
     * @param productDetails List of the products queried in the setup.
     */
    private fun onBillingSetupCompleted(productDetails: List<ProductDetails>) {

        // Posted to the UI thread because it touches views, and binding!! requires the view to
        // still exist when the post runs.
        activity?.runOnUiThread {
            setLoading(false)
            // Replaces the earlier click action. If productDetails has no "full_baptism_cards"
            // entry, tapping does nothing.
            binding!!.buttonBuyStore.setOnClickAction(PurchaseButtonAction(this, productDetails))
        }
    }

    /**
     * Callback that notifies when a purchase flow has finished.
     * @param responseCode Result code reported by the [BillingRepository].
     */
    open fun onPurchaseFlowCompleted(responseCode: Int) {

        // Codes 0 and 3 show a warning; 0 re-enables the button and 3 leaves it disabled. Codes 1
        // and 2 set the full-version flag; only 1 also clears the pending and restore-confirmation
        // flags. Code 4 switches to pending handling, and any other code is ignored.
        when (responseCode) {

            0 -> {
                val title = getString(R.string.store_dialog_toast_billing_unavailable)
                dialogStoreWarning(title, getString(R.string.store_dialog_description_try_again))
                setLoading(false)
            }

            1 -> {
                prefs.putPreference(getString(R.string.preference_fullVersion), true)
                prefs.putPreference(getString(R.string.preference_pendingPurchase), false)
                prefs.putPreference(getString(R.string.preference_showPremiumRestoreConfirmation), false)
                setLoading(false)
            }

            2 -> {
                prefs.putPreference(getString(R.string.preference_fullVersion), true)
                setLoading(false)
            }

            3 -> {
                setLoading(true)
                val title = getString(R.string.store_dialog_toast_purchase_error)
                dialogStoreWarning(title, getString(R.string.store_dialog_description_try_again))
            }

            4 -> {
                // Purchase is pending: the buy button now checks the pending purchase
                activity?.runOnUiThread {
                    setPurchaseButtonAsPending()
                }
                // The pending flag stays true until result code 1 clears it.
                prefs.putPreference(getString(R.string.preference_pendingPurchase), true)
                setLoading(true)
                val title = getString(R.string.store_dialog_title_pending_purchase)
                val description = getString(R.string.store_dialog_toast_waiting_payment)
                dialogStoreWarning(title, description)
            }
        }
    }
}
