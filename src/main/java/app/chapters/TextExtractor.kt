/*
 * Decides whether a short text is a chapter or section heading and returns the heading, or null.
 * Whitespace is collapsed first. A prologue-type word anywhere wins outright. Otherwise the last
 * chapter match is used; it must open the text unless chapterTitleInTheMiddle is set.
 */
package app.chapters

object TextExtractor {

    val whitespaceRegex = Regex("\\s+")

    /**
     * The number must not be followed by a letter or digit, so "Chapter 12a" gives no match.
     */
    val chapterRegex = Regex(
        "(?:chapter|chapitre|cap[i\u00ed]tulo|capitolo|kapitel|rozdzia[\u0142l]|b[o\u00f6]l[u\u00fc]m|bab|\u0433\u043b\u0430\u0432\u0430|part|parte|teil|cz\u0119\u015b\u0107|\u0447\u0430\u0441\u0442\u044c|book|livre|libro|\u043a\u043d\u0438\u0433\u0430|volume|volumen|\u0442\u043e\u043c)\\s*(?:[IVXLCDM]+|\\d+|one|two|three|four|five|six|seven|eight|nine|ten)(?![\\p{L}\\p{N}])",
        RegexOption.IGNORE_CASE
    )

    val prologueRegex = Regex(
        "(?:prologue|epilogue|preface|introduction|afterword|conclusion|\u043f\u0440\u043e\u043b\u043e\u0433|\u044d\u043f\u0438\u043b\u043e\u0433|\u043f\u0440\u0435\u0434\u0438\u0441\u043b\u043e\u0432\u0438\u0435|\u0432\u0432\u0435\u0434\u0435\u043d\u0438\u0435|\u043f\u043e\u0441\u043b\u0435\u0441\u043b\u043e\u0432\u0438\u0435|prologo|pr\u00f3logo|ep\u00edlogo|introducci\u00f3n|introdu\u00e7\u00e3o|pref\u00e1cio|vorwort|nachwort)",
        RegexOption.IGNORE_CASE
    )

    fun extractChapterTitle(
        text: String,
        chapterTitleInTheMiddle: Boolean
    ): String? {
        val normalized = text.replace(whitespaceRegex, " ").trim()
        if (normalized.isEmpty() || normalized.length > 320) return null

        val prologueMatch = prologueRegex.find(normalized)
        // The whole text is returned and the position rule is skipped.
        if (prologueMatch != null) return normalized

        val lastMatch = chapterRegex.findAll(normalized, 0).lastOrNull() ?: return null
        // With "Part 1 Chapter 3 Storm" the last match starts at 7. The result is null unless
        // chapterTitleInTheMiddle is set, and then it is "Chapter 3 Storm".
        if (lastMatch.range.first != 0 && !chapterTitleInTheMiddle) return null

        val afterTitle = normalized.substring(lastMatch.range.first).trim()
        return afterTitle.takeIf { it.length <= 180 }
    }
}
