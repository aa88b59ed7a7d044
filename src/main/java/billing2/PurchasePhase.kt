/*
 * Links one billing period to the price charged during it.
 */
package billing2

data class PurchasePhase(val period: Period, val price: Price)
