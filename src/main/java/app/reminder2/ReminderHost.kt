package app.reminder2

import kotlinx.coroutines.flow.StateFlow

/** The activity behind the reminder settings: whether the daily reminder is on, and turning it on or off. */
interface ReminderHost {
    val queryStateFlow: StateFlow<ReminderSettingsState>

    fun onReminderChanged(enabled: Boolean)
}
