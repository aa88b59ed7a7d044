/*
 * Lets holders expose their PurchaseManager through a single read-only property.
 */
package app.billing2

import app.billing.PurchaseManager

/**
 * Holds the app's Play Billing manager (read by app.lifecycle.ActivityTracker).
 */
interface BillingHost {
    val billingManager: PurchaseManager
}
