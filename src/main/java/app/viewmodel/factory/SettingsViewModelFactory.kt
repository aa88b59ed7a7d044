/*
 * Takes a Dao and a SettingsManager but keeps neither as a property.
 */
package app.viewmodel.factory

import settings.SettingsManager
import storage.Dao

class SettingsViewModelFactory(
    repository: Dao,
    settingsManager: SettingsManager
)
