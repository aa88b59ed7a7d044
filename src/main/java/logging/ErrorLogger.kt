/*
 * Passes messages unchanged to Timber at error and info levels.
 */
package logging

import timber.log.Timber

/**
 * The app's log of failures and notable events (ads, billing), written through Timber.
 */
object ErrorLogger {
    fun error(message: String) = Timber.e(message)

    fun info(message: String) = Timber.i(message)
}
