/*
 * Models store products as a sealed hierarchy that shares a productId. The subclasses are one-time
 * in-app products, subscriptions built from purchase phases, and history or owned records that
 * carry a purchase token with an empty title and description. Subscriptions take their displayed
 * price and monthly or yearly flags from the first phase.
 */
package billing2

sealed class Product(val productId: String, title: String, description: String) {

    class InAppProduct(
        productId: String, title: String, description: String, val formatterPrice: String
    ) : Product(productId, title, description)

    class SubscriptionProduct(
        productId: String,
        title: String,
        description: String,
        val offerToken: String,
        val planId: String,
        val purchasePhases: List<PurchasePhase>
    ) : Product(productId, title, description) {

        val yearly: Boolean
        val monthly: Boolean
        val formattedPrice: String?

        init {
            // first() throws on an empty phase list, so every subscription needs at least one
            // phase.
            val purchasePhase = purchasePhases.first()
            formattedPrice = purchasePhase.price.formatterPrice
            val period = purchasePhase.period
            val granularity = period.granularity
            val count = period.value
            // Only a count of exactly 1 qualifies, so Period(3, MONTH) leaves both flags false.
            monthly = count == 1 && granularity == ExerciseLabelType.MONTH
            yearly = count == 1 && granularity == ExerciseLabelType.YEAR
        }
    }

    /** A one-time product the store's purchase history holds for the user. */
    class PurchaseHistoryProduct(productId: String, val purchaseToken: String, val purchaseTime: Long) :
        Product(productId, "", "")

    /** A one-time product the user owns now. */
    class CurrentPurchaseProduct(productId: String, val purchaseToken: String) : Product(productId, "", "")
}
