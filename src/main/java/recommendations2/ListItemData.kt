/*
 * Turns the provider's recommendation stream into LiveData. Collection starts at construction in
 * viewModelScope and is cancelled on clearing, when the provider is also released.
 */
package recommendations2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import provider.RecommendationsProvider
import provider.RecommendationsProviderImpl

class ListItemData(private val recommendationsProvider: RecommendationsProvider) : ViewModel() {

    val items = MutableLiveData<List<Any>>()

    init {
        viewModelScope.launch {
            recommendationsProvider.getRecommendations().collect {
                items.value = it
            }
        }
    }

    /**
     * Requires the concrete provider implementation; any other provider type makes this cast
     * throw.
     */
    override fun onCleared() {
        (recommendationsProvider as RecommendationsProviderImpl).release()
    }
}
