/*
 * Holds one displayed word with its text span, text and focus range.
 */
package app.reader

data class RsvpWord(
    val start: Int,
    val endExclusive: Int,
    val text: String,
    val focus: IntRange,
)
