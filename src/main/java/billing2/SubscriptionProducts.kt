/*
 * Picks at most three offers to show: the first monthly plan, the first yearly plan and the fixed
 * premium one-time product.
 */
package billing2

import billing2.Product.InAppProduct
import billing2.Product.SubscriptionProduct

fun List<Product?>.pickSubscriptionProducts(): List<Product> {
    val subscriptionProducts = filterIsInstance<SubscriptionProduct>()
    // listOfNotNull drops any pick that is missing and keeps the order month, year, premium.
    return listOfNotNull(
        subscriptionProducts.firstOrNull { it.planId == "month" },
        subscriptionProducts.firstOrNull { it.planId == "year" },
        filterIsInstance<InAppProduct>()
            .firstOrNull { it.productId == "com.ralvilin.example.ralvilin.premium" }
    )
}
