/*
 * Sealed selection state; SelectProduct holds the chosen Product, which is never null.
 */
package app.uistate

import billing2.Product

sealed class SelectionState {
    data class SelectProduct(val selectedProduct: Product) : SelectionState()
}
