/*
 * Persists ReminderHistory and a prompt-dismissed flag in a private SharedPreferences file.
 * refreshHistory reads the four history values, clamps any future ones to now through rebasedTo,
 * writes back only when clamping changed something, and returns the result. Callers therefore
 * always get values no later than now. Instants are stored as epoch milliseconds and dates as
 * epoch days.
 */
package app.reader.screens

import android.content.Context
import androidx.core.content.edit

import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

class ReminderStore(context: Context) {
    private val preferences = context.getSharedPreferences("training_reminders", Context.MODE_PRIVATE)

    fun refreshHistory(now: ZonedDateTime): ReminderHistory {
        val oldHistory = ReminderHistory(
            lastAppOpen = getLongOrNull(KEY_LAST_APP_OPEN)?.let(Instant::ofEpochMilli),
            observationStartedAt = getLongOrNull(KEY_OBSERVATION_STARTED_AT)
                ?.let(Instant::ofEpochMilli),
            lastSentDate = getLongOrNull(KEY_LAST_SENT_DATE)
                ?.let(LocalDate::ofEpochDay),
            lastReengagementDate = getLongOrNull(KEY_LAST_REENGAGEMENT_DATE)
                ?.let(LocalDate::ofEpochDay),
        )
        val refreshed = oldHistory.rebasedTo(now)
        // Skipping the write when nothing changed avoids a preferences commit on every call. Only
        // non-null fields are written, so keys that were absent stay absent.
        if (refreshed != oldHistory) {
            preferences.edit {
                refreshed.lastAppOpen?.let { putLong(KEY_LAST_APP_OPEN, it.toEpochMilli()) }
                refreshed.observationStartedAt?.let {
                    putLong(KEY_OBSERVATION_STARTED_AT, it.toEpochMilli())
                }
                refreshed.lastSentDate?.let { putLong(KEY_LAST_SENT_DATE, it.toEpochDay()) }
                refreshed.lastReengagementDate?.let {
                    putLong(KEY_LAST_REENGAGEMENT_DATE, it.toEpochDay())
                }
            }
        }
        return refreshed
    }

    fun setPromptDismissed(dismissed: Boolean) {
        preferences.edit {
            putBoolean(KEY_PROMPT_DISMISSED, dismissed)
        }
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    fun isPromptDismissed(): Boolean = preferences.getBoolean(KEY_PROMPT_DISMISSED, false)

    // Long.MIN_VALUE marks a missing entry.
    private fun getLongOrNull(key: String): Long? {
        // A stored value that is exactly Long.MIN_VALUE is also read as missing.
        return preferences.getLong(key, Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE }
    }

    companion object {
        private const val KEY_LAST_APP_OPEN = "last_app_open"
        private const val KEY_OBSERVATION_STARTED_AT = "observation_started_at"
        private const val KEY_LAST_SENT_DATE = "last_sent_date"
        private const val KEY_LAST_REENGAGEMENT_DATE = "last_reengagement_date"
        private const val KEY_PROMPT_DISMISSED = "prompt_dismissed"
    }
}
