/*
 * Serializable footnote block of text runs with an optional backlink and language, and direction
 * defaulting to AUTO.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Footnote2(
    override val id: BlockId,
    val runs: List<TextRun>,
    val backlink: InternalLink? = null,
    val language: LanguageTag? = null,
    val direction: TextDirection = TextDirection.AUTO,
) : Identified {
    init {
        // Empty runs throw IllegalArgumentException at construction.
        require(runs.isNotEmpty()) { "Footnote runs must not be empty" }
    }
}
