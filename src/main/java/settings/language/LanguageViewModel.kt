/*
 * Holds the language screen state and applies language changes. A click stores the new language in
 * the settings manager on a background dispatcher. Then, on the main thread, it publishes a state
 * with reloadActivity set so the screen can restart in that language. OnActivityReloaded lets the
 * screen report that the reload happened so the state can drop the request.
 */
package settings.language

import androidx.lifecycle.viewModelScope
import app.language.LanguageState
import app.language.OnActivityReloaded
import app.language.UiEvent
import app.settings.holders.SettingsHolderE as ChangeLanguageUseCase
import app.settings.holders.SettingsHolderG as GetCurrentLanguageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.events.EventViewModel

internal class LanguageViewModel(

    private val changeLanguageUseCase: ChangeLanguageUseCase,

    getCurrentLanguageUseCase: GetCurrentLanguageUseCase

) : EventViewModel() {

    /**
     * Starts from the stored language with no reload pending, so opening the screen never triggers
     * a reload.
     */
    val uiState: MutableStateFlow<LanguageState> =

        MutableStateFlow(

            LanguageState(

                getCurrentLanguageUseCase.settingsManager.language,

                reloadActivity = false

            )

        )

    fun dispatch(intent: UiEvent) {

        when (intent) {

            is UiEvent.OnLanguageClick -> {

                // The setting is written before the state changes, so a reload started by the new
                // state already sees the new language.
                viewModelScope.launch(Dispatchers.Default) {

                    val language = intent.languageCode

                    changeLanguageUseCase.settingsManager.language = language

                    withContext(Dispatchers.Main) {

                        updateUiState(intent)

                    }

                }

            }

            OnActivityReloaded -> {

                // update applies the change atomically to whatever state is current at that
                // moment.
                uiState.update { it.withoutReload() }

            }

        }

    }

    /** The picked language is selected, and the activity is to reload in it. */
    private fun updateUiState(intent: UiEvent.OnLanguageClick) {
        uiState.value = LanguageState(intent.languageCode, reloadActivity = true)
    }

}
