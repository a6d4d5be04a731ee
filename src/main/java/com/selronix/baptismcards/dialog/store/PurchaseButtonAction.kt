package com.selronix.baptismcards.dialog.store

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * Action associated with the main action button in this dialog, launches the purchase flow of the full version.
 * @param storeDialog Reference to the [StoreDialog] this action is associated with.
 * @param productDetails List of the products queried in the setup.
 */
internal class PurchaseButtonAction(
    private val storeDialog: StoreDialog,
    private val productDetails: List<ProductDetails>
) : () -> Unit {
    override fun invoke() {

        val repository = storeDialog.billingRepository

        // If the full_baptism_cards product is absent from the queried list, the click does
        // nothing and no flow or error is reported.
        val fullVersion = productDetails.firstOrNull {
            it.productId == "full_baptism_cards"
        } ?: return

        // Parameters of the product to buy
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(fullVersion).build()
        )

        // Parameters of the billing flow
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()

        // Launch of the billing flow
        repository.billingClient.launchBillingFlow(repository.activity, flowParams)
    }
}
