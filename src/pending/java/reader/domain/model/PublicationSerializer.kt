/*
 * Converts Publication to and from a structured format. Element indices 0 to 4 follow constructor
 * order in the descriptor, childSerializers and both directions. Decoding reads elements in any
 * order, tracks them in a bit mask and requires the first four. It then calls the Publication
 * constructor, so that class's validation also applies to decoded data and may throw
 * IllegalArgumentException. Encoding writes the four required fields every time, and writes the
 * table of contents only when it is non-empty or the format encodes defaults.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object PublicationSerializer : GeneratedSerializer<Publication> {
	/**
	 * Only tableOfContents is optional, matching the one constructor parameter that has a default.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"com.aldario.ralvilin.reader.domain.model.Publication",
		this,
		5
	).apply {
		addElement("id", isOptional = false)
		addElement("metadata", isOptional = false)
		addElement("resourceIds", isOptional = false)
		addElement("documentVersion", isOptional = false)
		addElement("tableOfContents", isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Slots 2 and 4 of Publication.typeSerializers hold the list serializers; the other
		// serializers are named directly.
		val _childSerializers = Publication.typeSerializers
		return arrayOf(
			PublicationIdSerializer,
			PublicationMetadataSerializer,
			_childSerializers[2]!!.value,
			String.serializer(),
			_childSerializers[4]!!.value
		)
	}

	override fun deserialize(decoder: Decoder): Publication {
		val descriptor = descriptor
		val dec = decoder.beginStructure(descriptor)
		val _childSerializers = Publication.typeSerializers
		// Bit n marks element n as read. Once all four required fields are read, the check below
		// sees 0b1111, whether or not bit 4 is set.
		var bitMask0 = 0
		var local0 = null as PublicationId?
		var local1 = null as PublicationMetadata?
		var local2 = null as List<ResourceId>?
		var local3 = null as String?
		var local4 = null as List<TocItem>?
		loop@ while (true) {
			when (val index = dec.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				
				0 -> {
					local0 = dec.decodeSerializableElement(descriptor, 0, PublicationIdSerializer, local0)
					bitMask0 = bitMask0 or (1 shl 0)
				}
				
				1 -> {
					local1 = dec.decodeSerializableElement(descriptor, 1, PublicationMetadataSerializer, local1)
					bitMask0 = bitMask0 or (1 shl 1)
				}
				
				2 -> {
					local2 = dec.decodeSerializableElement(descriptor, 2, _childSerializers[2]!!.value, local2) as List<ResourceId>
					bitMask0 = bitMask0 or (1 shl 2)
				}
				
				3 -> {
					// Decoded as a plain string. A blank value passes here and is then rejected by
					// the Publication constructor.
					local3 = dec.decodeStringElement(descriptor, 3)
					bitMask0 = bitMask0 or (1 shl 3)
				}
				
				4 -> {
					local4 = dec.decodeSerializableElement(descriptor, 4, _childSerializers[4]!!.value, local4) as List<TocItem>
					bitMask0 = bitMask0 or (1 shl 4)
				}
				
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		// The first four elements are required; tableOfContents may be absent.
		if (bitMask0 and 0b1111 != 0b1111) {
			// For example, a mask of 0b10111, which lacks documentVersion, ANDs to 0b0111 and
			// reaches this throw.
			throwMissingFieldException(bitMask0, 0b1111, descriptor)
		}
		// The !! on the first four values cannot fail after the mask check. A missing table of
		// contents becomes emptyList.
		return Publication(
			local0!!,
			local1!!,
			local2!!,
			local3!!,
			local4 ?: emptyList()
		)
	}

	override fun serialize(encoder: Encoder, value: Publication) {
		val descriptor = descriptor
		val output = encoder.beginStructure(descriptor)
		val _childSerializers = Publication.typeSerializers
		output.encodeSerializableElement(descriptor, 0, PublicationIdSerializer, value.id)
		output.encodeSerializableElement(descriptor, 1, PublicationMetadataSerializer, value.metadata)
		output.encodeSerializableElement(descriptor, 2, _childSerializers[2]!!.value as KSerializer<List<ResourceId>>, value.resourceIds)
		output.encodeStringElement(descriptor, 3, value.documentVersion)
		if (output.shouldEncodeElementDefault(descriptor, 4) || value.tableOfContents != emptyList<TocItem>()) {
			output.encodeSerializableElement(descriptor, 4, _childSerializers[4]!!.value as KSerializer<List<TocItem>>, value.tableOfContents)
		}
		output.endStructure(descriptor)
	}
}
