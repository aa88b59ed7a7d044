/*
 * Converts Image to and from a structured format one element at a time. The six element indices
 * stay aligned with constructor order across the descriptor, childSerializers and both directions.
 * Decoding accepts elements in any order, records each one in a bit mask, and fails when id or
 * reference is absent. Encoding always writes id and reference, but writes the others only when
 * they differ from their defaults or the format asks for defaults.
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
import kotlinx.serialization.internal.throwMissingFieldException

public object ImageSerializer : GeneratedSerializer<Image> {
	/**
	 * The indices come from the order of the addElement calls below, so reordering those calls
	 * changes which field each index means.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("image", this, 6).apply {
		addElement("id", isOptional = false)
		addElement("reference", isOptional = false)
		addElement("caption", isOptional = true)
		addElement("inline", isOptional = true)
		addElement("language", isOptional = true)
		addElement("direction", isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val _childSerializers = Image.typeSerializers
		return arrayOf(
			BlockIdSerializer,
			ImageReferenceSerializer,
			_childSerializers[2]!!.value,
			Boolean.serializer(),
			LanguageTagSerializer.nullable,
			_childSerializers[5]!!.value
		)
	}

	override fun deserialize(decoder: Decoder): Image {
		val descriptor = descriptor
		val dec = decoder.beginStructure(descriptor)
		val _childSerializers = Image.typeSerializers
		// Bit n set means element n was read. For example, reading only id and inline gives
		// 0b1001.
		var bitMask0 = 0
		var local0 = null as BlockId?
		var local1 = null as ImageReference?
		var local2 = null as List<TextRun>?
		var local3 = false
		var local4 = null as LanguageTag?
		var local5 = null as TextDirection?
		loop@ while (true) {
			// Indices arrive in whatever order the format supplies them. Any index above 5 throws
			// UnknownFieldException.
			when (val index = dec.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				
				0 -> {
					local0 = dec.decodeSerializableElement(descriptor, 0, BlockIdSerializer, local0)
					bitMask0 = bitMask0 or (1 shl 0)
				}
				
				1 -> {
					local1 = dec.decodeSerializableElement(descriptor, 1, ImageReferenceSerializer, local1)
					bitMask0 = bitMask0 or (1 shl 1)
				}
				
				2 -> {
					local2 = dec.decodeSerializableElement(descriptor, 2, _childSerializers[2]!!.value, local2) as List<TextRun>
					bitMask0 = bitMask0 or (1 shl 2)
				}
				
				3 -> {
					local3 = dec.decodeBooleanElement(descriptor, 3)
					bitMask0 = bitMask0 or (1 shl 3)
				}
				
				4 -> {
					local4 = dec.decodeNullableSerializableElement(descriptor, 4, LanguageTagSerializer, local4)
					bitMask0 = bitMask0 or (1 shl 4)
				}
				
				5 -> {
					local5 = dec.decodeSerializableElement(descriptor, 5, _childSerializers[5]!!.value, local5) as TextDirection
					bitMask0 = bitMask0 or (1 shl 5)
				}
				
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		// Only bits 0 and 1 are required. A mask of 0b101 (id and caption) ANDs to 0b01, so this
		// check throws.
		if (bitMask0 and 0b11 != 0b11) {
			throwMissingFieldException(bitMask0, 0b11, descriptor)
		}
		// The !! on id and reference cannot fail after the mask check. An absent caption becomes
		// emptyList and an absent direction becomes AUTO, while inline and language keep their
		// initial false and null.
		return Image(
			local0!!,
			local1!!,
			local2 ?: emptyList(),
			local3,
			local4,
			local5 ?: TextDirection.AUTO
		)
	}

	override fun serialize(encoder: Encoder, value: Image) {
		val descriptor = descriptor
		val output = encoder.beginStructure(descriptor)
		val _childSerializers = Image.typeSerializers
		output.encodeSerializableElement(descriptor, 0, BlockIdSerializer, value.id)
		output.encodeSerializableElement(descriptor, 1, ImageReferenceSerializer, value.reference)
		// The default is compared by value, so any empty caption list is skipped unless the format
		// encodes defaults.
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.caption != emptyList<TextRun>()) {
			output.encodeSerializableElement(descriptor, 2, _childSerializers[2]!!.value as KSerializer<List<TextRun>>, value.caption)
		}
		if (output.shouldEncodeElementDefault(descriptor, 3) || value.inline) {
			output.encodeBooleanElement(descriptor, 3, value.inline)
		}
		if (output.shouldEncodeElementDefault(descriptor, 4) || value.language != null) {
			output.encodeNullableSerializableElement(descriptor, 4, LanguageTagSerializer, value.language)
		}
		if (output.shouldEncodeElementDefault(descriptor, 5) || value.direction != TextDirection.AUTO) {
			output.encodeSerializableElement(descriptor, 5, _childSerializers[5]!!.value as KSerializer<TextDirection>, value.direction)
		}
		output.endStructure(descriptor)
	}
}
