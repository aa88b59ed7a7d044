package importing

import kotlinx.serialization.KSerializer

/**
 * Returns the generated ImportStage serializer from an internal object, adding no behaviour of its
 * own.
 */
internal object ImportStageSerializer {
    fun serializer(): KSerializer<ImportStage> = ImportStage.serializer()
}
