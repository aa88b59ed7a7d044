/*
 * Pairs a recommendation with an optional outcome and dismissal time, both null by default.
 */
package app.recommendation

internal data class PromoHistory(
    val recommendation: RecommendationType,
    val recordedOutcome: String? = null,
    val dismissedAtMillis: Long? = null
)
