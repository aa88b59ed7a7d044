/*
 * Serializes PublicationDate as two optional nullable strings, displayValue and machineValue.
 * Decoding reads them in any order. Because neither is required, even an empty structure yields a
 * date with both values null. Encoding leaves out a null value unless the format is set to encode
 * defaults.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PublicationDateSerializer : GeneratedSerializer<PublicationDate> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"com.aldario.ralvilin.reader.domain.model.PublicationDate",
		this,
		2
	).apply {
		addElement("displayValue", isOptional = true)
		addElement("machineValue", isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Both slots are nullable strings, listed in element order to match the descriptor.
		return arrayOf(String.serializer().nullable, String.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): PublicationDate {
		val descriptor = descriptor
		val dec = decoder.beginStructure(descriptor)
		var look = true
		var bitMask0 = 0
		var local0 = null as String?
		var local1 = null as String?
		while (look) {
			when (val index = dec.decodeElementIndex(descriptor)) {
				// Clearing look ends the loop after this pass, so endStructure runs next.
				CompositeDecoder.DECODE_DONE -> look = false
				
				0 -> {
					local0 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
					bitMask0 = bitMask0 or 0x1
				}
				
				1 -> {
					local1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
					bitMask0 = bitMask0 or 0x2
				}
				
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		// Absent elements stay null. For example, input holding only machineValue yields
		// PublicationDate(null, thatValue).
		return PublicationDate(
			local0,
			local1
		)
	}

	override fun serialize(encoder: Encoder, value: PublicationDate) {
		// The fields are read up front, but they are still written in element-index order, display
		// first.
		val machineValue = value.machineValue
		val displayValue = value.displayValue
		val descriptor = descriptor
		val output = encoder.beginStructure(descriptor)
		// A null displayValue is written as an explicit null only when the format requests
		// defaults.
		if (output.shouldEncodeElementDefault(descriptor, 0) || displayValue != null) {
			output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), displayValue)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || machineValue != null) {
			output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), machineValue)
		}
		output.endStructure(descriptor)
	}
}
