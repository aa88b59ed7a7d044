/*
 * Koin factory lambda that casts its first argument to a Scope, ignores the second, and builds
 * NotificationsUseCase from the resolved Dao and ScreenTracker.
 */
package app.di3

import app.notifications.NotificationsUseCase
import analytics.ScreenTracker
import storage.Dao
import org.koin.core.scope.Scope

class ProgressModelFactory : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): NotificationsUseCase {
        val scope = a as Scope
        return NotificationsUseCase(
            scope.get(Dao::class, null, null),
            scope.get(ScreenTracker::class, null, null)
        )
    }
}
