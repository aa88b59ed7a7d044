/*
 * Gives every document node a BlockId; the companion's serializer() sends kotlinx serialization of
 * the interface type to DocumentBlockSerializer.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer

/** A block of the document model: every identified model node exposes a BlockId. */
interface Identified {

    val id: BlockId

    /**
     * Serializers for Identified values go through DocumentBlockSerializer.
     */
    companion object {
        fun serializer(): KSerializer<Identified> = DocumentBlockSerializer.serializer()
    }
}
