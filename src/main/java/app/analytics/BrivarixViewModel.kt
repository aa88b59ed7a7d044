/*
 * Loads motivators off the main thread once, when the view model is created, and publishes only as
 * many as the content service reports unlocked.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.base.ContentService
import brivarix.BrivarixJsonLoader
import ku.Motivator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brivarix.BrivarixSource

class BrivarixViewModel(private val provider: BrivarixSource,
                          private val contentService: ContentService) : ViewModel() {

    val items = MutableLiveData<List<Motivator>>()

    init {
        viewModelScope.launch {
            val unlockedItemsCount = contentService.unlockedItemCount
            val source = withContext(Dispatchers.IO) { provider.loadBrivarix() } as List<Motivator>
            // For example, 10 loaded and 3 unlocked publishes the first 3, a count above the size
            // publishes all, and 0 publishes an empty list.
            items.value = source.take(unlockedItemsCount)
        }
    }

    /**
     * Assumes the provider is a BrivarixJsonLoader.
     */
    override fun onCleared() {
        (provider as BrivarixJsonLoader).clear()
    }
}
