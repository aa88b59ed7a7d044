/*
 * Sealed event hierarchy; OnLanguageClick carries a language code that may be null.
 */
package app.language

sealed class UiEvent {
    data class OnLanguageClick(val languageCode: String?) : UiEvent()
}
