/*
 * Tracks the resumed activity for the billing manager held by the app's repository. Resume stores
 * the activity and pause clears it. Because pause clears the reference whatever activity is
 * pausing, moving between activities passes through null, and onActivityAttached fires again on
 * the next resume.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.billing2.AppRepositoryImpl
import com.safonov.ralvilin.app.App

class ActivityTracker(val app: App) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Requires the repository to be an AppRepositoryImpl; the cast throws otherwise.
        val billingManager = (app.appRepository.value as AppRepositoryImpl).billingManager
        // Only notify when no activity was attached before this one
        val wasDetached = billingManager.currentActivity == null
        billingManager.currentActivity = activity
        if (wasDetached) {
            billingManager.onActivityAttached()
        }
    }

    /**
     * Clearing on pause means no stale activity stays held after it leaves the foreground.
     */
    override fun onActivityPaused(activity: Activity) {
        (app.appRepository.value as AppRepositoryImpl).billingManager.currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
