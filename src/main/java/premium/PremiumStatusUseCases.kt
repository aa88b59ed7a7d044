/*
 * Two views of one nullable StateFlow: the raw flow for observers, and a snapshot check in which
 * unknown counts as not premium.
 */
package premium

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The premium status as a flow; null while it is not known. */
class CheckNotificationsPermissionUseCase(private val status: StateFlow<Boolean?>) {
    operator fun invoke(): Flow<Boolean?> = status
}

/** True only when the premium status is known to be paid. */
class CheckPremiumStatusUseCase(private val status: StateFlow<Boolean?>) {
    operator fun invoke(): Boolean = status.value == true
}
