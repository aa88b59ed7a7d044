/*
 * Keeps the daily reading reminder's stored flag and its WorkManager job in step. setEnabled saves
 * the flag first. It then either cancels the unique work or schedules a daily job whose first run
 * falls on the next stored hour and minute. Both paths return a fresh state built from the saved
 * flag and whether the app's notifications are allowed.
 */
package app.reminder2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.settings3.ReadingPreferences
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Keeps the daily reminder on or off: the stored setting and its WorkManager work, at the stored time. */
class ReminderScheduler(private val context: Context, private val preferences: ReadingPreferences) {

    /**
     * The second value is true when the app's notifications are turned off.
     */
    fun state() = ReminderSettingsState(
        preferences.sharedPreferences.getBoolean(preferences.reminderEnabledKey, preferences.reminderEnabledDefault),
        !NotificationManagerCompat.from(context).areNotificationsEnabled()
    )

    fun setEnabled(enabled: Boolean): ReminderSettingsState {
        preferences.sharedPreferences.edit().putBoolean(preferences.reminderEnabledKey, enabled).apply()
        // The library manifests aren't merged, so WorkManager is started here on first use.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val workManager = WorkManager.getInstance(context)
        if (!enabled) {
            workManager.cancelUniqueWork(WORK_NAME)
            return state()
        }
        val prefs = preferences.sharedPreferences
        val next = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, prefs.getInt(preferences.reminderHoursOfDayKey, preferences.reminderHoursOfDayDefault))
            set(Calendar.MINUTE, prefs.getInt(preferences.reminderMinutesKey, preferences.reminderMinutesDefault))
            set(Calendar.SECOND, 0)
            // If today's time has already passed, the first run moves to tomorrow. For example,
            // with 08:00 stored and 09:15 now, it is set for 08:00 the next day.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        val request = PeriodicWorkRequestBuilder<ReminderWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(next.timeInMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            .build()
        // UPDATE keeps one job under the unique name and replaces its request, so enabling again
        // or changing the time does not add a second reminder.
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
        return state()
    }

    companion object {
        const val WORK_NAME = "training_reminder"
    }
}
