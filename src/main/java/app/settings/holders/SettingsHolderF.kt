/*
 * Wraps a SettingsManager in a read-only property and holds no other state.
 */
package app.settings.holders

import settings.SettingsManager

class SettingsHolderF(
    val settingsManager: SettingsManager
)
