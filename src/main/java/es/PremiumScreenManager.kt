/*
 * Keeps the application context rather than the one passed in, so an activity given here is not
 * retained.
 */
package es

import android.content.Context

/** The premium screen's store: its launch count lives in "PremiumScreenPrefs", read by the recommendation queue. */
interface PremiumScreenManager

class PremiumScreenManagerImpl(context: Context) : PremiumScreenManager {
    val context: Context = context.applicationContext
}
