/*
 * Serializable heading block, written under the serial name "heading", that checks its level and
 * runs when constructed.
 */
package reader.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("heading")
data class Heading(
    override val id: BlockId,
    val level: Int,
    val runs: List<TextRun>,
    val language: LanguageTag? = null,
    val direction: TextDirection = TextDirection.AUTO,
) : Identified {
    init {
        // A level of 0 or 7 throws IllegalArgumentException.
        require(level in 1..6) { "Heading level must be in 1..6" }
        require(runs.isNotEmpty()) { "Heading runs must not be empty" }
    }
}
