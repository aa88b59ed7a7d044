package app.reader

/**
 * Delimited search used to split text into ranges.
 *
 * - Searches chars starting at startIndex.
 * - Finds the first index at which any delimiter matches; if multiple delimiters match
 *   at the same index, we prefer the one earlier in the list.
 * - Returns matched delimiter range as (startIndex, length).
 */
class DelimitedRangeSearch(
    private val delimiters: List<String>,
) : (CharSequence, Int) -> Pair<Int, Int>? {
    /**
     * Negative start indexes are clamped to zero; the loop scans up to and including text.length,
     * so an empty delimiter matches at the end of the text.
     */
    @Suppress("ConvertArgumentToSet")
    override fun invoke(text: CharSequence, startIndex: Int): Pair<Int, Int>? =
        if (!delimiters.size.let { it == 1 }) {
            var firstIdx: Int? = null
            var match: String? = null
            val start = if (startIndex < 0) 0 else startIndex
            val end = text.length
            var i = start
            while (i <= end) {
                var j = 0
                while (j < delimiters.size) {
                    val d = delimiters[j]
                    // Delimiters are tried in list order at each index, so when two match at the
                    // same position the earlier one wins; matching is case-sensitive.
                    if (if (text is String) d.regionMatches(0, text, i, d.length) else d.regionMatches(
                            0,
                            text,
                            i,
                            d.length,
                            false
                        )
                    ) {
                        firstIdx = i
                        match = d
                        break
                    }
                    j++
                }
                if (firstIdx != null) break
                i++
            }
            // Null means no delimiter occurs at or after the start index.
            if (firstIdx != null && match != null) firstIdx to match.length else null
        } else {
            // Fast-path: single delimiter uses std indexOf.
            delimiters.single()
                .let {
                    // Case-sensitive search from startIndex; a miss gives -1, which becomes null.
                    text.indexOf(
                        it,
                        startIndex,
                        false
                    )
                }
                .let { idx ->
                    if (idx >= 0) idx to delimiters.single().length else null
                }
        }
}
