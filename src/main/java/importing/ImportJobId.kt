package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps an import job identifier as a non-blank string. The serial name is a fixed string, so
 * moving the class keeps stored data readable.
 */
@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.importing.ImportJobId")
data class ImportJobId(
  val value: String
) {
    /**
     * Construction, including deserialization, fails on an empty or whitespace-only value.
     */
    init {
        require(value.isNotBlank()) { "ImportJobId must not be blank" }
    }
}
