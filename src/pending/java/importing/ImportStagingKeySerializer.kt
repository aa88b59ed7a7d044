package importing

import kotlinx.serialization.KSerializer

/** Serializer of [ImportStagingKey], which has the single element `value`. */
internal object ImportStagingKeySerializer : KSerializer<ImportStagingKey> by ImportStagingKey.serializer()
