/*
 * On creation, a coroutine waits for the billing connection, queries subscription and one-time
 * products, and turns them into the screen state through YearItemSelector. Intents then either
 * change the selected product or launch the purchase for it. Both are ignored unless the state is
 * Showing.
 */
package app.background

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseManager
import app.premium.Intent
import app.repository.AppRepository
import app.uistate.ViewState
import billing2.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The paywall: loads the store's products (none when the store is unavailable), keeps the picked
 * one, and opens the store's purchase sheet for it. Premium comes only from the store's answer.
 */
class PremiumViewModel(
    private val purchaseManager: PurchaseManager,
    repository: AppRepository,
) : ViewModel() {
    /**
     * Starts as Showing with no products and no selection, so Buy does nothing before a product is
     * picked.
     */
    private val _state = MutableStateFlow<ViewState>(ViewState.Showing(true, emptyList(), null))
    val state: StateFlow<ViewState> = _state
    val premium: StateFlow<Boolean?> = repository.premiumState

    init {
        viewModelScope.launch {
            val products: List<Product> = if (purchaseManager.awaitConnection()) {
                // A null answer from either query counts as empty, so one failed query still shows
                // the other's products.
                purchaseManager.querySubscriptionProducts().orEmpty() + purchaseManager.queryInAppProducts().orEmpty()
            } else {
                // The selector still runs on this empty list.
                emptyList()
            }
            // The selector's result replaces the whole state, dropping any selection made before
            // the query finished.
            _state.value = YearItemSelector()(products, false)
        }
    }

    fun onHandleIntent(intent: Intent) {
        val current = _state.value as? ViewState.Showing ?: return
        when (intent) {
            is Intent.SelectProduct -> _state.value = current.copy(selectedProduct = intent.product)
            Intent.Buy -> current.selectedProduct?.let(purchaseManager::launchPurchase)
        }
    }
}
