/*
 * Koin factory lambda that casts its first argument to a Scope, ignores the second, and builds
 * JourneyModel from the resolved Dao and SettingsManager.
 */
package app.di3

import app.journey.JourneyModel
import settings.SettingsManager
import storage.Dao
import org.koin.core.scope.Scope

class JourneyModelFactory : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): JourneyModel {
        val scope = a as Scope
        return JourneyModel(
            scope.get(Dao::class, null, null),
            scope.get(SettingsManager::class, null, null)
        )
    }
}
