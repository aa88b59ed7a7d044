/*
 * Sends an acknowledgement for a purchased, not-yet-acknowledged item and logs a warning if the
 * billing client reports a failure.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase

/**
 * Acknowledges a purchased item that has not been acknowledged yet.
 */
internal suspend fun PurchaseManager.acknowledgePurchase(
    purchase: Purchase,
) {
    // Purchases that are already acknowledged or not in the PURCHASED state are skipped, so
    // repeated calls send nothing.
    if (purchase.isAcknowledged || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
        return
    }

    val params = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchase.purchaseToken)
        .build()

    // The callback is not awaited, so this function returns before the result arrives.
    billingClient.acknowledgePurchase(params) { result ->
        if (result.responseCode != BillingResponseCode.OK) {
            Log.w(TAG, "Purchase acknowledgement failed: ${result.debugMessage}")
        }
    }
}
