package com.selronix.baptismcards.dialog.store

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.media.b_2
import android.text.TextUtils
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.zzai
import util.lock.l_2
import u3.d_2
import u3.e_2
import u3.f_2
import u3.g_2
import u3.k_2
import u3.q_2
import u3.r_2
import u3.t_2
import u3.v_2
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Action associated with the main action button in this dialog, launches the purchase flow of the full version.
 * @param storeDialog Reference to the [StoreDialog] this action is associated with.
 * @param productDetails List of the products queried in the setup.
 */
internal class PurchaseButtonAction(
    private val storeDialog: StoreDialog,
    private val productDetails: List<k_2>
) : () -> Unit {
    override fun invoke() {

        val repository = storeDialog.billingRepository

        // If the full_baptism_cards product is absent from the queried list, the click does
        // nothing and no flow or error is reported.
        val fullVersion = productDetails.firstOrNull {
            it.c == "full_baptism_cards"
        } ?: return

        // Parameters of the product to buy
        val paramsBuilder = l_2()
        paramsBuilder.x = fullVersion
        if (fullVersion.a() != null) {
            val offerToken = fullVersion.a().a
            if (offerToken != null) {
                paramsBuilder.y = offerToken
            }
        }
        val builderProduct = paramsBuilder.x as k_2?
            ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        // When builderProduct.h is set, an offer token is required, and a missing one throws
        // before any flow starts.
        if (builderProduct.h != null && paramsBuilder.y as String? == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        val productDetailsParamsList = listOf(e_2(paramsBuilder))

        // Parameters of the billing flow
        val flowBuilder = d_2()
        val updateParams = f_2()
        // Setting b to true is what lets the check below pass with neither an old purchase token
        // nor an external transaction id.
        updateParams.b = true
        flowBuilder.M = updateParams
        flowBuilder.K = ArrayList(productDetailsParamsList)
        val skuDetailsList = flowBuilder.L as ArrayList<*>?
        val hasSkuDetails = skuDetailsList != null && !skuDetailsList.isEmpty()
        val paramsList = flowBuilder.K as List<*>?
        val hasProductDetails = paramsList != null && !paramsList.isEmpty()
        // Exactly one of the two lists, SKU details or product params, must be non-empty.
        if (!hasSkuDetails && !hasProductDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (hasSkuDetails && hasProductDetails) {
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
        if (hasSkuDetails) {
            if ((flowBuilder.L as ArrayList<*>).contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if ((flowBuilder.L as ArrayList<*>).size > 1) {
                b_2.v((flowBuilder.L as ArrayList<*>)[0])
                throw NullPointerException()
            }
        } else {
            val productParams = flowBuilder.K as List<*>
            val firstParams = productParams[0] as e_2
            for (index in productParams.indices) {
                val params = productParams[index] as e_2?
                    ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                if (index != 0) {
                    val product = params.a
                    // Products after the first must have the first product's type, except that
                    // play_pass_subs is allowed to differ.
                    if (!product.d.equals(firstParams.a.d) && !product.d.equals("play_pass_subs")) {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            val packageName = firstParams.a.b.optString("packageName")
            // Package names must match unless either product is play_pass_subs. A single product
            // always passes, since it is compared with itself.
            for (item in productParams) {
                val params = item as e_2
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !packageName.equals(params.a.b.optString("packageName"))
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
        }
        val flowParams = g_2(0)
        if (hasSkuDetails) {
            b_2.v((flowBuilder.L as ArrayList<*>)[0])
            throw NullPointerException()
        }
        // d is true only when the first product's JSON has a non-empty packageName.
        flowParams.d = hasProductDetails &&
            !((flowBuilder.K as List<*>)[0] as e_2).a.b.optString("packageName").isEmpty()
        flowParams.b = flowBuilder.e as String?
        flowParams.c = flowBuilder.x as String?
        val updateBuilder = flowBuilder.M as f_2
        // The second isEmpty(null) is always true, so hasOldPurchase depends only on whether
        // updateBuilder.d is non-empty.
        val hasOldPurchase = !(TextUtils.isEmpty(updateBuilder.d as String?) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(updateBuilder.e as String?)
        if (hasOldPurchase && hasExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        // Without b set, either an old purchase or an external transaction id is required, and
        // giving both is rejected above.
        if (!updateBuilder.b && !hasOldPurchase && !hasExternalTransactionId) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        val subscriptionUpdate = i0.c_2(0)
        subscriptionUpdate.y = updateBuilder.d as String?
        subscriptionUpdate.x = updateBuilder.c
        subscriptionUpdate.K = updateBuilder.e as String?
        flowParams.f = subscriptionUpdate
        val skuList = flowBuilder.L as ArrayList<*>?
        flowParams.h = if (skuList != null) ArrayList(skuList) else ArrayList<Any?>()
        flowParams.e = flowBuilder.y
        val productParamsSource = flowBuilder.K as List<*>?
        flowParams.g = if (productParamsSource != null) zzai.u(productParamsSource) else zzai.v()

        // Launch of the billing flow
        val client = repository.billingClient
        val purchaseActivity = repository.activity
        // When client.d or its b is null, only code 12 is logged through g, and none of the checks
        // below run.
        if (client.d != null && client.d.b != null) {
            // If the client is not ready, it reports v_2.j through c with code 2 and launches
            // nothing.
            if (!client.a()) {
                val result = v_2.j
                client.g(t_2.a(2, 2, result))
                client.c(result)
                return
            }
            val purchaseSkuDetails = ArrayList<Any?>()
            purchaseSkuDetails.addAll(flowParams.h as ArrayList<*>)
            val purchaseProductParams = flowParams.g as zzai
            val skuIterator = purchaseSkuDetails.iterator()
            b_2.v(if (skuIterator.hasNext()) skuIterator.next() else null)
            val productIterator = purchaseProductParams.iterator()
            val firstProductParams = (if (productIterator.hasNext()) productIterator.next() else null) as e_2
            val firstProduct = firstProductParams.a
            val productId = firstProduct.c
            val productType = firstProduct.d
            // These support checks run in order and the first failure reports and stops: 9 for
            // subscriptions, 18 for extra params, 19 for multiple items, 20 for product details.
            if (productType.equals("subs") && !client.i) {
                h_2.f("BillingClient", "Current client doesn't support subscriptions.")
                val result = v_2.l
                client.g(t_2.a(9, 2, result))
                client.c(result)
            } else if ((flowParams.b != null || flowParams.c != null ||
                    (flowParams.f as i0.c_2).K != null || (flowParams.f as i0.c_2).x != 0 ||
                    flowParams.d || flowParams.e) && !client.k
            ) {
                h_2.f("BillingClient", "Current client doesn't support extra params for buy intent.")
                val result = v_2.f
                client.g(t_2.a(18, 2, result))
                client.c(result)
            } else if (purchaseSkuDetails.size > 1 && !client.o) {
                h_2.f("BillingClient", "Current client doesn't support multi-item purchases.")
                val result = v_2.m
                client.g(t_2.a(19, 2, result))
                client.c(result)
            } else if (!purchaseProductParams.isEmpty() && !client.p) {
                h_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                val result = v_2.o
                client.g(t_2.a(20, 2, result))
                client.c(result)
            } else {
                val future: Future<*>?
                val failureCode: Int
                // client.k selects the bundle request, which fails with code 78. Otherwise a plain
                // request by product id and type is sent, which fails with code 80.
                if (client.k) {
                    val supportsPendingPurchases = client.l
                    val supportsPendingSubscriptions = client.q
                    val pendingPurchasesParams = client.t
                    val pendingOneTimeEnabled = pendingPurchasesParams.a
                    val pendingSubscriptionsEnabled = pendingPurchasesParams.b
                    val alternativeBilling = client.u
                    val libraryVersion = client.b
                    // The library version is always sent. Every other key is added only when its
                    // value is set, non-empty or non-zero.
                    val bundle = Bundle()
                    bundle.putString("playBillingLibraryVersion", libraryVersion)
                    val subscriptionParams = flowParams.f as i0.c_2
                    if (subscriptionParams.x != 0) {
                        bundle.putInt("prorationMode", subscriptionParams.x)
                    }
                    if (!TextUtils.isEmpty(flowParams.a())) {
                        bundle.putString("accountId", flowParams.a())
                    }
                    if (!TextUtils.isEmpty(flowParams.c)) {
                        bundle.putString("obfuscatedProfileId", flowParams.c)
                    }
                    if (flowParams.e) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList(
                            "skusToReplace",
                            ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                        )
                    }
                    if (!TextUtils.isEmpty((flowParams.f as i0.c_2).y as String?)) {
                        bundle.putString("oldSkuPurchaseToken", (flowParams.f as i0.c_2).y as String?)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null)
                    }
                    if (!TextUtils.isEmpty((flowParams.f as i0.c_2).K as String?)) {
                        bundle.putString("originalExternalTransactionId", (flowParams.f as i0.c_2).K as String?)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null)
                    }
                    if (supportsPendingPurchases && pendingOneTimeEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true)
                    }
                    if (supportsPendingSubscriptions && pendingSubscriptionsEnabled) {
                        bundle.putBoolean("enablePendingPurchaseForSubscriptions", true)
                    }
                    if (alternativeBilling) {
                        bundle.putBoolean("enableAlternativeBilling", true)
                    }
                    if (!purchaseSkuDetails.isEmpty()) {
                        val skuDetailsTokens = ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        val skuDetailsIterator = purchaseSkuDetails.iterator()
                        if (skuDetailsIterator.hasNext()) {
                            b_2.v(skuDetailsIterator.next())
                            throw NullPointerException()
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (purchaseSkuDetails.size > 1) {
                            val additionalSkus = ArrayList<String>(purchaseSkuDetails.size - 1)
                            val additionalSkuTypes = ArrayList<String>(purchaseSkuDetails.size - 1)
                            if (1 < purchaseSkuDetails.size) {
                                b_2.v(purchaseSkuDetails[1])
                                throw NullPointerException()
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    } else {
                        // With n products the additional lists hold n−1 entries. For three
                        // products they hold the ids and types of the second and third, and the
                        // first goes in the request itself.
                        val additionalSkus = ArrayList<String>(purchaseProductParams.size - 1)
                        val additionalSkuTypes = ArrayList<String>(purchaseProductParams.size - 1)
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val serializedDocIds = ArrayList<String>()
                        var index = 0
                        while (index < purchaseProductParams.size) {
                            val params = purchaseProductParams[index] as e_2
                            val product = params.a
                            if (!product.f.isEmpty()) {
                                skuDetailsTokens.add(product.f)
                            }
                            // One offer token is added per product in order, so list positions
                            // line up with product positions.
                            offerIdTokens.add(params.b)
                            if (!TextUtils.isEmpty(product.g)) {
                                serializedDocIds.add(product.g)
                            }
                            if (index > 0) {
                                additionalSkus.add((purchaseProductParams[index] as e_2).a.c)
                                additionalSkuTypes.add((purchaseProductParams[index] as e_2).a.d)
                            }
                            index++
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (!serializedDocIds.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    }
                    // The product path always puts SKU_OFFER_ID_TOKEN_LIST, so a client without m
                    // fails here with code 21.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                        val result = v_2.n
                        client.g(t_2.a(21, 2, result))
                        client.c(result)
                        return
                    }
                    val hasSkuPackageName: Boolean
                    if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                        bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"))
                        hasSkuPackageName = true
                    } else {
                        hasSkuPackageName = false
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null)
                    }
                    // A PROXY_PACKAGE extra on the activity's intent is forwarded. An uninstalled
                    // package is sent as "package not found" and does not stop the flow.
                    val activityIntent = purchaseActivity.intent
                    if (activityIntent == null) {
                        h_2.f("BillingClient", "Activity's intent is null.")
                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                        bundle.putString("proxyPackage", proxyPackage)
                        try {
                            bundle.putString(
                                "proxyPackageVersion",
                                client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                            )
                        } catch (exception: PackageManager.NameNotFoundException) {
                            bundle.putString("proxyPackageVersion", "package not found")
                        }
                    }
                    // For example, a client with p set buying one product uses version 17. Version
                    // 15 needs n and a package name, 9 needs l, and everything else uses 6.
                    val requestVersion = if (client.p && !purchaseProductParams.isEmpty()) 17
                    else if (client.n && hasSkuPackageName) 15
                    else if (client.l) 9
                    else 6
                    // The task is given 5000 ms. The get below also waits at most 5000 ms.
                    future = client.f(
                        r_2(client, requestVersion, productId, productType, flowParams, bundle),
                        5000L, null, client.c
                    )
                    failureCode = 78
                } else {
                    future = client.f(q_2(client, productId, productType, 2), 5000L, null, client.c)
                    failureCode = 80
                }
                try {
                    // If no task was scheduled, code 25 is reported and nothing launches.
                    if (future == null) {
                        val result = v_2.j
                        client.g(t_2.a(25, 2, result))
                        client.c(result)
                        return
                    }
                    val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                    val responseCode = h_2.a("BillingClient", response)
                    val debugMessage = h_2.c("BillingClient", response)
                    if (responseCode != 0) {
                        h_2.f("BillingClient", "Unable to buy item, Error response code: $responseCode")
                        val result = v_2.a(debugMessage, responseCode)
                        // Code 23 marks a bundle with a non-zero response. With no bundle at all,
                        // the path's 78 or 80 is logged.
                        client.g(t_2.a(if (response != null) 23 else failureCode, 2, result))
                        client.c(result)
                        return
                    }
                    // The buy intent from the response is handed to ProxyBillingActivity. The
                    // purchase outcome is not reported from this method.
                    val intent = Intent(purchaseActivity, ProxyBillingActivity::class.java)
                    intent.putExtra("BUY_INTENT", response!!.getParcelable<PendingIntent>("BUY_INTENT"))
                    purchaseActivity.startActivity(intent)
                } catch (exception: Exception) {
                    // A timeout or cancellation reports code 4, and any other exception reports
                    // code 5.
                    if (exception is TimeoutException || exception is CancellationException) {
                        h_2.g(
                            "BillingClient",
                            "Time out while launching billing flow. Try to reconnect", exception
                        )
                        val result = v_2.k
                        client.g(t_2.a(4, 2, result))
                        client.c(result)
                    } else {
                        h_2.g(
                            "BillingClient",
                            "Exception while launching billing flow. Try to reconnect", exception
                        )
                        val result = v_2.j
                        client.g(t_2.a(5, 2, result))
                        client.c(result)
                    }
                }
            }
        } else {
            client.g(t_2.a(12, 2, v_2.q))
        }
    }
}
