/*
 * Serializable reading position within a publication resource, where the init block rejects
 * inconsistent or out-of-range fields through private nullable-receiver helpers, so every
 * constructed instance keeps these rules.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Locator(
    val publicationId: PublicationId,
    val resourceId: ResourceId,
    val blockId: BlockId? = null,
    val textOffset: Int? = null,
    val progressionInResource: Double? = null,
    val totalProgression: Double? = null,
    val textBefore: String? = null,
    val textAfter: String? = null,
) {
    init {
        // An offset only counts relative to a block, so textOffset without blockId is refused.
        require(textOffset == null || blockId != null) { "textOffset requires blockId" }
        require(textOffset == null || textOffset >= 0) { "textOffset must be non-negative" }
        progressionInResource.requireProgression("progressionInResource")
        totalProgression.requireProgression("totalProgression")
        textBefore.requireMaxLength("textBefore")
        textAfter.requireMaxLength("textAfter")
    }

    companion object {
        private fun Double?.requireProgression(name: String) {
            // Null passes; 0.5 passes, while 1.2 or NaN throws IllegalArgumentException naming the
            // field.
            require(this == null || (isFinite() && this in 0.0..1.0)) {
                "$name must be finite and in 0.0..1.0"
            }
        }

        private fun String?.requireMaxLength(name: String) {
            // Null passes; a 257-character context string fails.
            require(this == null || length <= 256) {
                "$name must contain at most 256 characters"
            }
        }
    }
}
