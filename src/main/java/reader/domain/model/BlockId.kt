/*
 * Wraps one identifier string as a serializable value compared by content.
 */
package reader.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.model.BlockId")
public data class BlockId(public val value: String) {
    init {
        // Whitespace-only values also throw IllegalArgumentException.
        require(value.isNotBlank()) { "BlockId must not be blank" }
    }
}
