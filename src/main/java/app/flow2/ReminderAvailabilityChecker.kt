/*
 * Reports whether reminders are available: true when the premium state is true, otherwise the
 * reminder flag from shared preferences or its default.
 */
package app.flow2

import app.billing2.AppRepositoryImpl
import app.settings3.ReadingPreferences
import app.repository.AppRepository
import settings.SettingsManager

class ReminderAvailabilityChecker(
    private val repository: AppRepository,
    private val settingsManager: SettingsManager
) {
    fun isReminderAvailable(): Boolean {
        // A null premium value counts as not purchased; preferences are read only when not
        // purchased.
        val purchased = (repository as AppRepositoryImpl).premiumState.value == true
        return purchased || (settingsManager as ReadingPreferences).sharedPreferences
            .getBoolean(
                (settingsManager as ReadingPreferences).reminderEnabledKey,
                (settingsManager as ReadingPreferences).reminderEnabledDefault
            )
    }
}
