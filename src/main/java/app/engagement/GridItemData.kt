/*
 * Collects the rules provider's data from construction onward and posts each emitted list,
 * truncated to the unlocked item count, to items.
 */
package app.engagement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rules.RulesProvider
import app.rules.RulesProviderImpl
import app.model.base.ContentService
import kotlinx.coroutines.launch

class GridItemData(
    private val provider: RulesProvider,
    private val contentService: ContentService
) : ViewModel() {
    
    val items: MutableLiveData<List<*>> = MutableLiveData()

    init {
        viewModelScope.launch {
            fetchData()
        }
    }

    private suspend fun fetchData() {
        val data = provider.getData()
        // postValue allows posting off the main thread; take keeps short lists whole, so take(5)
        // on three items posts all three.
        data.collect { data ->
            items.postValue(data.take(contentService.unlockedItemCount))
        }
    }
    
    /**
     * The provider must be a RulesProviderImpl for this cast to succeed.
     */
    override fun onCleared() {
        (provider as RulesProviderImpl).onCleared()
    }
}
