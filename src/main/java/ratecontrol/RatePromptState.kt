/*
 * Tracks the launch count and first-launch time in the rate_us_2 preferences file and decides when
 * a rating prompt or review request is due. All three values are read once at construction, and
 * the clock is an injectable function.
 */
package ratecontrol

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.TimeUnit

public class RatePromptState(
    private val preferences: SharedPreferences,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis
) : RateDialogManager {

    public constructor(context: Context) : this(context.getSharedPreferences("rate_us_2", Context.MODE_PRIVATE))

    private companion object {

        private val SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7)
    }

    public override var launchCount = preferences.getInt("launch_count_2", 0)
        private set

    public override var firstLaunchTime = preferences.getLong(
        "first_launch_time",
        -1L
    )
        private set

    public override val neverShowAgain = preferences.getBoolean("never_show_again", false)

    init {
        // A value of -1 marks a first run: the current time is stored and persisted once, so later
        // instances reuse it.
        if (firstLaunchTime == -1L) {
            firstLaunchTime = currentTimeMillis().apply {
                preferences.edit { putLong("first_launch_time", this@apply) }
            }
        }
    }

    /**
     * Example: time 3, unit DAYS and minLaunches 5 need at least 5 launches and 259,200,000 ms
     * elapsed, with neverShowAgain false.
     */
    override fun shouldShowRateDialog(time: Long, unit: TimeUnit, minLaunches: Int): Boolean =
        !neverShowAgain && launchCount >= minLaunches && currentTimeMillis() - firstLaunchTime >= unit.toMillis(time)

    override fun incrementLaunchCount() {
        launchCount++
        preferences.edit { putInt("launch_count_2", launchCount) }
    }

    override fun isTimeToAskForReview(): Boolean = currentTimeMillis() - firstLaunchTime >= SEVEN_DAYS_MILLIS
}
