package app.premium

import billing2.Product

/**
 * What the user does on the paywall: picks a product, or buys the picked one.
 */
sealed class Intent {
    data class SelectProduct(val product: Product) : Intent()

    data object Buy : Intent()
}
