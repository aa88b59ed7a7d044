package hsdp

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Waits up to [timeoutMs] for the purchase status to be known; false when it stays unknown. */
suspend fun awaitLoaded(purchaseStatus: StateFlow<Boolean?>, timeoutMs: Long): Boolean =
    withTimeoutOrNull(timeoutMs) { purchaseStatus.filterNotNull().first() } != null
