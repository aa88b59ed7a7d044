package importing

import kotlinx.serialization.Serializable

/** Command to mark an import as prepared with the given [manifest]. */
@Serializable
data class MarkPrepared(
    val manifest: ImportCommitManifest,
) : ImportWorkflowCommand
