/*
 * Converts SemanticContainer to and from a structured format under the serial name
 * semantic_container, using five elements: id, role and blocks are required, and language and
 * direction are optional. Serializers for role, blocks and direction come from
 * SemanticContainer.childSerializers. Decoding gathers values and a presence mask in any element
 * order before building the container. Encoding always writes the three required elements and
 * leaves out language and direction at their defaults unless the format encodes defaults.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SemanticContainerSerializer : kotlinx.serialization.internal.GeneratedSerializer<SemanticContainer> {
    /**
     * Element names and order fix the indices 0 to 4 used by deserialize and serialize; index 2 is
     * the blocks element.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("semantic_container", this, 5).
        apply { addElement("id", false); addElement("role", false); addElement("blocks", false); addElement("language", true); addElement("direction", true) }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 1, 2 and 4 of SemanticContainer.childSerializers must be non-null, since each is
        // dereferenced with !!; language is wrapped as nullable here.
        return arrayOf(reader.domain.model.BlockIdSerializer, SemanticContainer.childSerializers[1]!!.value, SemanticContainer.childSerializers[2]!!.value, reader.domain.model.LanguageTagSerializer.nullable, SemanticContainer.childSerializers[4]!!.value)
    }
    override fun deserialize(decoder: Decoder): SemanticContainer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = SemanticContainer.childSerializers
        // Five presence bits; a container read with only id, role and blocks gives 1 + 2 + 4 = 7.
        var field_mask = 0
        var id: reader.domain.model.BlockId? = null
        var role: reader.domain.model.BlockKind? = null
        var content: List<reader.domain.model.Block>? = null
        var language: reader.domain.model.LanguageTag? = null
        var direction: reader.domain.model.TextDirection? = null
        var decodeIndex = true
        while (decodeIndex) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeIndex = false
                0 -> field_mask = field_mask or (1 shl 0).also { id = composite.decodeSerializableElement(descriptor, index, reader.domain.model.BlockIdSerializer, id) as reader.domain.model.BlockId }
                1 -> field_mask = field_mask or (1 shl 1).also { role = composite.decodeSerializableElement(descriptor, index, childSerializers[1]!!.value, role) as reader.domain.model.BlockKind }
                // The decoded list is stored as content, although the element is named blocks in
                // the input.
                2 -> field_mask = field_mask or (1 shl 2).also { content = composite.decodeSerializableElement(descriptor, index, childSerializers[2]!!.value, content) as List<reader.domain.model.Block> }
                3 -> field_mask = field_mask or (1 shl 3).also { language = composite.decodeNullableSerializableElement(descriptor, index, reader.domain.model.LanguageTagSerializer, language) as reader.domain.model.LanguageTag? }
                4 -> field_mask = field_mask or (1 shl 4).also { direction = composite.decodeSerializableElement(descriptor, index, childSerializers[4]!!.value, direction) as reader.domain.model.TextDirection }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask and the five locals, any of which may still be null, go to the serialization
        // constructor with a trailing null argument.
        return SemanticContainer(field_mask, id, role, content, language, direction, null /*serialization constructor*/)
    }
    override fun serialize(encoder: Encoder, value: SemanticContainer) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = SemanticContainer.childSerializers
        val output = composite
        val self = value
        // Required elements are written unconditionally and in index order, before the optional
        // ones.
        output.encodeSerializableElement(descriptor, 0, reader.domain.model.BlockIdSerializer, self.id)
        output.encodeSerializableElement(descriptor, 1, childSerializers[1]!!.value, self.role)
        output.encodeSerializableElement(descriptor, 2, childSerializers[2]!!.value, self.content)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.language != null) {
            output.encodeNullableSerializableElement(descriptor, 3, reader.domain.model.LanguageTagSerializer, self.language)
        }
        // Any direction other than AUTO is written; AUTO is written only when the format encodes
        // defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.direction != reader.domain.model.TextDirection.AUTO) {
            output.encodeSerializableElement(descriptor, 4, childSerializers[4]!!.value, self.direction)
        }
        composite.endStructure(descriptor)
    }
}
