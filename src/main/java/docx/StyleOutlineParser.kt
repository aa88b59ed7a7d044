/*
 * Works out heading levels for the styles of a styles XML document. Each style element is first
 * read into a StyleLevel of its own level and its basedOn parent, keyed by id. Then each id's
 * basedOn chain is followed to the first level found, and that level is clamped to 1..6.
 * HEADING_PATTERN is the fallback when a style has no numeric outline level.
 */
package docx

internal object StyleOutlineParser {
    /**
     * Captures the single digit 1 to 6 in ids such as "Heading 2" or "heading3", ignoring case.
     */
    val HEADING_PATTERN = Regex("heading\\s*([1-6])", RegexOption.IGNORE_CASE)

    /**
     * level is the style's own level, null when neither an outline level nor its id gives one;
     * basedOn is its parent's id.
     */
    private data class StyleLevel(val level: Int?, val basedOn: String?)

    /** Maps each style id to its heading level (1..6), following basedOn chains. */
    fun parseOutlineLevels(xml: String?): Map<String, Int> {
        // Null XML gives an empty map rather than failing.
        if (xml == null) return emptyMap()
        val styles = parseXml(xml).allElements.drop(1).filter { it.localName() == "style" }
        // Later entries with a repeated style id replace earlier ones.
        val levels = styles.mapNotNull { style ->
            // Falls back to val when styleid is absent; styles with neither are skipped.
            val styleId = style.wordAttribute("styleid") ?: style.wordAttribute("val") ?: return@mapNotNull null
            // Only the first child named outlinelvl or outlinelevel counts. A non-numeric val
            // falls through to the pattern, and for an id such as "Heading12" find matches its
            // first digit, giving level 1.
            val outline = style.children().firstOrNull { it.localName() in listOf("outlinelvl", "outlinelevel") }
            // Outline levels are zero-based, so val 0 becomes heading level 1. With no usable
            // outline level, the level is taken from a heading-style id.
            val level = outline?.wordAttribute("val")?.toIntOrNull()?.let { it + 1 }
                ?: HEADING_PATTERN.find(styleId)?.groupValues?.get(1)?.toIntOrNull()
            val basedOn = style.children().firstOrNull { it.localName() == "basedon" }?.wordAttribute("val")
            // Level may be null here; it can still come from the basedOn parent.
            styleId to StyleLevel(level, basedOn)
        }.toMap()
        return levels.keys.mapNotNull { styleId ->
            val visited = LinkedHashSet<String>()
            var current: String? = styleId
            var level: Int? = null
            // Walk the basedOn chain; a revisited id or more than 256 steps ends the walk with no
            // level, so cycles such as A based on B based on A terminate.
            while (current != null && visited.add(current) && visited.size <= 256) {
                // An id named by basedOn but absent from the styles ends the walk, so a style
                // whose chain reaches no level is left out.
                val styleLevel = levels[current] ?: break
                if (styleLevel.level != null) {
                    level = styleLevel.level
                    break
                }
                // A style with no level of its own inherits from its parent.
                current = styleLevel.basedOn
            }
            // Styles with no resolvable level are left out; outline val 8 gives 9, clamped to 6.
            level?.let { styleId to it.coerceIn(1, 6) }
        }.toMap()
    }
}
