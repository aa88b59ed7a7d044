/*
 * The host exposes the reminder's current settings as a StateFlow and receives the user's switch
 * changes.
 */
package app.reminder2

import kotlinx.coroutines.flow.StateFlow

/**
 * Marks the activity that hosts the reminder screen (callers cast it back to SingleActivity):
 * whether the daily reminder is on, and turning it on or off.
 */
interface ReminderHost {
    val queryStateFlow: StateFlow<ReminderSettingsState>

    fun onReminderChanged(enabled: Boolean)
}
