/*
 * Converts ImportWorkflow to and from any kotlinx.serialization format by hand, through an
 * eight-element descriptor whose element indexes are shared by childSerializers, deserialize and
 * serialize. Serializing writes jobId, stagingKey and phase every time. It skips the other five
 * when they hold their default (ACTIVE status or null), unless the encoder asks for defaults.
 * Deserializing reads elements in any order, refills skipped ones with those same defaults and
 * then calls the ImportWorkflow constructor, so the index order must stay identical in all three
 * places.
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
internal object ImportWorkflowSerializer : GeneratedSerializer<ImportWorkflow> {
    /**
     * The third argument is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.aldario.ralvilin.reader.domain.importing.ImportWorkflow",
        ImportWorkflowSerializer,
        8
    ).also {
        // The boolean marks an element as optional; only the first three are required, matching
        // the fields serialize always writes.
        it.addElement("jobId", false)
        it.addElement("stagingKey", false)
        it.addElement("phase", false)
        it.addElement("status", true)
        it.addElement("contentSha256", true)
        it.addElement("manifest", true)
        it.addElement("preparedFileState", true)
        it.addElement("error", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Lazy serializers are taken from ImportWorkflow by position, so indexes 2, 3, 6 and 7
        // must keep pointing at phase, status, preparedFileState and error.
        val f = ImportWorkflow.`$childSerializers`
        return arrayOf(
            ImportJobIdSerializer,
            ImportStagingKeySerializer,
            f[2].value,
            f[3].value,
            String.serializer().nullable,
            ImportCommitManifestSerializer.nullable,
            f[6].value.nullable,
            f[7].value.nullable
        )
    }

    /**
     * Each element's previous value is passed back into its decode call, so a format that repeats
     * a key can merge or overwrite it.
     */
    override fun deserialize(decoder: Decoder): ImportWorkflow {
        val dec = decoder.beginStructure(descriptor)
        val f = ImportWorkflow.`$childSerializers`
        var jobId: JobId? = null
        var stagingKey: ImportStagingKey? = null
        var phase: ImportPhase? = null
        // Starts as ACTIVE because serialize omits status when it is ACTIVE; this default and the
        // comparison in serialize must agree.
        var status: ImportStatus = ImportStatus.ACTIVE
        var contentSha: String? = null
        var manifest: ImportCommitManifest? = null
        var prepared: PreparedFileState? = null
        var error: ImportError? = null
        var loop = true
        while (loop) {
            // DECODE_DONE ends the loop; an index outside 0..7 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> jobId = dec.decodeSerializableElement(descriptor, 0, ImportJobIdSerializer, jobId)
                1 -> stagingKey =
                    dec.decodeSerializableElement(descriptor, 1, ImportStagingKeySerializer, stagingKey)

                2 -> phase = dec.decodeSerializableElement(descriptor, 2, f[2].value, phase)
                3 -> status = dec.decodeSerializableElement(descriptor, 3, f[3].value, status)
                4 -> contentSha = dec.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    contentSha
                )

                5 -> manifest = dec.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    ImportCommitManifestSerializer,
                    manifest
                )

                6 -> prepared = dec.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    f[6].value,
                    prepared
                )

                7 -> error =
                    dec.decodeNullableSerializableElement(descriptor, 7, f[7].value, error)

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // If the input lacked jobId, stagingKey or phase, the matching !! throws
        // NullPointerException here.
        return ImportWorkflow(
            jobId!!,
            stagingKey!!,
            phase!!,
            status,
            contentSha,
            manifest,
            prepared,
            error
        )
    }

    override fun serialize(encoder: Encoder, value: ImportWorkflow) {
        val enc = encoder.beginStructure(descriptor)
        val f = ImportWorkflow.`$childSerializers`
        enc.encodeSerializableElement(descriptor, 0, ImportJobIdSerializer, value.jobId)
        enc.encodeSerializableElement(descriptor, 1, ImportStagingKeySerializer, value.stagingKey)
        enc.encodeSerializableElement(descriptor, 2, f[2].value, value.phase)
        // With default encoder settings, such as Json without encodeDefaults, an ACTIVE workflow
        // writes no status key and decodes back to ACTIVE.
        if (enc.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.status != ImportStatus.ACTIVE
        ) enc.encodeSerializableElement(descriptor, 3, f[3].value, value.status)
        // Null optional fields are written as explicit nulls only when the encoder requests
        // defaults; otherwise they are omitted, and deserialize restores them as null.
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.contentSha256 != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.contentSha256
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.manifest != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                5,
                ImportCommitManifestSerializer,
                value.manifest
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.preparedFileState != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                6,
                f[6].value,
                value.preparedFileState
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.error != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, f[7].value, value.error)
        }
        enc.endStructure(descriptor)
    }
}
