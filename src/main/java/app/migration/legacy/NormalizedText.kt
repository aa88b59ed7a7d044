/*
 * Pairs a text with a list of integer offsets, with no checks between them.
 */
package app.migration.legacy

data class NormalizedText(
    val text: String,
    val offsets: List<Int>,
)
