/*
 * Decides when daily reminders fire and which kind to send. nextOccurrence gives the next instant
 * of the reminder time. matchingReminderDate checks that a due alarm sits exactly on the reminder
 * time and is recent enough. reengagementState chooses DailyReminder, MissedDayReminder,
 * ReengagementReminder or null from a ReminderHistory, counting days in now's zone.
 */
package app.reader.screens

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

val SHORT_GAP: Duration = Duration.ofMinutes(30)

val GRACE_WINDOW: Duration = Duration.ofHours(1)

private const val REENGAGEMENT_LOCK_DAYS = 2L

private const val REENGAGEMENT_INTERVAL_DAYS = 3L

/**
 * Strictly after now: at exactly the reminder time it returns tomorrow's occurrence.
 */
fun nextOccurrence(now: ZonedDateTime, time: LocalTime): Instant {
    val today = now.toLocalDate().atTime(time).atZone(now.zone)
    return if (today.isAfter(now)) today.toInstant()
    else now.toLocalDate().plusDays(1).atTime(time).atZone(now.zone).toInstant()
}

fun matchingReminderDate(
    now: ZonedDateTime,
    time: LocalTime,
    scheduledAt: Instant,
): LocalDate? {
    val nowInstant = now.toInstant()
    if (scheduledAt > nowInstant) return null
    val scheduledLocal = scheduledAt.atZone(now.zone)
    val scheduledDate = scheduledLocal.toLocalDate()
    val canonicalInstant = scheduledDate.atTime(time).atZone(now.zone).toInstant()
    // Only alarms that land exactly on the reminder time of their own local date are accepted.
    if (scheduledAt != canonicalInstant) return null
    // An alarm from an earlier date still counts if at most one hour has passed. For example,
    // 23:30 yesterday is accepted at 00:20 today.
    val acceptedForToday = scheduledDate == now.toLocalDate() ||
            Duration.between(scheduledAt, nowInstant) <= GRACE_WINDOW
    return scheduledDate.takeIf { acceptedForToday }
}

fun reengagementState(
    now: ZonedDateTime,
    history: ReminderHistory,
    date: LocalDate,
): ReminderType? {
    if (history.lastSentDate == date) return null
    val activity = history.lastAppOpen
    if (activity != null && Duration.between(activity, now.toInstant()) < SHORT_GAP) return null
    val anchor = activity ?: history.observationStartedAt ?: return DailyReminder
    // Example: a last open on the 1st with date on the 3rd gives 2 days, so MissedDayReminder. The
    // 4th gives 3 days and falls through to the interval check.
    val days = ChronoUnit.DAYS.between(anchor.atZone(now.zone).toLocalDate(), date)
    if (days < REENGAGEMENT_LOCK_DAYS) return DailyReminder
    if (days == REENGAGEMENT_LOCK_DAYS) return MissedDayReminder
    val lastReengagementDate = history.lastReengagementDate
    if (
        lastReengagementDate != null &&
        ChronoUnit.DAYS.between(lastReengagementDate, now.toLocalDate()) < REENGAGEMENT_INTERVAL_DAYS
    ) return null
    return ReengagementReminder
}
