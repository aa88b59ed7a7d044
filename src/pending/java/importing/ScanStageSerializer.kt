package importing

import kotlinx.serialization.KSerializer

/**
 * Returns the generated PreparedFileState serializer from an internal object, adding no behaviour
 * of its own.
 */
internal object ScanStageSerializer {
    fun serializer(): KSerializer<PreparedFileState> = PreparedFileState.serializer()
}
