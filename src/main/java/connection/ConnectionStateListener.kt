/*
 * Bridges the billing client's connection callbacks to a suspended coroutine. Both callbacks
 * resume only while the continuation is active, so a disconnect after setup has finished, or any
 * callback after cancellation, cannot resume it a second time, which would throw.
 */
package connection

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Ends one billing connection attempt: true when the store answered OK, false otherwise or when
 * the service disconnects before answering.
 */
class ConnectionStateListener(private val continuation: CancellableContinuation<Boolean>) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (continuation.isActive) continuation.resume(result.responseCode == BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        if (continuation.isActive) continuation.resume(false)
    }
}
