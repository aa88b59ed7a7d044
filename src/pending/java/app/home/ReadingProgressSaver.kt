/*
 * Supplies a coroutine body with two uses: kind 0 saves two reading-preference values and reloads
 * the activity, and any other kind may move a page counter to a new value.
 */
package app.home

import androidx.compose.runtime.MutableIntState
import app.preferences.ReadingPreferencesHolder
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.CoroutineScope

internal class ReadingProgressSaver(private val kind: Int, private val target: Any, private val firstValue: Int, private val secondValue: Int, private var value: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val activity = target as SingleActivity
                val holder = activity.settingsRepository.dataSource as ReadingPreferencesHolder
                val prefs = holder.preferences
                // Both values go into one edit, applied before the activity reloads.
                prefs.edit()
                    .putInt(holder.firstValueKey, firstValue)
                    .putInt(holder.secondValueKey, secondValue)
                    .apply()
                activity.reload(true)
            }
            else -> {
                val counter = target as MutableIntState
                val currentPage = counter.intValue
                // Takes the value only below secondValue, when it lowers the state or reaches firstValue
                if ((currentPage > value || value >= firstValue) && value < secondValue) {
                    counter.intValue = value
                }
            }
        }
    }
}
