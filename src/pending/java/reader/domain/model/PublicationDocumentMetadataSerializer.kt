/*
 * Converts PublicationDocumentMetadata to and from a structured format with a seven-element
 * descriptor in which every element is optional. Decoding loops over element indices until the
 * decoder reports the end, storing each value and a presence bit, and then calls the serialization
 * constructor. Encoding writes each property only when it differs from its default or the format
 * asks for defaults, so an all-default instance produces an empty structure. The two list
 * serializers come from PublicationDocumentMetadata.lazySerializers at slots 0 and 3.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PublicationDocumentMetadataSerializer : kotlinx.serialization.internal.GeneratedSerializer<PublicationDocumentMetadata> {
    /**
     * All seven elements are flagged optional, matching the defaults on every constructor
     * parameter; the indices set here are the ones deserialize and serialize use.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.aldario.ralvilin.reader.domain.model.PublicationDocumentMetadata", this, 7).
        apply { addElement("contributors", true); addElement("programUsed", true); addElement("date", true); addElement("sourceUrls", true); addElement("sourceOcr", true); addElement("version", true); addElement("history", true) }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Order mirrors the descriptor; nullable wrappers cover the four String? properties and
        // the date, while both lists use the lazily built serializers.
        return arrayOf(PublicationDocumentMetadata.lazySerializers[0]!!.value, String.serializer().nullable, reader.domain.model.PublicationDateSerializer.nullable, PublicationDocumentMetadata.lazySerializers[3]!!.value, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }
    override fun deserialize(decoder: Decoder): PublicationDocumentMetadata {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = PublicationDocumentMetadata.lazySerializers
        // Seven bits, one per element; decoding only version and history sets bits 5 and 6, giving
        // 32 + 64 = 96.
        var field_mask = 0
        var contributors: List<reader.domain.model.Contributor>? = null
        var programUsed: String? = null
        var date: reader.domain.model.PublicationDate? = null
        var sourceUrls: List<String>? = null
        var sourceOcr: String? = null
        var version: String? = null
        var history: String? = null
        var decodeIndex = true
        while (decodeIndex) {
            // A return of -1 ends the loop, and an index outside 0 to 6 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeIndex = false
                // If contributors appears more than once, the list decoded so far is handed to the
                // decoder as previousValue.
                0 -> field_mask = field_mask or (1 shl 0).also { contributors = composite.decodeSerializableElement(descriptor, index, lazySerializers[0]!!.value, contributors) as List<reader.domain.model.Contributor> }
                // Nullable decoding accepts an explicit null in the input, which leaves
                // programUsed null but still sets bit 1.
                1 -> field_mask = field_mask or (1 shl 1).also { programUsed = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), programUsed) as String? }
                2 -> field_mask = field_mask or (1 shl 2).also { date = composite.decodeNullableSerializableElement(descriptor, index, reader.domain.model.PublicationDateSerializer, date) as reader.domain.model.PublicationDate? }
                3 -> field_mask = field_mask or (1 shl 3).also { sourceUrls = composite.decodeSerializableElement(descriptor, index, lazySerializers[3]!!.value, sourceUrls) as List<String> }
                4 -> field_mask = field_mask or (1 shl 4).also { sourceOcr = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), sourceOcr) as String? }
                5 -> field_mask = field_mask or (1 shl 5).also { version = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), version) as String? }
                6 -> field_mask = field_mask or (1 shl 6).also { history = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), history) as String? }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return PublicationDocumentMetadata(field_mask, contributors, programUsed, date, sourceUrls, sourceOcr, version, history, null /*serialization constructor*/)
    }
    override fun serialize(encoder: Encoder, value: PublicationDocumentMetadata) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = PublicationDocumentMetadata.lazySerializers
        val output = composite
        val self = value
        // List equality is structural, so any empty list counts as the default and is omitted,
        // while a list with one contributor is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.contributors != emptyList<reader.domain.model.Contributor>()) {
            output.encodeSerializableElement(descriptor, 0, lazySerializers[0]!!.value, self.contributors)
        }
        // Each nullable string below follows the same rule: null is dropped unless defaults are
        // encoded, so version "2" with everything else at its default encodes only the version
        // element.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.programUsed != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), self.programUsed)
        }
        // The date goes through PublicationDateSerializer; when defaults are encoded, a null date
        // is written as an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.date != null) {
            output.encodeNullableSerializableElement(descriptor, 2, reader.domain.model.PublicationDateSerializer, self.date)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.sourceUrls != emptyList<String>()) {
            output.encodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value, self.sourceUrls)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.sourceOcr != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), self.sourceOcr)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.version != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), self.version)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.history != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), self.history)
        }
        composite.endStructure(descriptor)
    }
}
