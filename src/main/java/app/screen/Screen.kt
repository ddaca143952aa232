/*
 * The constructor starts two independent paths. A coroutine in the given scope copies each premium
 * value into purchaseState. The billing connection, once set up, refreshes the owned purchases and
 * then asks for the details of PRODUCT_ID as an in-app product, which end up in
 * purchaseVerifier.productDetails.
 */
package app.screen

import app.billing.PurchaseVerifier
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import n5.b_2
import n5.e_2
import settings.SettingsStore

/**
 * The remove-ads purchase: connects the billing client, then restores the purchases and loads the
 * product's details. [purchaseState] is null until the saved premium flag is read, then whether
 * remove-ads is owned.
 */
class Screen(
    @JvmField val purchaseVerifier: PurchaseVerifier,
    settings: SettingsStore,
    scope: CoroutineScope,
) {
    @JvmField
    val purchaseState = MutableStateFlow<Boolean?>(null)

    init {
        // This runs for as long as scope does, and purchaseState stays null until the first value
        // arrives.
        scope.launch { settings.premium.collect { purchaseState.value = it } }
        val client = purchaseVerifier.billingClient
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: e_2) {
                // Any other setup result ends here quietly: nothing is queried and nothing here
                // retries.
                if (billingResult.a != b_2.BillingResponseCode.OK) return
                // Purchases are refreshed before the details request, and neither waits for the
                // other's answer.
                purchaseVerifier.queryPurchases()
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUCT_ID)
                    .setProductType(b_2.ProductType.INAPP)
                    .build()
                val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                client.queryProductDetailsAsync(params) { result, details ->
                    if (result.a == b_2.BillingResponseCode.OK) {
                        // An empty details list stores null, while a failed query leaves the
                        // earlier value in place.
                        purchaseVerifier.productDetails.value = details.firstOrNull()
                    }
                }
            }
        })
    }

    companion object {
        const val PRODUCT_ID = "com.drabetor.simpledrumkit.removeads"
    }
}
