package com.selronix.baptismcards.dialog.store

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selronix.baptismcards.R
import com.selronix.baptismcards.utils.BillingRepository
import com.selronix.baptismcards.utils.PremiumLoader
import com.selronix.baptismcards.utils.onClickAction
import com.selronix.baptismcards.utils.putPreference
import com.selronix.baptismcards.viewmodel.premiumdata.PremiumResponse
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.dispatch.l_2
import app.request.y_2
import r.n_2
import u3.b_2
import u3.i_2
import u3.k_2
import u3.s_2
import u3.t_2
import u3.v_2
import w1.q_2
import java.util.concurrent.ExecutorService

class StoreDialog : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_RESULT_CODE = 0

        /**
         * In the pending state the buy button is relabelled and its click checks the pending
         * purchase instead of starting a new one.
         */
        private fun StoreDialog.setPurchaseButtonAsPending() {
            (binding!!.c as Button).text = this.getString(R.string.store_dialog_button_pending_purchase)
            (binding!!.c as Button).onClickAction {
                this.billingRepository.checkPendingPurchase()
            }
        }
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val prefs: SharedPreferences by lazy {
        q_2.a(context)
    }

    /**
     * Because this is lazy, requireContext() runs on first access, which is onStart or a click,
     * both after attach.
     */
    val billingRepository: BillingRepository by lazy {
        BillingRepository(requireContext(), ::onBillingSetupCompleted, ::onPurchaseFlowCompleted)
    }

    private val premiumInfoRepository: PremiumLoader by lazy {
        PremiumLoader(requireActivity(), ::onPremiumDetailsLoaded)
    }

    init {
        u_2.m()
    }

    var binding: c_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = f8.a_2.a()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val main_skeleton = inflater.inflate(R.layout.fragment_store_dialog, container, false)
        // Each required view is looked up by id. A missing view throws a NullPointerException that
        // names the resource, so a layout mismatch fails at inflation.
        binding = c_2(
            main_skeleton as ConstraintLayout,
            y_2.f(main_skeleton, R.id.barrier) as Barrier?
                ?: throw NullPointerException("Missing required view with ID: " + main_skeleton.resources.getResourceName(R.id.barrier)),
            y_2.f(main_skeleton, R.id.button_buy_store) as Button?
                ?: throw NullPointerException("Missing required view with ID: " + main_skeleton.resources.getResourceName(R.id.button_buy_store)),
            y_2.f(main_skeleton, R.id.button_close_store) as ImageButton?
                ?: throw NullPointerException("Missing required view with ID: " + main_skeleton.resources.getResourceName(R.id.button_close_store)),
            y_2.f(main_skeleton, R.id.progress_bar_store) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: " + main_skeleton.resources.getResourceName(R.id.progress_bar_store)),
            y_2.f(main_skeleton, R.id.recycler_view_premium) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + main_skeleton.resources.getResourceName(R.id.recycler_view_premium)),
            main_skeleton,
            y_2.f(main_skeleton, R.id.text_view_trial_store) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + main_skeleton.resources.getResourceName(R.id.text_view_trial_store)),
        )
        return binding!!.a as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released together with the view. setLoading uses binding?. and does
        // nothing after this point.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The activity is stored before connecting because PurchaseButtonAction launches the
        // purchase flow from repository.activity.
        billingRepository.activity = requireActivity()
        val repository = billingRepository
        val billingContext = repository.context

        // A missing repository context stops startup with an exception instead of building a
        // client with no context.
        if (billingContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }

        // A new client is built on every start because onStop leaves the old one in state 3, which
        // the connection code below treats as closed and refuses to reuse. The fresh client is
        // passed the repository as its listener.
        repository.billingClient = b_2(i_2().apply {
            a = true
            b = false
        }, billingContext, repository)

        if (!repository.billingClient.a()) {
            // Billing client is not ready, so start the connection
            with(repository.billingClient) {

                if (a()) {
                    h_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
                    h(t_2.b(6))
                    repository.onBillingSetupFinished(v_2.i)
                } else {
                    // The state field a takes three values in this code: 0 after a failed bind, 1
                    // while connecting, and 3 after onStop. Any other value starts a new bind.
                    when (a) {
                        1 -> {
                            h_2.f(
                                "BillingClient",
                                "Client is already in the process of connecting to billing service."
                            )

                            val result = v_2.d
                            g(t_2.a(37, 6, result))
                            repository.onBillingSetupFinished(result)
                        }

                        3 -> {
                            h_2.f(
                                "BillingClient",
                                "Client was already closed and can't be reused. Please create another instance."
                            )
                            val result = v_2.j
                            g(t_2.a(38, 6, result))
                            repository.onBillingSetupFinished(result)
                        }

                        else -> {
                            // The state is set to 1 before binding. It goes back to 0 on every
                            // path that does not return after a successful bind.
                            a = 1
                            h_2.e("BillingClient", "Starting in-app billing setup.")
                            h = s_2(this, repository)
                            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                            intent.setPackage("com.android.vending")
                            val resolveInfos = e.packageManager.queryIntentServices(intent, 0)
                            // resultCode starts at 1 and is then overwritten: 41 when no service
                            // resolves, 40 for a wrong package or a missing class name, and 39
                            // when bindService fails. It stays 1 only when the first match has no
                            // serviceInfo.
                            var resultCode = 1
                            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                                val resolveInfo = resolveInfos[0]
                                val serviceInfo = resolveInfo.serviceInfo
                                if (serviceInfo != null) {
                                    val packageName = serviceInfo.packageName
                                    val className = serviceInfo.name
                                    // Only a service from the com.android.vending package is
                                    // accepted, so another app declaring the same action is never
                                    // bound.
                                    if ("com.android.vending" != packageName || className == null) {
                                        h_2.f("BillingClient", "The device doesn't have valid Play Store.")
                                        resultCode = 40
                                    } else {
                                        val componentName = ComponentName(packageName, className)
                                        // The copy keeps the action and package and adds an
                                        // explicit component. bindService is given this explicit
                                        // intent rather than the implicit one.
                                        val explicitServiceIntent = Intent(intent)
                                        explicitServiceIntent.component = componentName
                                        explicitServiceIntent.putExtra(
                                            "playBillingLibraryVersion",
                                            b
                                        )

                                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the
                                        // method returns without calling onBillingSetupFinished,
                                        // so setup completion is not reported from here.
                                        if (e.bindService(explicitServiceIntent, h, 1)) {
                                            h_2.e("BillingClient", "Service was bonded successfully.")
                                            return
                                        } else {
                                            h_2.f("BillingClient", "Connection to Billing service is blocked.")
                                            resultCode = 39
                                        }
                                    }
                                }
                            } else {
                                resultCode = 41
                            }
                            // Every failed bind reaches this point. The state returns to 0 and the
                            // repository receives v_2.c, while the logged code tells which step
                            // failed.
                            a = 0
                            h_2.e("BillingClient", "Billing service unavailable on device.")
                            val result = v_2.c
                            g(t_2.a(resultCode, 6, result))
                            repository.onBillingSetupFinished(result)
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        with(billingRepository.billingClient) {

            // Teardown runs in a fixed order: receivers are unregistered, the connection is marked
            // disconnected, the service is unbound, and the executor is stopped. The finally block
            // sets state 3 even if one of these steps throws.
            h(t_2.b(12))
            try {
                if (d != null) {
                    val broadcastManager = d
                    val purchasesReceiver = broadcastManager.d
                    val managerContext = broadcastManager.a
                    purchasesReceiver.b(managerContext)
                    broadcastManager.e.b(managerContext)
                }
                if (h != null) {
                    val connection = h
                    // The connection fields change under the lock on connection.e, so code holding
                    // the same lock never sees them half-updated.
                    synchronized(connection.e) {
                        connection.y = null
                        connection.x = true
                    }
                }
                // Unbinding needs both h and g to be set. h is cleared afterwards, so a later stop
                // will not unbind the same connection again.
                if (h != null && g != null) {
                    h_2.e("BillingClient", "Unbinding from service.")
                    e.unbindService(h)
                    h = null
                }
                g = null

                val executor: ExecutorService? = v
                if (executor != null) {
                    // shutdownNow interrupts running tasks. v is cleared so the executor is not
                    // shut down a second time.
                    executor.shutdownNow()
                    v = null
                }

            } catch (e: Exception) {
                h_2.g("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                a = 3
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.f as RecyclerView).layoutManager = GridLayoutManager(context, 1)
        (binding!!.f as RecyclerView).adapter = e2.e_2()

        // The buy button is disabled while the dialog shows. It is re-enabled by
        // onBillingSetupCompleted or by a finished purchase flow.
        dialog?.setOnShowListener {
            setLoading(true)
        }

        (binding!!.d as ImageButton).onClickAction {
            // dismiss() after the state has been saved would commit a fragment transaction and
            // throw IllegalStateException, so the click is ignored instead.
            if (!isStateSaved) {
                dismiss()
            }
        }

        premiumInfoRepository.loadPremiumDetails()
    }

    fun setLoading(isLoading: Boolean) {

        // Posting to the UI thread lets billing callbacks call this method. Nothing happens while
        // the fragment is detached from its activity.
        activity?.runOnUiThread {
            binding?.let { (it.c as Button).isEnabled = !isLoading }
        }
    }

    /**
     * Each call shows a new warning dialog. Both its buttons only dismiss it.
     */
    fun dialogStoreWarning(warning: String, description: String) {
        val dialogBinding = n_2.f(layoutInflater)
        (dialogBinding.M as TextView).text = warning
        (dialogBinding.L as TextView).text = description
        val builder = l_2(requireContext())
        builder.t(dialogBinding.e())
        builder.p()
        val alertDialog = builder.u()
        (dialogBinding.K as Button).onClickAction {
            alertDialog.dismiss()
        }
        (dialogBinding.y as ImageButton).onClickAction {
            alertDialog.dismiss()
        }
    }

    /**
     * Callback method. Used when the [PremiumLoader] finishes loading [PremiumResponse].
     */
    fun onPremiumDetailsLoaded(details: PremiumResponse) {
    }

    /**
     * Required callback that notifies when the setup of in-app billing has finished.
     * @param productDetails List of the products queried in the setup.
     */
    private fun onBillingSetupCompleted(productDetails: List<k_2>) {

        // Only after setup does the buy button get a PurchaseButtonAction holding the queried
        // products. Before that, a click cannot start a purchase.
        activity?.runOnUiThread {
            setLoading(false)
            (binding!!.c as Button).onClickAction(PurchaseButtonAction(this, productDetails))
        }
    }

    /**
     * Callback that notifies when a purchase flow has finished.
     * @param responseCode Result code reported by the [BillingRepository].
     */
    fun onPurchaseFlowCompleted(responseCode: Int) {

        // The codes are handled as follows: 0 unavailable, 1 purchased (full version on, pending
        // and restore-confirmation flags off), 2 full version on only, 3 error, 4 pending. Any
        // other code is ignored.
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
                // After a purchase error the button stays disabled until the dialog is reopened.
                setLoading(true)
                val title = getString(R.string.store_dialog_toast_purchase_error)
                dialogStoreWarning(title, getString(R.string.store_dialog_description_try_again))
            }

            4 -> {
                // Purchase is pending: the buy button now checks the pending purchase
                activity?.runOnUiThread {
                    setPurchaseButtonAsPending()
                }
                prefs.putPreference(getString(R.string.preference_pendingPurchase), true)
                setLoading(true)
                val title = getString(R.string.store_dialog_title_pending_purchase)
                val description = getString(R.string.store_dialog_toast_waiting_payment)
                dialogStoreWarning(title, description)
            }
        }
    }
}
