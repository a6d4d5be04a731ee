package com.selronix.baptismcards.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.selronix.baptismcards.R

/**
 * Talks to Play Billing for the one product and reports each outcome as a result code:
 * 0 unavailable, 1 purchased, 2 restored (already owned), 3 error, 4 pending.
 */
class BillingRepository(
    val context: Context,
    private val onBillingSetupCompleted: (List<ProductDetails>) -> Unit,
    private val onPurchaseFlowCompleted: (Int) -> Unit
) : BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Created on first access rather than at construction.
     */
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    lateinit var activity: Activity
    lateinit var billingClient: BillingClient

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            onPurchaseFlowCompleted(0)
            return
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID).setProductType(ProductType.INAPP).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, productDetails ->
            if (result.responseCode == BillingResponseCode.OK) onBillingSetupCompleted(productDetails)
        }
        queryPurchases()
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> purchases?.let { handlePurchases(it, 1) }
            BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            BillingResponseCode.BILLING_UNAVAILABLE -> onPurchaseFlowCompleted(0)
            // A flow the user leaves reports nothing: the buy button stays as it was.
            BillingResponseCode.USER_CANCELED -> {}
            else -> onPurchaseFlowCompleted(3)
        }
    }

    /** Asks again for the purchases owned, e.g. to see whether a pending one went through. */
    fun checkPendingPurchase() = queryPurchases()

    /** Debug aid behind the premium list's header icon: logs the stored flags, changes nothing. */
    fun runDebugAction() {
        Log.d(TAG, "fullVersion=" + prefs.getBoolean(context.getString(R.string.preference_fullVersion), false) +
            " pendingPurchase=" + prefs.getBoolean(context.getString(R.string.preference_pendingPurchase), false))
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) handlePurchases(purchases, 2)
        }
    }

    /** [purchasedCode] is reported for a completed purchase of the product: 1 from a flow, 2 from a query. */
    private fun handlePurchases(purchases: List<Purchase>, purchasedCode: Int) {
        val purchase = purchases.firstOrNull { PRODUCT_ID in it.products } ?: return
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(params) {}
                }
                onPurchaseFlowCompleted(purchasedCode)
            }
            Purchase.PurchaseState.PENDING -> onPurchaseFlowCompleted(4)
        }
    }

    private companion object {
        const val TAG = "BillingRepository"
        const val PRODUCT_ID = "full_baptism_cards"
    }
}
