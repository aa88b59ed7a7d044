package app.profile3

import app.settings3.ReadingPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profile.ProfileEvent

/**
 * Persists the theme first, then applies it on Main since setDefaultNightMode touches UI.
 */
suspend fun ProfileViewModel.save(intent: ProfileEvent.ThemeSelected) {
    val settings = changeThemeUseCase.settingsManager as ReadingPreferences
    settings.preferences.edit().putString(settings.themeKey, intent.themeName).apply()
    withContext(Dispatchers.Main) { applyTheme(intent) }
}
