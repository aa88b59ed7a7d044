package reader.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the polymorphic serializer for document blocks typed as Identified, so lists of mixed
 * block kinds can round-trip with a type discriminator.
 */
internal object DocumentBlockSerializer {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Identified> {
        // Subclasses and their serializers are matched by position, so both arrays must keep the
        // same order and length when a block kind is added.
        val fallback =
            SealedClassSerializer(
                serialName = "com.aldario.ralvilin.reader.domain.model.DocumentBlock",
                baseClass = Identified::class,
                subclasses = arrayOf(
                    ContentList::class,
                    Footnote2::class,
                    Heading::class,
                    Image::class,
                    Paragraph::class,
                    SemanticContainer::class,
                ),
                subclassSerializers = arrayOf(
                    ContentList.serializer(),
                    Footnote2.serializer(),
                    Heading.serializer(),
                    Image.serializer(),
                    Paragraph.serializer(),
                    SemanticContainer.serializer(),
                ),
            )
        // A new instance is built on every call, so callers that use it in hot paths pay that cost
        // each time.
        return fallback
    }
}

/** The block serializer as an object, for properties typed Identified (files using it name it in @file:UseSerializers). */
internal object IdentifiedSerializer : KSerializer<Identified> by DocumentBlockSerializer.serializer()
