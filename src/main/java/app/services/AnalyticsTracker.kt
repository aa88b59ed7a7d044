/*
 * Sends named analytics events to Firebase Analytics after turning a parameter map into a Bundle.
 * The Firebase instance is created lazily on the first event.
 */
package app.services

import android.content.Context
import android.os.Bundle
import analytics.ScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsTracker(context: Context): ScreenTracker {
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    fun track(type: String, params: Map<String, Any?>) = logEvent(type, params)

    fun logEvent(eventName: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        // Ints widen to Long and Booleans become the strings "true" or "false". Null values and
        // any other types are left out of the bundle.
        for ((key, value) in params) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putString(key, value.toString())
            }
        }
        // A RuntimeException thrown by Firebase is logged with the event name and does not reach
        // the caller.
        try {
            firebaseAnalytics.logEvent(eventName, bundle)
        } catch (e: RuntimeException) {
            Timber.e(e, "Unable to log analytics event %s", eventName)
        }
    }
}
