package app.billing

import billing2.Product.CurrentPurchaseProduct
import billing2.Product.PurchaseHistoryProduct
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Request an update of the current user's purchase records.
 *
 * Entitlements whose query failed keep their previously cached values, and
 * purchased items that are not acknowledged yet get acknowledged.
 *
 * @return A boolean indicating whether or not the refresh was successful
 */
internal suspend fun PurchaseManager.refreshPurchases(): Boolean = coroutineScope {
    // Connecting once up front means the four queries below do not each fail on their own.
    if (!awaitConnection()) return@coroutineScope false

    val inAppPurchasesDeferred = async { queryPurchases2(BillingClient.ProductType.INAPP) }
    val subsPurchasesDeferred = async { queryPurchases2(BillingClient.ProductType.SUBS) }
    val inAppHistoryDeferred = async { queryPurchaseHistory2() }
    // Despite the name, this fetches in-app products; its result fills the CurrentPurchaseProduct
    // half of the cache.
    val subsHistoryDeferred = async { fetchInAppProducts() }

    val inAppPurchases = inAppPurchasesDeferred.await()
    val subsPurchases = subsPurchasesDeferred.await()
    val inAppHistory = inAppHistoryDeferred.await()
    val subsHistory = subsHistoryDeferred.await()

    // A null result keeps that half of the cache, e.g. failed history plus fresh current list
    // keeps old history entries with new current ones.
    val currentEntitlements = _purchasesFlow.value
    val history = inAppHistory
        ?: currentEntitlements.filterIsInstance<PurchaseHistoryProduct>()
    val current = subsHistory
        ?: currentEntitlements.filterIsInstance<CurrentPurchaseProduct>()
    _purchasesFlow.value = history + current

    // Called even when a query failed, so it receives a null list.
    updatePremiumStatus(inAppPurchases, subsPurchases)

    (inAppPurchases.orEmpty() + subsPurchases.orEmpty())
        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
        .distinctBy { it.purchaseToken }
        .forEach { purchase ->
            // Acknowledge the purchase.
            launch { acknowledgePurchase(purchase) }
        }

    // True only when all four queries succeeded; the cache is updated either way.
    return@coroutineScope inAppPurchases != null
        && subsPurchases != null
        && inAppHistory != null
        && subsHistory != null
}
