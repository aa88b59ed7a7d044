/*
 * Lets drill configs report whether a session counts towards daily progress.
 */
package progress

/** A drill config that can count towards the daily progress. */
interface HasDailyProgress {
    val dailyProgress: Boolean
}
