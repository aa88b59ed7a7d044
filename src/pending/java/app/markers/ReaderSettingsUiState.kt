/*
 * Holds the reader settings screen state: the selected reading mode, the modes the screen offers,
 * and a flat copy of the stored reader preferences. The companion factory builds this state from a
 * ReaderPreferences snapshot and a mode. It computes availableModes by passing each ReadingMode in
 * ORDERED_READING_MODES through ReaderAccessPolicy under a premium, maximum-level gate.
 * selectedMode is passed through as given.
 */
package app.markers

import app.reader.chapters.LevelGate
import app.reader.chapters.ReaderAccessPolicy
import app.reader.chapters.SwitchMode
import app.reader2.ColorTheme
import androidx.compose.ui.text.font.FontFamily
import app.reader2.LineSpacing
import app.reader2.MarginWidth
import app.reader2.PageColor
import app.reader2.PageTransition
import app.reader2.ReaderPreferences
import app.reader2.TextAlignment
import reader.domain.model.ReadingMode

/**
 * Every field must be supplied except volumeKeysTurnPages, which defaults to true when the state
 * is built directly; fromPreferences always copies the stored value.
 */
data class ReaderSettingsUiState(
    val selectedMode: ReadingMode,
    val availableModes: Set<ReadingMode>,
    val wordsPerMinute: Int,
    val phraseLineCount: Int,
    val greenDotLineCount: Int,
    val fontSizeIndex: Int,
    val lineSpacing: LineSpacing,
    val theme: PageColor,
    val transition: PageTransition,
    val fontFamilyId: FontFamily,
    val textAlignment: TextAlignment,
    val pageMargins: MarginWidth,
    val themePreset: ColorTheme,
    val volumeKeysTurnPages: Boolean = true,
) {
    companion object Factory {
        /**
         * Copies each preference one to one, with pageTransition stored as transition; only
         * availableModes is computed.
         */
        fun fromPreferences(
            preferences: ReaderPreferences,
            selectedMode: ReadingMode,
        ): ReaderSettingsUiState {
            // Each call creates a new ReaderAccessPolicy instance.
            val policy = ReaderAccessPolicy()
            // Unrestricted gate: only modes the policy still refuses are left out.
            val gate = LevelGate(isPremium = true, level = Int.MAX_VALUE)
            // toSet yields a LinkedHashSet, so availableModes iterates in ORDERED_READING_MODES
            // order; if no mode is allowed, the set is empty.
            return ReaderSettingsUiState(
                selectedMode = selectedMode,
                availableModes = ReadingMode.ORDERED_READING_MODES.filter { mode ->
                    policy.checkSwitchMode(SwitchMode(mode), gate).allowed
                }.toSet(),
                wordsPerMinute = preferences.wordsPerMinute,
                phraseLineCount = preferences.phraseLineCount,
                greenDotLineCount = preferences.greenDotLineCount,
                fontSizeIndex = preferences.fontSizeIndex,
                lineSpacing = preferences.lineSpacing,
                theme = preferences.theme,
                transition = preferences.pageTransition,
                fontFamilyId = preferences.fontFamilyId,
                textAlignment = preferences.textAlignment,
                pageMargins = preferences.pageMargins,
                themePreset = preferences.themePreset,
                volumeKeysTurnPages = preferences.volumeKeysTurnPages,
            )
        }
    }
}
