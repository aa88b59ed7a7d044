/*
 * Exposes untyped LiveData holders for screen state and, in the nested UnlockedItems, picks
 * today's visible items from stored unlock preferences. Creation starts loadMaterials, and
 * clearing releases both JSON loaders and drops the callbacks. UnlockedItems does all its work in
 * its constructor, reading and possibly advancing the stored unlock time and count.
 */
package app.brivarix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.concurrent.TimeUnit

import app.preferences.MaterialsInformationService
import premium.GetPremiumStatusUseCase
import rulesofsuccess.RulesOfSuccessJsonLoader
import app.model.base.Marker
import app.model.base.UnlockPreferences
import brivarix.BrivarixJsonLoader
import brivarix.BrivarixSource
import rulesofsuccess.RulesOfSuccessSource

class BrivarixViewModel(
    val premiumStatusUseCase: GetPremiumStatusUseCase,
    val materialsInformationService: MaterialsInformationService,
    val brivarixProvider: BrivarixSource,
    val brivarixUnlockService: Marker,
    val rulesOfSuccessProvider: RulesOfSuccessSource,
    val rulesOfSuccessUnlockService: Marker,
    var brivarixCallback: (() -> Unit)?,
    var rulesCallback: (() -> Unit)?,
    var unlockCallback: (() -> Unit)?,
) : ViewModel() {
    val brivarixState = MutableLiveData<Any?>()
    val rulesState = MutableLiveData<Any?>()
    val brivarixUnlockState = MutableLiveData<Any?>()
    val rulesUnlockState = MutableLiveData<Any?>()
    val premiumState = MutableLiveData<Any?>()
    val materialsState = MutableLiveData<Any?>()
    val unlockState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Any?>()

    init {
        // Launched in viewModelScope, so the load is cancelled once the view model is cleared.
        viewModelScope.launch { loadMaterials() }
    }

    /**
     * Both casts require the JSON loader types; any other source implementation makes this throw
     * ClassCastException.
     */
    override fun onCleared() {
        (brivarixProvider as BrivarixJsonLoader).clear()
        (rulesOfSuccessProvider as RulesOfSuccessJsonLoader).clear()
        // Nulling the callbacks releases whatever they capture after the view model is gone.
        brivarixCallback = null
        rulesCallback = null
        unlockCallback = null
    }

    /**
     * Picks the items shown today. Unlocks up to [itemsPerUnlock] more items once a day;
     * once every item is unlocked, shows a window of items that rotates daily.
     */
    internal class UnlockedItems(
        allItems: List<Any>,
        itemsUnlockService: Marker,
        basicUnlockCount: Int,
    ) {
        val totalCount: Int = allItems.size
        private val items = allItems

        val visibleItems: List<Any>
        val unlockedCount: Int
        var justUnlocked = false

        init {
            // The Marker must be an UnlockPreferences at runtime, since the unlock time and count
            // are read and written through it.
            val unlockService = itemsUnlockService as UnlockPreferences
            val today = Calendar.getInstance().timeInMillis
            val lastUnlockTime = unlockService.unlockTimeMillis
            val elapsed = today - lastUnlockTime
            var count = basicUnlockCount

            val total = items.size
            if (unlockService.unlockedItemCount >= total) {
                // toDays truncates, so this means under 24 hours since the last unlock, not the
                // same calendar day; with count 3 and 7 unlocked, indices 4 to 6 show.
                if (TimeUnit.MILLISECONDS.toDays(elapsed) == 0L) {
                    visibleItems = items.take(unlockService.unlockedItemCount).takeLast(count)
                } else if (total == 0) {
                    visibleItems = emptyList()
                } else {
                    // Rotate through all items by the number of days since a fixed date
                    val startDate = Calendar.getInstance().apply { set(1996, 6, 20) }.timeInMillis
                    val days = TimeUnit.MILLISECONDS.toDays(today - startDate)
                    // Indices wrap modulo total: with 10 items, count 3 and days % 10 = 4, start
                    // is 12 and the window is indices 2, 3, 4.
                    val start = (days % total).toInt() * count
                    val rotation = (start until start + count).map { it % total }
                    visibleItems = rotation.map { items[it] }
                }
                unlockedCount = total
            } else {
                if (TimeUnit.MILLISECONDS.toDays(elapsed) == 0L) {
                    visibleItems = items.take(unlockService.unlockedItemCount).takeLast(count)
                } else {
                    val remainingItems = total - unlockService.unlockedItemCount
                    // Clamping keeps the stored count from passing total: with 10 items, 8
                    // unlocked and count 3, only 2 unlock, showing indices 8 and 9.
                    if (remainingItems < count) count = remainingItems
                    val now = System.currentTimeMillis()
                    // Writing to both the fields and preferences makes a construction within 24
                    // hours take the first branch and show the same window.
                    unlockService.unlockTimeMillis = now
                    unlockService.preferences.edit().putLong("unlock_time_in_millis", now).apply()
                    unlockService.unlockedItemCount += count
                    unlockService.preferences.edit().putInt("unlocked_item_count", unlockService.unlockedItemCount).apply()
                    justUnlocked = true

                    visibleItems = items.take(unlockService.unlockedItemCount).takeLast(count)
                }
                unlockedCount = unlockService.unlockedItemCount
            }
        }
    }
}
