package app.settings.holders

import android.content.SharedPreferences
import settings.SettingsManager
import app.settings3.ReadingPreferences
import app.settings2.AppSettingsData

class SettingsReader(val settingsManager: SettingsManager) {

    /**
     * Read [AppSettingsData] from [SharedPreferences] with using [settingsManager]
     */
    fun readSettings(): AppSettingsData {
        // Unchecked cast: a manager that does not implement ReadingPreferences throws
        // ClassCastException before anything is read.
        val manager = settingsManager as ReadingPreferences
        val language: String = manager.languageCode()
        val preferences: SharedPreferences = manager.preferences
        // A missing theme key yields null from getString, so the manager's default theme is used
        // instead.
        val theme: String = preferences.getString(manager.themeKey, null)
            ?: manager.defaultTheme
        val weekStart: Boolean = preferences.getBoolean(manager.weekStartKey, manager.defaultWeekStart)
        val ignoreLevelingMode: Boolean = preferences.getBoolean(manager.ignoreLevelingKey, manager.defaultIgnoreLeveling)
        val ignorePremiumMode: Boolean = preferences.getBoolean(manager.ignorePremiumKey, manager.defaultIgnorePremium)
        val reminderAvailable: Boolean = preferences.getBoolean(manager.reminderAvailableKey, manager.defaultReminderAvailable)
        // Minutes and hour are read separately but passed to the constructor as hour first, then
        // minutes.
        val minutes: Int = preferences.getInt(manager.reminderMinutesKey, manager.defaultReminderMinutes)
        val hour: Int = preferences.getInt(manager.reminderHoursKey, manager.defaultReminderHours)

        // Argument order must match the AppSettingsData constructor; the reminder flag sits before
        // hour and minutes, and the two ignore flags come last.
        val data = AppSettingsData(
            language, theme,
            weekStart, reminderAvailable, hour, minutes,
            ignoreLevelingMode, ignorePremiumMode
        )

        return data
    }

}
