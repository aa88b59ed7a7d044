/*
 * Holds a text together with counts of its links, long paragraphs and headings.
 */
package app.reader.chapters

internal data class ContentStats(
    val text: String,
    val linkedCharacters: Int,
    val linkRuns: Int,
    val longParagraphs: Int,
    val headingCount: Int,
)
