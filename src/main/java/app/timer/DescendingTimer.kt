/*
 * Wraps CountDownTimer as a restartable countdown with optional callbacks. start replaces any
 * running timer, each tick records the remaining time, and cancel stops the timer and hands that
 * remaining time back.
 */
package app.timer

import android.os.CountDownTimer
import android.util.Log

open class DescendingTimer(
    val onStart: (() -> Unit)? = null,
    val onTick: ((Long) -> Unit)? = null,
    val onFinish: (() -> Unit)? = null
) {

    var countDownTimer: CountDownTimer? = null
    var remainingMillis: Long = 0

    fun start(millis: Long, interval: Long = 100) {
        onStart?.apply {
            Log.d(TAG, "onStart")
            invoke()
        }

        // A zero or negative span never creates a timer. It reports finish straight away, right
        // after onStart.
        if (millis <= 0) {
            onFinish?.invoke()
            return
        }

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, interval) {

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                this@DescendingTimer.onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                this@DescendingTimer.onFinish?.invoke()
            }

        }.apply {
            start()
        }
    }

    /**
     * Returns the value stored by the last tick. onFinish does not reset it, so after a natural
     * finish it still holds that last tick's remainder.
     */
    fun cancel(): Long {
        Log.d(TAG, "cancel")
        countDownTimer?.cancel()
        countDownTimer = null
        return remainingMillis
    }

    companion object {
        private const val TAG = "TimerDescending"
    }

}
