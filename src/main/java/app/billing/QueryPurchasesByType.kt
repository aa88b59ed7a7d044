/*
 * Waits for the connection, returning null on failure, then delegates to queryPurchases.
 */
package app.billing

import com.android.billingclient.api.Purchase

internal suspend fun PurchaseManager.queryPurchases2(productType: String): List<Purchase>? {
    if (!awaitConnection()) return null
    return queryPurchases(productType)
}
