/*
 * Turns the callback-based queryPurchasesAsync into a suspending call for a single product type.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * This does not wait for a connection itself, so callers such as queryPurchases2 call
 * awaitConnection first. Any non-OK response yields null, which lets callers tell a failed query
 * from an empty list.
 */
internal suspend fun PurchaseManager.queryPurchases(
    @BillingClient.ProductType productType: String,
): List<Purchase>? = suspendCancellableCoroutine { cont ->
    billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build(),
    ) { result, purchases ->
        cont.resume(purchases.takeIf { result.responseCode == BillingResponseCode.OK })
    }
}
