/*
 * Calls refreshPurchases up to three times, doubling the pause after each failure, and logs once
 * all attempts fail.
 */
package app.billing

import timber.log.Timber
import kotlin.time.times
import kotlinx.coroutines.delay

/**
 * Retries [refreshPurchases] with exponential backoff, up to 3 attempts.
 */
internal suspend fun PurchaseManager.refreshWithRetry() {
    val maxAttempts = 3
    repeat(maxAttempts) { attempt ->
        if (refreshPurchases()) return
        if (attempt < maxAttempts - 1) {
            // This waits 1× and then 2× the base delay, with no wait after the third attempt.
            delay((1 shl attempt) * PurchaseManager.RETRY_BASE_DELAY)
        }
    }
    Timber.i("Billing refresh gave up after $maxAttempts attempts")
}
