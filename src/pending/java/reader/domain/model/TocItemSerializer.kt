/*
 * Converts TocItem to and from a four-element structure with the fields id, title, locator and
 * children. The first three are required, and children defaults to an empty list. Decoding records
 * each element it reads in a bitmask, and the children list is read with the serializer held at
 * slot 3 of TocItem.childSerializers. Encoding always writes the required elements and writes
 * children only when the list is non-empty, or when the format asks for defaults.
 */
package reader.domain.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TocItemSerializer : GeneratedSerializer<TocItem> {
    /**
     * Element order here sets the index every method uses; only children may be missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.aldario.ralvilin.reader.domain.model.TocItem", generatedSerializer = this, elementsCount = 4).also {
        it.addElement(name = "id", isOptional = false)
        it.addElement(name = "title", isOptional = false)
        it.addElement(name = "locator", isOptional = false)
        it.addElement(name = "children", isOptional = true)
    }

    /**
     * The order must match the descriptor. Slot 3 of TocItem.childSerializers must not be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParametersSerializers = TocItem.childSerializers

        return arrayOf(
            String.serializer(),
            String.serializer(),
            LocatorSerializer,
            typeParametersSerializers[3]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): TocItem {
        val descriptor: SerialDescriptor = descriptor
        val structured = decoder.beginStructure(descriptor = descriptor)
        val typeParametersSerializers = TocItem.childSerializers
        var id: String? = null
        var title: String? = null
        var locator: Locator? = null
        var children: List<TocItem>? = null
        // Bitmask of the elements read: 1 is id, 2 is title, 4 is locator and 8 is children.
        var count = 0
        var index = 0
        var readAll = true

        // Reads keys in any order until the decoder returns -1. An index outside 0..3 raises
        // UnknownFieldException.
        while (readAll) {
            index = structured.decodeElementIndex(descriptor = descriptor)

            when (index) {
                0 -> {
                    id = structured.decodeStringElement(descriptor = descriptor, index = 0)
                    count = count or 1
                }

                1 -> {
                    title = structured.decodeStringElement(descriptor = descriptor, index = 1)
                    count = count or 2
                }

                2 -> {
                    // previousValue hands any locator already read for this key to
                    // LocatorSerializer when the key repeats.
                    locator = structured.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = LocatorSerializer,
                        previousValue = locator
                    )

                    count = count or 4
                }

                3 -> {
                    // The unchecked cast holds only while slot 3 is a serializer for a list of
                    // TocItem.
                    @Suppress("UNCHECKED_CAST")
                    children = structured.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = typeParametersSerializers[3]!!.value as DeserializationStrategy<List<TocItem>>,
                        previousValue = children
                    )

                    count = count or 8
                }

                -1 -> readAll = false
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check.
        structured.endStructure(descriptor = descriptor)
        // "id", "title" and "locator" are required
        if (count and 7 != 7) {
            // The required mask 7 is 1 (id) plus 2 (title) plus 4 (locator). For example, count 11
            // (id, title and children read) gives 11 and 7 = 3, so locator is reported missing.
            throwMissingFieldException(count, 7, descriptor)
        }
        return TocItem(
            id = id!!,
            title = title!!,
            locator = locator!!,
            children = if (count and 8 == 0) {
                // Missing children become an empty list, the same value serialize leaves out.
                emptyList()
            } else {
                children!!
            },
        )
    }

    override fun serialize(encoder: Encoder, value: TocItem) {
        val descriptor: SerialDescriptor = descriptor
        val structured = encoder.beginStructure(descriptor = descriptor)
        val typeParametersSerializers = TocItem.childSerializers
        // id, title and locator are always written, in index order, because none of them has a
        // default.
        structured.encodeStringElement(descriptor = descriptor, index = 0, value = value.id)
        structured.encodeStringElement(descriptor = descriptor, index = 1, value = value.title)
        (structured.encodeSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = LocatorSerializer,
            value = value.locator
        ))

        // An empty children list is skipped unless defaults are requested. Any non-empty list is
        // always written.
        if (structured.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.children != emptyList<TocItem>()) {
            @Suppress("UNCHECKED_CAST")
            (structured.encodeSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = typeParametersSerializers[3]!!.value as SerializationStrategy<List<TocItem>>,
                value = value.children
            ))
        }

        // Closes the structure after all element writes.
        structured.endStructure(descriptor = descriptor)
    }
}
