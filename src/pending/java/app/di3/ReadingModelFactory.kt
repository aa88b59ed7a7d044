/*
 * Koin factory lambda that casts its first argument to a Scope, ignores the second, and builds
 * ReadingModel from the resolved Dao and SettingsManager.
 */
package app.di3

import app.reading.ReadingModel
import settings.SettingsManager
import storage.Dao
import org.koin.core.scope.Scope

class ReadingModelFactory : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): ReadingModel {
        val scope = a as Scope
        return ReadingModel(
            scope.get(Dao::class, null, null),
            scope.get(SettingsManager::class, null, null)
        )
    }
}
