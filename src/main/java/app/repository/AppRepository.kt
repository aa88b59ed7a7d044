/*
 * Exposes premium status as a StateFlow where null means unknown; isPremium treats unknown like
 * false, so a gate on it stays closed until the flow holds true.
 */
package app.repository

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user has premium, as the store last answered: null until it has answered.
 */
interface AppRepository {
    val premiumState: StateFlow<Boolean?>

    /** True only when the store has confirmed a premium purchase. */
    fun isPremium(): Boolean = premiumState.value == true
}
