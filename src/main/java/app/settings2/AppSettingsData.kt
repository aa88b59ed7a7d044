/*
 * Value holder for app settings; the reminder time is split into hour-of-day and minute fields.
 */
package app.settings2

data class AppSettingsData(
    val languageCode: String?,
    val theme: String,
    val isWeekStartOnMonday: Boolean,
    val isReminderAvailable: Boolean,
    val reminderHoursOfDay: Int,
    val reminderMinutes: Int,
    val isIgnoreLevelingMode: Boolean,
    val isIgnorePremiumMode: Boolean
)
