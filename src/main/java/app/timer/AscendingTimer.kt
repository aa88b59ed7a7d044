/*
 * Makes Android's CountDownTimer count up. start counts down the span millis minus offsetMillis
 * and turns each remaining value back into elapsed time, so a run can carry on from an earlier
 * offset. cancel stops the timer and returns the elapsed total, including that offset.
 */
package app.timer

import android.os.CountDownTimer
import android.util.Log

open class AscendingTimer(
    val onStart: (() -> Unit)? = null,
    val onTick: ((Long) -> Unit)? = null,
    val onFinish: (() -> Unit)? = null
) {

    var baseMillis: Long = 0
    var offsetMillis: Long = 0

    var countDownTimer: CountDownTimer? = null
    var totalMillis: Long = 0

    /**
     * Example: millis 10000 and offsetMillis 3000 give a 7000 ms countdown. When 6000 ms remain,
     * totalMillis is 1000 and onTick receives 4000. That is the elapsed time including the offset,
     * the same sum that cancel returns.
     */
    fun start(millis: Long, offsetMillis: Long = 0, interval: Long = 100) {
        Log.d(TAG, "start")
        onStart?.invoke()

        this.offsetMillis = offsetMillis
        baseMillis = millis - offsetMillis

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(baseMillis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                totalMillis = baseMillis - millisUntilFinished
                this@AscendingTimer.onTick?.invoke(millis - millisUntilFinished)
            }

            override fun onFinish() {
                this@AscendingTimer.onFinish?.invoke()
            }
        }.apply {
            start()
        }
    }

    // Counts up without a practical upper bound
    fun startEndless(offsetMillis: Long = 0) {
        start(Long.MAX_VALUE, offsetMillis)
    }

    fun cancel(): Long {
        Log.d(TAG, "cancel")
        countDownTimer?.cancel()
        countDownTimer = null
        return totalMillis + offsetMillis
    }

    companion object {
        private const val TAG = "TimerAscending"
    }
}
