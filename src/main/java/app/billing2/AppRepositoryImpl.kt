/*
 * Serves the purchase manager's premium value, read once at construction, as the repository's
 * premium state.
 */
package app.billing2

import app.billing.PurchaseManager
import app.repository.AppRepository

internal class AppRepositoryImpl(
    override val billingManager: PurchaseManager
) : AppRepository, BillingHost {

    private val state = billingManager
        .premium

    override val premiumState get() = state

}
