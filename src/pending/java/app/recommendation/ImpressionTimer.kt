/*
 * Keeps a status that moves between Closed, Waiting and Checking, plus a dismissed flag that stays
 * set once raised. beginCheck takes a Waiting status to Checking and hands back lastShownTime.
 * closeIfIdle dismisses only when the timer is enabled, no check is pending and it was not already
 * dismissed.
 */
package app.recommendation

import java.util.concurrent.TimeUnit

internal class ImpressionTimer {

    private var status: ReviewStatus = ReviewStatus.Closed
    internal var enabled: Boolean = false
    internal var pendingCheck: Boolean = false
    internal var lastShownTime: Long = 0
    internal var waitingSince: Long? = null
    private var dismissed: Boolean = false

    /**
     * Returns null when disabled or not Waiting, so two calls in a row return the time only once.
     */
    fun beginCheck(): Long? {
        if (enabled && status == ReviewStatus.Waiting) {
            status = ReviewStatus.Checking
            return lastShownTime
        }
        return null
    }

    fun close() {
        status = ReviewStatus.Closed
    }

    /**
     * Returns true only on the call that actually dismisses. Later calls return false because
     * dismissed stays set.
     */
    fun closeIfIdle(): Boolean {
        if (enabled) {
            val current = status
            if (current == ReviewStatus.Waiting || current == ReviewStatus.Checking) {
                return false
            }
            if (dismissed) {
                return false
            }
            dismiss()
            return true
        }
        return false
    }

    fun isDismissed(): Boolean {
        return dismissed
    }

    fun dismiss() {
        dismissed = true
        status = ReviewStatus.Closed
    }

    companion object {
        /**
         * This comes to 1,800,000 ms.
         */
        val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30L)
    }
}
