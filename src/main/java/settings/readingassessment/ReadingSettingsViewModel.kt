/*
 * Holds the text settings source and exposes its observable state, casting the source to
 * ReadingTextSettings when the view model is constructed.
 */
package settings.readingassessment

import androidx.lifecycle.ViewModel
import reading.ReadingTextSettings
import reading.TextSettingsSource

internal class ReadingSettingsViewModel(val settingsManager: TextSettingsSource) : ViewModel() {
    val settingsData = (settingsManager as ReadingTextSettings).state
}
