package app.billing2

import app.billing.PurchaseManager
import repository.AppRepository

internal class AppRepositoryImpl(
    private val billingManager: PurchaseManager
) : AppRepository, BillingHost {

    /**
     * Reads the manager's premium property once, when this is constructed.
     */
    private val state = billingManager
        .premium

}
