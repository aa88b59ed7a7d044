/*
 * Converts TextLink to and from a two-element structure. The first element is a required target,
 * handled by the serializer in slot 0 of TextLink.lazySerializers and held as TextSerializers. The
 * second is an optional nullable title. Decoding fails when no target was read and leaves title
 * null when it is absent. Encoding always writes the target, and writes title only when it is
 * non-null or the format encodes defaults.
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

public object TextLinkSerializer : GeneratedSerializer<TextLink> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"com.aldario.ralvilin.reader.domain.model.TextLink",
		this,
		2
	).apply {
		addElement("target", isOptional = false)
		addElement("title", isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val _childSerializers = TextLink.lazySerializers
		// The order must match the descriptor: target first, nullable string title second.
		return arrayOf(_childSerializers[0].value, String.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): TextLink {
		val descriptor = descriptor
		val dec = decoder.beginStructure(descriptor)
		val _childSerializers = TextLink.lazySerializers
		// Only bit 0 is checked. Bit 1 is set whenever a title element is read, including an
		// explicit null.
		var bitMask0 = 0
		var local0 = null as TextSerializers?
		var local1 = null as String?
		var look = true
		while (look) {
			when (val index = dec.decodeElementIndex(descriptor)) {
				// Clearing look stops the loop before endStructure, with the same effect as a
				// labelled break.
				CompositeDecoder.DECODE_DONE -> look = false
				
				0 -> {
					local0 = dec.decodeSerializableElement(descriptor, 0, _childSerializers[0].value, local0) as TextSerializers
					bitMask0 = bitMask0 or (1 shl 0)
				}
				
				1 -> {
					local1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
					bitMask0 = bitMask0 or (1 shl 1)
				}
				
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		// Only the target is required.
		if (bitMask0 and 0b1 != 0b1) {
			throwMissingFieldException(bitMask0, 0b1, descriptor)
		}
		// local0 is non-null here because bit 0 was checked. For example, input with only a title
		// fails before this line.
		return TextLink(local0!!, local1)
	}

	override fun serialize(encoder: Encoder, value: TextLink) {
		val descriptor = descriptor
		val output = encoder.beginStructure(descriptor)
		val _childSerializers = TextLink.lazySerializers
		output.encodeSerializableElement(descriptor, 0, _childSerializers[0].value as KSerializer<TextSerializers>, value.target)
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
			output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
		}
		output.endStructure(descriptor)
	}
}
