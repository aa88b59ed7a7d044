package importing

import kotlinx.serialization.Serializable

/**
 * Wraps an import job identifier as a non-blank string.
 */
@Serializable
data class ImportJobId(val value: String) {
    /**
     * Construction, including deserialization, fails on an empty or whitespace-only value.
     */
    init {
        require(value.isNotBlank()) { "ImportJobId must not be blank" }
    }
}
