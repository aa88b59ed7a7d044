package app.brivarix

import androidx.lifecycle.m1_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.n1_2

import java.util.Calendar
import java.util.concurrent.TimeUnit

import app.flow2.ReminderAvailabilityChecker
import app.preferences.MaterialsInformationService
import app.model.base.Marker
import app.model.base.UnlockPreferences
import i10.a_2
import app.utils.s0_2
import brivarix.BrivarixJsonLoader
import brivarix.BrivarixSource
import rulesofsuccess.RulesOfSuccessJsonLoader
import rulesofsuccess.RulesOfSuccessSource

class BrivarixViewModel(
    private val getPremiumStatusUseCase: ReminderAvailabilityChecker,
    private val materialsInformationService: MaterialsInformationService,
    private val brivarixProvider: BrivarixSource,
    private val brivarixUnlockService: Marker,
    private val rulesOfSuccessProvider: RulesOfSuccessSource,
    private val rulesOfSuccessUnlockService: Marker,
    private var brivarixCallback: a_2?,
    private var rulesCallback: a_2?,
    private var unlockCallback: a_2?,
) : m1_2() {
    private val _brivarixState: n0_2 = n0_2()
    private val _rulesState: n0_2 = n0_2()
    private val _brivarixUnlockState: n0_2 = n0_2()
    private val _rulesUnlockState: n0_2 = n0_2()
    private val _premiumState: n0_2 = n0_2()
    private val _materialsState: n0_2 = n0_2()
    private val _unlockState: n0_2 = n0_2()
    private val _errorState: n0_2 = n0_2()
    private val _loadingState: n0_2 = n0_2()

    init {
        // Starts loading as soon as the view model is created, in its own scope.
        s0_2.H(n1_2.a(this), null, null, ExecutionListener(this, null), 3)
    }

    /**
     * Clears both loaders' caches and drops the callbacks when the view model is cleared.
     */
    override fun d() {
        (brivarixProvider as BrivarixJsonLoader).cache = null
        (rulesOfSuccessProvider as RulesOfSuccessJsonLoader).cache = null
        brivarixCallback = null
        rulesCallback = null
        unlockCallback = null
    }

    /**
     * Picks the items shown today. Unlocks up to [itemsPerUnlock] more items once a day;
     * once every item is unlocked, shows a window of items that rotates daily.
     */
    private class UnlockedItems(
        items: List<Any>,
        unlockContentService: Marker,
        itemsPerUnlock: Int,
    ) {
        val totalCount: Int = items.size

        val visibleItems: List<Any>
        val unlockedCount: Int
        var justUnlocked = false

        init {
            val unlockService = unlockContentService as UnlockPreferences
            val today = Calendar.getInstance().timeInMillis
            val lastUnlockTime = unlockService.unlockTimeMillis
            val elapsed = today - lastUnlockTime
            var count = itemsPerUnlock

            val total = items.size
            if (unlockService.unlockedItemCount >= total) {
                if (TimeUnit.MILLISECONDS.toDays(elapsed) == 0L) {
                    // Still within a day of the last unlock: show the same last itemsPerUnlock
                    // items of the unlocked prefix, so repeated opens on one day change nothing.
                    visibleItems = items.take(unlockService.unlockedItemCount).takeLast(count)
                } else if (total == 0) {
                    visibleItems = emptyList()
                } else {
                    // Rotate through all items by the number of days since a fixed date
                    val startDate = Calendar.getInstance().apply { set(1996, 6, 20) }.timeInMillis
                    val days = TimeUnit.MILLISECONDS.toDays(today - startDate)
                    // The window starts at (days mod total) times count and wraps with modulo, so
                    // with 10 items, 3 per unlock and day 14 it shows items 2, 3 and 4.
                    val start = (days % total).toInt() * count
                    val rotation = (start until start + count).map { it % total }
                    visibleItems = rotation.map { items[it] }
                }
                // Once everything is unlocked, the reported count is the item total, even if the
                // stored count is higher.
                unlockedCount = total
            } else {
                if (TimeUnit.MILLISECONDS.toDays(elapsed) == 0L) {
                    visibleItems = items.take(unlockService.unlockedItemCount).takeLast(count)
                } else {
                    val remainingItems = total - unlockService.unlockedItemCount
                    // Clamp so the stored count never exceeds the number of items; with 10 items,
                    // 9 unlocked and 3 per unlock, only 1 more is unlocked.
                    if (remainingItems < count) count = remainingItems
                    val now = System.currentTimeMillis()
                    // The in-memory fields and the stored preferences are written together, so the
                    // next load sees the same unlock time and count.
                    unlockService.unlockTimeMillis = now
                    unlockService.preferences.edit().putLong("unlock_time_in_millis", now).apply()
                    unlockService.unlockedItemCount += count
                    unlockService.preferences.edit().putInt("unlocked_item_count", unlockService.unlockedItemCount).apply()
                    justUnlocked = true

                    // The items shown are exactly the ones just unlocked, the tail of the newly
                    // grown prefix.
                    visibleItems = items.take(unlockService.unlockedItemCount).takeLast(count)
                }
                unlockedCount = unlockService.unlockedItemCount
            }
        }
    }
}
