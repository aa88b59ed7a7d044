package app.billing

import android.app.Activity
import android.content.Context
import logging.ErrorLogger
import billing.BillingProductIds
import billing.PricingPhaseMapper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import connection.ConnectionStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import app.home.PurchaseUpdateListener
import billing2.Product
import java.util.LinkedHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Wrapper around the Google Play Billing client: connects to the service, queries products and purchases,
 * and tracks whether the user has premium access.
 */
public class PurchaseManager(context: Context) {
    /**
     * SupervisorJob keeps one failed child coroutine, such as a connection attempt or an init job,
     * from cancelling the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // Play Billing 7 has no automatic reconnection: awaitConnection reconnects on demand.
    internal val billingClient = BillingClient
        .newBuilder(context)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .setListener(PurchaseUpdateListener(this))
        .build()
    /**
     * Starts as null, meaning "unknown", and stays null until updatePremiumStatus gets two
     * successful purchase reads or finds an owned premium product.
     */
    private val _premium = MutableStateFlow<Boolean?>(value = null)
    public val premium: StateFlow<Boolean?> = _premium.asStateFlow()
    private val _purchases = MutableStateFlow<List<Purchase>?>(value = emptyList())
    public val purchases: StateFlow<List<Purchase>?> = _purchases.asStateFlow()
    /** The user's one-time entitlements: purchase history and what is owned now. */
    internal val _purchasesFlow = MutableStateFlow<List<Product>>(value = emptyList())
    /**
     * Cache of store details by product id, filled by queryProductDetails. launchPurchase reads
     * from it, so a product can only be bought after its details have been queried.
     */
    private val inAppDetails = LinkedHashMap<String, ProductDetails>()
    private val subscriptionDetails = LinkedHashMap<String, ProductDetails>()
    /**
     * Held while updatePremiumStatus decides and writes the premium value, so concurrent updates
     * are applied one at a time.
     */
    private val inAppMutex = Mutex()
    /**
     * awaitConnection holds this while it checks or replaces connectJob, so at most one connection
     * attempt is started at a time.
     */
    private val subscriptionMutex = Mutex()
    /** The resumed activity, kept by app.lifecycle.ActivityTracker; null between activities. */
    var currentActivity: Activity? = null
    /**
     * Written only inside synchronized(lock) in initConnection, which starts a new job only when
     * there is none or the previous one is no longer active.
     */
    private var initJob: Job? = null
    /**
     * The shared connection attempt. While it is running, every caller of awaitConnection awaits
     * this same Deferred; once it has completed, the next caller starts a new attempt.
     */
    private var connectJob: Deferred<Boolean>? = null
    private val lock = Any()
    internal val TAG = "PurchaseManager"

    /**
     * Construction starts connecting right away and reads purchases, so the premium status begins
     * filling in before any screen asks for it.
     */
    init {
        initConnection()
    }

    // region connection and init

    internal suspend fun awaitConnection(): Boolean {
        if (billingClient.isReady) return true
        val connection = subscriptionMutex.withLock {
            // Checked again under the lock because another caller may have finished connecting
            // while this one waited. The non-local return leaves withLock and releases the mutex.
            if (billingClient.isReady) return true
            val currentJob = connectJob
            return@withLock when {
                currentJob == null || currentJob.isCompleted -> {
                    if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
                        return false
                    }

                    // The attempt's result comes from whatever resumes the continuation passed to
                    // ConnectionStateListener; if nothing does within 10,000 ms, withTimeoutOrNull
                    // gives null, which becomes false.
                    scope.async {
                        withTimeoutOrNull(10_000L) {
                            suspendCancellableCoroutine<Boolean> { continuation ->
                                billingClient.startConnection(ConnectionStateListener(continuation))
                            }
                        } ?: false
                    }.also { newConnectJob ->
                        connectJob = newConnectJob
                    }
                }

                else -> currentJob
            }
        }
        // Wait for the connection outside the lock so that other callers can share the same attempt.
        return connection.await()
    }

    /**
     * Calling this repeatedly while an init job is still active does nothing, so activity switches
     * do not pile up parallel reconnects and purchase reads.
     */
    private fun initConnection() = synchronized(lock) {
        val currentJob = initJob
        if (currentJob == null || !currentJob.isActive) {
            initJob = scope.launch {
                // If the connection fails, no query runs and the premium value keeps its previous
                // state (null at startup).
                if (awaitConnection()) {
                    // The two arguments are evaluated in order, so the in-app read finishes before
                    // the subscription read starts.
                    updatePremiumStatus(
                        queryPurchases(BillingClient.ProductType.INAPP),
                        queryPurchases(BillingClient.ProductType.SUBS),
                    )
                }
            }
        }
    }

    /** A new activity came to the front: read the purchases again. */
    fun onActivityAttached() = initConnection()

    // endregion
    // region billing core

    internal suspend fun queryPurchases(productType: String): List<Purchase>? {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        val result = billingClient.queryPurchasesAsync(params)
        // Null here means "read failed", as opposed to an empty list, which means "nothing owned".
        // updatePremiumStatus depends on that difference.
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            ErrorLogger.info("queryPurchases($productType) failed: ${result.billingResult.debugMessage}")
            return null
        }

        return result.purchasesList
    }

    public suspend fun queryProductDetails(
        productType: String,
        productIds: List<String>,
        details: LinkedHashMap<String, ProductDetails>,
        logLabel: String,
    ): List<ProductDetails>? {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map { productId ->
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
            })
            .build()
        val result = billingClient.queryProductDetails(params)
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            ErrorLogger.info("$logLabel failed: ${result.billingResult.debugMessage}")
            return null
        }

        // Each returned detail overwrites the cached entry with the same id. Ids the store did not
        // return keep whatever was cached before, and a failed query leaves the cache untouched.
        return result.productDetailsList.orEmpty().onEach { ProductDetails ->
            details[ProductDetails.productId] = ProductDetails
        }
    }

    internal suspend fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = billingClient.acknowledgePurchase(params)
        // A failure is only logged; callers are not told, and the purchase stays unacknowledged.
        if (result.responseCode != BillingResponseCode.OK) {
            ErrorLogger.info("acknowledgePurchase failed: ${result.debugMessage}")
        }
    }

    internal suspend fun updatePremiumStatus(
        onetimeProductPurchases: List<Purchase>?,
        subscriptionPurchases: List<Purchase>?,
    ) {
        // A null list means the read failed, so rented or subscribed stays null rather than false;
        // updatePremiumStatus relies on that to tell "not owned" from "unknown".
        // The one-time premium is the premium id of the in-app list (the other one is the book).
        val rented = onetimeProductPurchases?.purchasedProductIds()?.contains(BillingProductIds.inAppProductIds[1])
        // True when any purchased product id is one of the subscription ids, false when none is,
        // and null when the read failed.
        val subscribed = subscriptionPurchases?.purchasedProductIds()?.any { productId ->
            productId in BillingProductIds.subscriptionProductIds
        }
        inAppMutex.withLock {
            // Example: rented = null and subscribed = true gives true. rented = false and
            // subscribed = false gives false. rented = false with a failed subscription read falls
            // through to the else branch, so the old value stays.
            when {
                (rented == true) || (subscribed == true) -> _premium.value = true

                onetimeProductPurchases != null && subscriptionPurchases != null -> _premium.value = false

                else -> ErrorLogger.info("Incomplete purchase reads, keeping the previous premium status")
            }
        }
    }

    /**
     * Pending and other non-PURCHASED states are dropped. A purchase that covers several products
     * adds each of their ids.
     */
    private fun List<Purchase>.purchasedProductIds(): MutableList<String> {
        return filter { Purchase -> Purchase.purchaseState == PurchaseState.PURCHASED }
            .flatMapTo(mutableListOf()) { Purchase -> Purchase.products }
    }

    // endregion
    // region product queries

    internal suspend fun queryInAppProducts() = queryProductDetails(
        productType = BillingClient.ProductType.INAPP,
        productIds = BillingProductIds.inAppProductIds,
        details = inAppDetails,
        logLabel = "queryInAppProducts",
    )?.mapNotNull { ProductDetails ->
        ProductDetails.oneTimePurchaseOfferDetails?.let { pricing ->
            Product.InAppProduct(
                productId = ProductDetails.productId,
                title = ProductDetails.title,
                description = ProductDetails.description,
                formatterPrice = pricing.formattedPrice,
            )
        }
    }

    /**
     * Builds one SubscriptionProduct for each base plan of each product, rather than one for each
     * offer. The offer shown for a plan is the one picked by cheapestOffer. Returns null when the
     * details query fails.
     */
    internal suspend fun querySubscriptionProducts() = queryProductDetails(
        productType = BillingClient.ProductType.SUBS,
        productIds = BillingProductIds.subscriptionProductIds,
        details = subscriptionDetails,
        logLabel = "querySubscriptionProducts",
    )?.flatMap { ProductDetails ->
        ProductDetails.subscriptionOfferDetails.orEmpty().groupBy { it.basePlanId }.mapNotNull { (_, offers) ->
            offers.cheapestOffer()?.let { offer ->
                Product.SubscriptionProduct(
                    productId = ProductDetails.productId,
                    title = ProductDetails.title,
                    description = ProductDetails.description,
                    offerToken = offer.offerToken,
                    planId = offer.basePlanId,
                    purchasePhases = PricingPhaseMapper.mapPricingPhases(offer.pricingPhases.pricingPhaseList),
                )
            }
        }
    }

    /**
     * Each offer is ranked by its lowest single phase price. For example, a free-trial offer with
     * phases of 0 and 4,990,000 micros beats a base offer with one phase of 4,990,000 micros. An
     * offer with no phases ranks as Long.MAX_VALUE, and a tie keeps the first offer.
     */
    private fun List<ProductDetails.SubscriptionOfferDetails>.cheapestOffer(): ProductDetails.SubscriptionOfferDetails? {
        // Return the offer with the smallest single pricing phase.
        return this@cheapestOffer.minByOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.minOfOrNull { pricingPhase ->
                pricingPhase.priceAmountMicros
            } ?: Long.MAX_VALUE
        }
    }

    /**
     * Opens the store's purchase sheet for [product] over the resumed activity; false when there
     * is no activity or the product's store details were not loaded. The result arrives through
     * PurchaseUpdateListener.
     */
    fun launchPurchase(product: Product): Boolean {
        // Only a subscription product selects the subscription cache and passes its offer token;
        // every other Product type is looked up in the in-app cache with no token.
        val activity = currentActivity ?: return false
        val subscription = product as? Product.SubscriptionProduct
        val details = (if (subscription != null) subscriptionDetails else inAppDetails)[product.productId] ?: return false
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            .apply { subscription?.let { setOfferToken(it.offerToken) } }
            .build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        // True only means the store sheet was launched. Whether the purchase succeeded is reported
        // later through the listener set on billingClient.
        return billingClient.launchBillingFlow(activity, params).responseCode == BillingResponseCode.OK
    }

    /** The one-time products the user owns now; null when the store read failed. */
    internal suspend fun fetchInAppProducts(): List<Product.CurrentPurchaseProduct>? =
        queryPurchases2(BillingClient.ProductType.INAPP)?.filter { it.purchaseState == PurchaseState.PURCHASED }
            ?.flatMap { purchase -> purchase.products.map { Product.CurrentPurchaseProduct(it, purchase.purchaseToken) } }

    /** The one-time products in the store's purchase history; null when the store read failed. */
    internal suspend fun queryPurchaseHistory(): List<Product.PurchaseHistoryProduct>? {
        // Only the in-app history is read; the subscription history is never queried here.
        val params = QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        val result = billingClient.queryPurchaseHistory(params)
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            ErrorLogger.info("queryPurchaseHistory failed: ${result.billingResult.debugMessage}")
            return null
        }
        // Produces one entry per product of each history record, and each entry keeps that
        // record's token and purchase time.
        return result.purchaseHistoryRecordList.orEmpty().flatMap { record ->
            record.products.map { Product.PurchaseHistoryProduct(it, record.purchaseToken, record.purchaseTime) }
        }
    }

    // endregion

    public companion object {
        private val CONNECT_TIMEOUT: Duration = 2.seconds
        /** First wait between billing refresh attempts; it doubles each time. */
        internal val RETRY_BASE_DELAY: Duration = 1.seconds
    }
}
