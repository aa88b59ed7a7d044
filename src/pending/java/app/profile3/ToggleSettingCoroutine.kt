package app.profile3

import app.settings3.ReadingPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Writes the negation of the current on-screen flag, so the stored value and state stay in step
 * only if state matched storage beforehand.
 */
suspend fun ProfileViewModel.toggleSetting(typeInt: Int) {
    val settings: ReadingPreferences
    val key: String
    val newValue: Boolean

    // Each branch picks the preference store, key and new value; the else branch covers
    // typeWeekStartsOnMonday and any unknown type.
    when (typeInt) {
        typeIgnoreLevel -> {
            settings = changeIgnoreLevelUseCase.settingsManager as ReadingPreferences
            key = settings.ignoreLevelKey
            newValue = !state.value.isIgnoreLevel
        }
        typeIgnorePremium -> {
            settings = changeIgnorePremiumUseCase.settingsManager as ReadingPreferences
            key = settings.ignorePremiumKey
            newValue = !state.value.isIgnorePremium
        }
        else -> {
            settings = changeFirstDayOfWeekUseCase.settingsManager as ReadingPreferences
            key = settings.firstDayKey
            newValue = !state.value.isWeekStartsOnMonday
        }
    }

    // apply() stores asynchronously, so the state flip below can happen before the write reaches
    // disk.
    settings.preferences.edit().putBoolean(key, newValue).apply()

    // State is flipped again from its current value rather than set to newValue, so two quick taps
    // toggle twice.
    withContext(Dispatchers.Main) { toggleSettingCompletion(typeInt) }
}

// Flips the matching flag in the screen state once the preference is stored
private fun ProfileViewModel.toggleSettingCompletion(typeInt: Int) {
    state.update {
        when (typeInt) {
            typeIgnoreLevel -> it.copy(isIgnoreLevel = !it.isIgnoreLevel)
            typeIgnorePremium -> it.copy(isIgnorePremium = !it.isIgnorePremium)
            else -> it.copy(isWeekStartsOnMonday = !it.isWeekStartsOnMonday)
        }
    }
}
