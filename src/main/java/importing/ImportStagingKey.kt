package importing

import kotlinx.serialization.Serializable

/** Key of a staged import copy. */
@Serializable
data class ImportStagingKey(val value: String) {
    /**
     * Blank keys are rejected at construction, so every instance, including deserialized ones,
     * holds a usable key.
     */
    init {
        require(value.isNotBlank()) { "ImportStagingKey must not be blank" }
    }
}
