/*
 * Serializable value type holding one language tag string.
 */
package reader.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.model.LanguageTag")
public data class LanguageTag(public val value: String) {
    init {
        // Only blankness is checked here, not tag syntax.
        require(value.isNotBlank()) { "LanguageTag must not be blank" }
    }
}
