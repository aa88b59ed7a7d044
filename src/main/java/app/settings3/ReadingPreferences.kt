/*
 * Reads the key strings and default values for language, theme, week start, reminders and the
 * ignore-level and ignore-premium options from app resources, once, when the object is built. The
 * store is fetched at the same time. Only the language is read and written here, through the
 * SettingsManager contract. The other keys and defaults are public values that this class never
 * reads.
 */
package app.settings3

import android.content.Context
import android.content.SharedPreferences
import settings.SettingsManager
import com.ralvilin.alexander.ralvilin.R
import preferences.PreferenceStore

class ReadingPreferences(context: Context) : SettingsManager {
    /**
     * Every read and write in this class goes through this one instance, fetched at construction.
     */
    val sharedPreferences: SharedPreferences = PreferenceStore.get(context)
    val languageKey: String = context.getString(R.string.settings_language_key)
    val themeKey: String = context.getString(R.string.settings_theme_key)
    val themeDefaultValue: String = context.getString(R.string.settings_theme_default_value)
    val weekStartOnMondayKey: String = context.getString(R.string.settings_week_start_on_monday_key)
    /**
     * Defaults come from boolean and integer resources, so resource qualifiers can give them
     * different values.
     */
    val weekStartOnMondayDefault =
        context.resources.getBoolean(R.bool.settings_week_start_on_monday_default_value)

    val reminderEnabledKey: String = context.getString(R.string.settings_reminder_enabled_key)
    val reminderEnabledDefault =
        context.resources.getBoolean(R.bool.settings_reminder_enabled_default_value)
    val reminderHoursOfDayKey: String = context.getString(R.string.settings_reminder_hours_of_day_key)
    val reminderHoursOfDayDefault =
        context.resources.getInteger(R.integer.settings_reminder_hours_of_day_default_value)
    val reminderMinutesKey: String = context.getString(R.string.settings_reminder_minutes_key)
    val reminderMinutesDefault =
        context.resources.getInteger(R.integer.settings_reminder_minutes_default_value)
    val ignoreLevelKey: String = context.getString(R.string.settings_ignore_level_key)
    val ignoreLevelDefault =
        context.resources.getBoolean(R.bool.settings_ignore_level_default_value)
    val ignorePremiumKey: String = context.getString(R.string.settings_ignore_premium_key)
    val ignorePremiumDefault =
        context.resources.getBoolean(R.bool.settings_ignore_premium_default_value)

    /**
     * The getter returns null when no language is stored. Setting null removes the key, because
     * putString with a null value acts as remove. apply() updates memory at once and writes to
     * disk later, so a read right after a set sees the new value.
     */
    override var language: String?
        get() = sharedPreferences.getString(languageKey, null)
        set(value) = sharedPreferences.edit().putString(languageKey, value).apply()
}
