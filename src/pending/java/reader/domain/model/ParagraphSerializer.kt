/*
 * Converts Paragraph to and from a structured format through a four-element descriptor. Decoding
 * takes elements in whatever order the decoder reports them and keeps each in a local plus a bit
 * mask. Encoding always writes id and runs, but writes language and direction only when they
 * differ from their defaults or the format asks for defaults. The runs and direction serializers
 * are read from Paragraph.lazySerializers, so element indices must stay aligned with that array.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ParagraphSerializer : kotlinx.serialization.internal.GeneratedSerializer<Paragraph> {
    /**
     * Element order fixes the indices 0 to 3 used below; the flag marks language and direction as
     * optional, while id and runs are not.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("paragraph", this, 4).
        apply { addElement("id", false); addElement("runs", false); addElement("language", true); addElement("direction", true) }
    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per descriptor element, in the same order; language is wrapped as
        // nullable because the property accepts null.
        return arrayOf(reader.domain.model.BlockIdSerializer, Paragraph.lazySerializers[1]!!.value, reader.domain.model.LanguageTagSerializer.nullable, Paragraph.lazySerializers[3]!!.value)
    }
    override fun deserialize(decoder: Decoder): Paragraph {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = Paragraph.lazySerializers
        // Bit i is set when element i is read; for example, input with id, runs and direction
        // gives 1 + 2 + 8 = 11.
        var field_mask = 0
        var id: reader.domain.model.BlockId? = null
        var runs: List<reader.domain.model.TextRun>? = null
        var language: reader.domain.model.LanguageTag? = null
        var direction: reader.domain.model.TextDirection? = null
        var decodeIndex = true
        while (decodeIndex) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeIndex = false
                // also runs the decode first and then yields the bit, so the bit is or-ed in only
                // after the value is read; the current value is passed as previousValue in case
                // the key repeats.
                0 -> field_mask = field_mask or (1 shl 0).also { id = composite.decodeSerializableElement(descriptor, index, reader.domain.model.BlockIdSerializer, id) as reader.domain.model.BlockId }
                1 -> field_mask = field_mask or (1 shl 1).also { runs = composite.decodeSerializableElement(descriptor, index, lazySerializers[1]!!.value, runs) as List<reader.domain.model.TextRun> }
                2 -> field_mask = field_mask or (1 shl 2).also { language = composite.decodeNullableSerializableElement(descriptor, index, reader.domain.model.LanguageTagSerializer, language) as reader.domain.model.LanguageTag? }
                3 -> field_mask = field_mask or (1 shl 3).also { direction = composite.decodeSerializableElement(descriptor, index, lazySerializers[3]!!.value, direction) as reader.domain.model.TextDirection }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return Paragraph(field_mask, id, runs, language, direction, null /*serialization constructor*/)
    }
    override fun serialize(encoder: Encoder, value: Paragraph) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = Paragraph.lazySerializers
        val output = composite
        val self = value
        output.encodeSerializableElement(descriptor, 0, reader.domain.model.BlockIdSerializer, self.id)
        output.encodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value, self.runs)
        // A null language is skipped unless the format encodes defaults; for example, Json with
        // encodeDefaults = false writes only id and runs for a paragraph with null language and
        // AUTO direction.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.language != null) {
            output.encodeNullableSerializableElement(descriptor, 2, reader.domain.model.LanguageTagSerializer, self.language)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.direction != reader.domain.model.TextDirection.AUTO) {
            output.encodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value, self.direction)
        }
        composite.endStructure(descriptor)
    }
}
