package app.billing

import billing2.Product.PurchaseHistoryProduct

/**
 * Reads the entitlements from the purchase history, or null when the client is not connected.
 */
internal suspend fun PurchaseManager.queryPurchaseHistory2(): List<PurchaseHistoryProduct>? {
    // Null here means no connection, not an empty history.
    if (!awaitConnection()) return null
    return queryPurchaseHistory()
}
