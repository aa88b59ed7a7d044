/*
 * Holds every reader setting with defaults and rejects out-of-range values at construction.
 * Reading speed is stored separately for each unit. withReadingSpeed and rangeFor let callers
 * store any requested speed by first clamping it into that unit's range.
 */
package app.reader2

import reader.domain.model.PaceUnit

data class ReaderPreferences(
    val fontSizeIndex: Int = 2,
    val lineSpacing: LineSpacing = DEFAULT_LINE_SPACING,
    val theme: PageColor = PageColor.DEFAULT,
    val wordsPerMinute: Int = 240,
    val phraseLineCount: Int = 1,
    val greenDotLineCount: Int = 7,
    val completedReaderGuidanceIds: Set<String> = setOf(),
    val bookFormatDialogConsumed: Boolean = false,
    val pageTransition: PageTransition = PageTransition.BOOK_PAGE,
    val fontFamilyId: FontFamily = DEFAULT_FONT_FAMILY,
    val textAlignment: TextAlignment = DEFAULT_TEXT_ALIGNMENT,
    val pageMargins: MarginWidth = MarginWidth.MEDIUM,
    val themePreset: ColorTheme = ColorTheme.ORIGINAL,
    val charactersPerMinute: Int = 660,
    val volumeKeysTurnPages: Boolean = true,
    val classicHighlight: Boolean = false,
) {
    init {
        // Each failed check throws IllegalArgumentException, so copy() with a bad value fails too.
        // The defaults of 240 words and 660 characters per minute lie inside their ranges.
        require(fontSizeIndex in 0..7) { "Font size index must be in 0..7" }
        require(wordsPerMinute in 100..1500) { "Words per minute must be in 100..1500" }
        require(charactersPerMinute in CHARACTERS_PER_MINUTE_RANGE) {
            "Characters per minute must be in $CHARACTERS_PER_MINUTE_RANGE"
        }
        // Only the listed values pass, so 2 or 4 lines are rejected even though they lie between
        // allowed counts.
        require(phraseLineCount in PHRASE_LINE_COUNTS)
        require(greenDotLineCount in GREEN_DOT_LINE_COUNTS)
    }

    /** Returns a copy with the speed for [unit] set to [value], clamped to the range allowed for that unit. */
    fun withReadingSpeed(unit: PaceUnit, value: Int): ReaderPreferences {
        // For example, WORDS with 2000 becomes 1500 and CHARACTERS with 50 becomes 100, so the
        // copy always passes the init checks.
        val clamped = value.coerceIn(rangeFor(unit))
        return when (unit) {
            PaceUnit.WORDS -> copy(wordsPerMinute = clamped)
            PaceUnit.CHARACTERS -> copy(charactersPerMinute = clamped)
        }
    }

    companion object {
        val DEFAULT_LINE_SPACING = LineSpacing.NORMAL
        val DEFAULT_FONT_FAMILY = FontFamily.LITERATA
        val DEFAULT_TEXT_ALIGNMENT = TextAlignment.JUSTIFIED
        val CHARACTERS_PER_MINUTE_RANGE = 100..3000
        val PHRASE_LINE_COUNTS = listOf(1, 3, 5)
        val GREEN_DOT_LINE_COUNTS = listOf(3, 5, 7, 9)

        fun rangeFor(unit: PaceUnit): IntRange =
            when (unit) {
                // These bounds must match the words-per-minute check in init, which repeats them
                // as literals.
                PaceUnit.WORDS -> 100..1500
                PaceUnit.CHARACTERS -> CHARACTERS_PER_MINUTE_RANGE
            }
    }
}
