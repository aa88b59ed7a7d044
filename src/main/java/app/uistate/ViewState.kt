/*
 * Sealed UI state: Showing carries a loading flag, the product list and an optional selection.
 */
package app.uistate

import app.settings2.UiState
import billing2.Product

sealed class ViewState : UiState {
    data class Showing(val isLoading: Boolean, val products: List<Product>, val selectedProduct: Product?) : ViewState()
}
