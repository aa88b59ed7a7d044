/*
 * Waits for a billing connection, then suspends until the billing client reports its billing
 * config.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun PurchaseManager.fetchBillingConfig(): BillingConfig? {
    // A null result covers both a failed connection and a non-OK response, so callers cannot tell
    // these two apart.
    if (!awaitConnection()) return null
    // The config is kept only when the response code is OK, so a config delivered alongside an
    // error code still yields null.
    return suspendCancellableCoroutine { cont ->
        billingClient.getBillingConfigAsync(
            GetBillingConfigParams.newBuilder().build(),
        ) { result: BillingResult, config: BillingConfig? ->
            cont.resume(config.takeIf { result.responseCode == BillingResponseCode.OK })
        }
    }
}
