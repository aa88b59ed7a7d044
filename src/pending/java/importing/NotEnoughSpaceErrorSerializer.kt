/*
 * Converts NotEnoughSpace to and from kotlinx.serialization formats by hand with a five-element
 * descriptor where every element is optional. Serializing skips each field equal to its default,
 * and deserializing starts from those same defaults, so a sparse encoding round-trips. For
 * example, requiredBytes 1024 with everything else at its default encodes under Json's default
 * settings as just {"requiredBytes":1024} and decodes back to the full value. The default literals
 * in deserialize and the comparisons in serialize must stay identical for that to hold.
 */
package importing

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object NotEnoughSpaceErrorSerializer : GeneratedSerializer<NotEnoughSpace> {
    /**
     * The descriptor's serial name is the same text as the default stableCode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("not_enough_space", NotEnoughSpaceErrorSerializer, 5).also {
            it.addElement("requiredBytes", true)
            it.addElement("availableBytes", true)
            it.addElement("stage", true)
            it.addElement("stableCode", true)
            it.addElement("messageKey", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only position 2 (stage) comes from NotEnoughSpace's lazy child serializers; the byte
        // counts and strings use built-in serializers.
        val f = NotEnoughSpace.`$childSerializers`
        return arrayOf(
            Long.serializer().nullable,
            Long.serializer().nullable,
            f[2].value,
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): NotEnoughSpace {
        val dec = decoder.beginStructure(descriptor)
        val f = NotEnoughSpace.`$childSerializers`
        // Byte counts default to null, so an absent key and an explicit null decode the same way.
        var required: Long? = null
        var available: Long? = null
        var stage: ImportStage = ImportStage.ACQUIRING
        // These literals must match the ones compared against in serialize, or an omitted field
        // would decode to a different value.
        var code = "not_enough_space"
        var key = "reader_import_error_not_enough_space"
        var loop = true
        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> required = dec.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Long.serializer(),
                    required
                )

                1 -> available = dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Long.serializer(),
                    available
                )

                2 -> stage = dec.decodeSerializableElement(descriptor, 2, f[2].value, stage)
                // Read directly as strings, consistent with the plain non-null String.serializer()
                // listed for indexes 3 and 4.
                3 -> code = dec.decodeStringElement(descriptor, 3)
                4 -> key = dec.decodeStringElement(descriptor, 4)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The arguments are positional, so they must line up with the constructor's parameter
        // order.
        return NotEnoughSpace(required, available, stage, code, key)
    }

    override fun serialize(encoder: Encoder, value: NotEnoughSpace) {
        val enc = encoder.beginStructure(descriptor)
        val f = NotEnoughSpace.`$childSerializers`
        // A null byte count is omitted unless the encoder wants defaults, matching the null
        // default in deserialize.
        if (enc.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.requiredBytes != null
        ) enc.encodeNullableSerializableElement(
            descriptor,
            0,
            Long.serializer(),
            value.requiredBytes
        )
        if (enc.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.availableBytes != null
        ) enc.encodeNullableSerializableElement(
            descriptor,
            1,
            Long.serializer(),
            value.availableBytes
        )
        // stage is compared against ACQUIRING, the same default that deserialize assigns when the
        // key is absent.
        if (enc.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.stage != ImportStage.ACQUIRING
        ) enc.encodeSerializableElement(descriptor, 2, f[2].value, value.stage)
        if (enc.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.stableCode != "not_enough_space"
        ) enc.encodeStringElement(descriptor, 3, value.stableCode)
        if (enc.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.messageKey != "reader_import_error_not_enough_space"
        ) enc.encodeStringElement(descriptor, 4, value.messageKey)
        enc.endStructure(descriptor)
    }
}
