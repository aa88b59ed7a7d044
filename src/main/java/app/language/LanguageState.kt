/*
 * Screen state pairing the chosen language code, which may be null, with a reload flag.
 */
package app.language

import app.settings2.UiState

data class LanguageState(
    val selectedLanguageCode: String?,
    val reloadActivity: Boolean,
) : UiState {
    fun withoutReload() = copy(reloadActivity = false)
}
