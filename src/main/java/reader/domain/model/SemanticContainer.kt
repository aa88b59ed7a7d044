@file:UseSerializers(IdentifiedSerializer::class)

package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SemanticContainer(
    override val id: BlockId,
    val role: BlockKind,
    val blocks: List<Identified>,
    val language: LanguageTag? = null,
    val direction: TextDirection = TextDirection.AUTO,
) : Identified {
    init {
        // An empty block list is allowed only for EMPTY_LINE, so every other role must carry at
        // least one block.
        require(blocks.isNotEmpty() || role == BlockKind.EMPTY_LINE) { "Semantic container must not be empty" }
    }

    companion object {
        // Serializers created on first use; null where the element's serializer is referenced directly
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { BlockKind.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Identified.serializer()) },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { TextDirection.serializer() },
        )
    }
}
