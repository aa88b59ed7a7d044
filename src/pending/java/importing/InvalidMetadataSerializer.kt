package importing

import kotlinx.serialization.KSerializer

/** Serializer of [InvalidMetadata] under its `invalid_metadata` serial name. */
internal object InvalidMetadataSerializer : KSerializer<InvalidMetadata> by InvalidMetadata.serializer()
