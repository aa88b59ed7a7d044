/*
 * Holds the optional reminder bookkeeping times and can pull any that lie in the future back to a
 * given moment.
 */
package app.reader.screens

import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

data class ReminderHistory(
    val lastAppOpen: Instant? = null,
    val observationStartedAt: Instant? = null,
    val lastSentDate: LocalDate? = null,
    val lastReengagementDate: LocalDate? = null,
) {
    // Values lying after the given time are clamped to it.
    fun rebasedTo(now: ZonedDateTime): ReminderHistory {
        // Instants are compared with now's instant and dates with now's local date; null fields
        // stay null. For example, a lastSentDate of tomorrow becomes today.
        val instant = now.toInstant()
        val today = now.toLocalDate()
        return copy(
            lastAppOpen = lastAppOpen?.let { minOf(it, instant) },
            observationStartedAt = observationStartedAt?.let { minOf(it, instant) },
            lastSentDate = lastSentDate?.let { minOf(it, today) },
            lastReengagementDate = lastReengagementDate?.let { minOf(it, today) },
        )
    }
}
