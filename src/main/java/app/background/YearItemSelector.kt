/*
 * Builds the view state for the product screen from billing products, preselecting the yearly
 * subscription unless this is a restore.
 */
package app.background

import app.uistate.Empty
import app.uistate.ViewState
import billing2.Product
import billing2.pickSubscriptionProducts

internal class YearItemSelector {

  suspend operator fun invoke(items: List<Product>, isRestore: Boolean?): ViewState {
    val products = items.pickSubscriptionProducts()
    val yearlyProduct = products.filterIsInstance<Product.SubscriptionProduct>().find { it.planId == "year" }
    // Only true yields Empty; a null or false isRestore shows the products.
    return if (isRestore == true) {
      Empty
    } else {
      ViewState.Showing(
        isLoading = false,
        products = products,
        selectedProduct = yearlyProduct,
      )
    }
  }
}
