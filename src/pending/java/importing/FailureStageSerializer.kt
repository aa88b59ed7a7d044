/*
 * Returns the generated ImportStatus serializer from an internal object, adding no behaviour of
 * its own.
 */
package importing

import kotlinx.serialization.KSerializer

internal object FailureStageSerializer {
    fun serializer(): KSerializer<ImportStatus> = ImportStatus.serializer()
}
