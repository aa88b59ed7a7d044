package app.reader.chapters

import app.reader.ReaderTelemetry
import app.reader.text.hasLetterOrDigitInRange
import java.text.BreakIterator
import java.util.Locale
import reader.domain.model.PaceUnit

object ReadingMetrics {
    /**
     * The telemetry argument is never read; words and graphemes are counted from the text alone.
     */
    fun countReadingUnits(text: CharSequence, granularity: PaceUnit, graphemes: ReaderTelemetry): Int =
        when (granularity) {
            PaceUnit.WORDS -> countWords(text)
            PaceUnit.CHARACTERS -> countGraphemes(text.toString())
        }

    /**
     * Counts the segments found by a character [BreakIterator] that pass
     * [hasLetterOrDigitInRange].
     */
    private fun countGraphemes(text: String): Int {
        // Locale.ROOT keeps grapheme boundaries independent of the device locale.
        val iter = BreakIterator.getCharacterInstance(Locale.ROOT).apply { setText(text) }
        var count = 0
        var start = iter.first()
        var end = iter.next()
        while (end != BreakIterator.DONE) {
            // Segments made only of spaces or punctuation are not counted as characters.
            if (hasLetterOrDigitInRange(start, end, text)) count++
            start = end
            end = iter.next()
        }
        return count
    }

    /**
     * Picks a pace unit from the primary subtag of a language tag: Japanese paces by characters,
     * other two- or three-letter codes by words. Null, "und", "mul", "zxx" and other tags return null.
     */
    fun granularityForLanguage(language: String?): PaceUnit? {
        val normalized = language
            ?.trim()
            ?.substringBefore('-')
            ?.substringBefore('_')
            ?.lowercase(Locale.ROOT)
            ?: return null
        // Both the two-letter and the three-letter code for Japanese are accepted.
        if (normalized == "ja" || normalized == "jpn") return PaceUnit.CHARACTERS
        if (normalized == "und" || normalized == "mul" || normalized == "zxx") return null
        // Anything else, such as "x" or "en1", returns null so the caller can fall back to its own
        // default.
        return if (normalized.length in 2..3 && normalized.all { it in 'a'..'z' }) PaceUnit.WORDS else null
    }

    /**
     * Counts whitespace-separated tokens that contain at least one letter or digit.
     */
    private fun countWords(text: CharSequence): Int =
        text.split(WHITESPACE_REGEX).sumOf { it.count(Char::isLetterOrDigit).coerceAtMost(1) }

    /** Milliseconds needed to read [wordCount] units at [wordsPerMinute], rounded up. */
    fun readingDurationMillis(wordCount: Int, wordsPerMinute: Int): Long {
        require(wordCount >= 0)
        require(wordsPerMinute > 0)

        // This is ceiling division; 1 word at 250 wpm gives (60000 + 249) / 250 = 240 ms. The
        // multiplication is done in Long to avoid Int overflow.
        return (
                wordCount * 60_000L +
                    wordsPerMinute - 1L
                ) / wordsPerMinute
    }

    private val WHITESPACE_REGEX = "\\s+".toRegex()
}
