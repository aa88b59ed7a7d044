package he

import app.manifest.PersistedResourceManifestEntry
import app.reader.document.ParsedPublicationResource
import importing.Accepted
import importing.ImportWorkflow
import importing.ImportWorkflowCommand
import importing.ImportWorkflowTransitions
import importing.Rejected
import java.security.MessageDigest

/** Steps the import store shares (a grab-bag under this name in the tree). */
internal object ImportHelpers {
    /** The workflow after [command]; a refused transition fails with its reason code. */
    fun applyEvent(workflow: ImportWorkflow, command: ImportWorkflowCommand): ImportWorkflow =
        when (val decision = ImportWorkflowTransitions.transition(workflow, command)) {
            is Accepted -> decision.workflow
            is Rejected -> error("Invalid import transition: ${decision.reasonCode}")
        }

    /** Lowercase SHA-256 hex digest of [bytes]. */
    fun digestHex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** The manifest entry of a resource written to disk. */
    fun toManifestEntry(resource: ParsedPublicationResource): PersistedResourceManifestEntry =
        PersistedResourceManifestEntry(
            resourceId = resource.resourceId,
            mediaType = resource.mediaType,
            contentSha256 = digestHex(resource.bytes),
            byteSize = resource.bytes.size.toLong(),
        )
}
