/*
 * A contract for rate-prompt bookkeeping: the stored launch count, first-launch time and opt-out
 * flag, plus the checks an implementation derives from them.
 */
package ratecontrol

import java.util.concurrent.TimeUnit

/** When the app asks for a rating: the launches counted, the first launch's time and the user's "never". */
interface RateDialogManager {
    val launchCount: Int
    val firstLaunchTime: Long
    val neverShowAgain: Boolean

    /** True once the app has been launched [minLaunches] times and [time] has passed since the first launch. */
    fun shouldShowRateDialog(time: Long, unit: TimeUnit, minLaunches: Int): Boolean

    fun incrementLaunchCount()

    /** True a week after the first launch. */
    fun isTimeToAskForReview(): Boolean
}
