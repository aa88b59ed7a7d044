/*
 * Builds a FilteringFlow over the purchase state plus the reminder flag, which is read from
 * preferences once per getReminderState call and passed as a plain Boolean; both casts need the
 * concrete implementations.
 */
package app.flow2

import app.billing2.AppRepositoryImpl
import app.settings3.ReadingPreferences
import app.repository.AppRepository
import settings.SettingsManager

class ReminderFlowProvider(
    private val repository: AppRepository,
    private val settingsManager: SettingsManager
) {
    fun getReminderState(): FilteringFlow {
        val reminderEnabled = (settingsManager as ReadingPreferences).preferences
            .getBoolean(
                (settingsManager as ReadingPreferences).reminderKey,
                (settingsManager as ReadingPreferences).reminderDefault
            )
        return FilteringFlow(
            upstream = (repository as AppRepositoryImpl).purchaseState,
            reminderEnabled = reminderEnabled
        )
    }
}
