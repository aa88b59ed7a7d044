/*
 * Holds one import job's persisted state and checks at construction that phase, status, hash,
 * manifest, file state and error agree, throwing IllegalArgumentException on any inconsistent
 * combination.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
internal data class ImportWorkflow(
    val jobId: ImportJobId,
    val stagingKey: ImportStagingKey,
    val phase: ImportPhase,
    val status: ImportStatus = ImportStatus.ACTIVE,
    val contentSha256: String? = null,
    val manifest: ImportCommitManifest? = null,
    val preparedFileState: PreparedFileState? = null,
    val error: ImportError? = null
) {
    init {
        require(contentSha256 == null || ContentHashes.isValidContentHashHex(contentSha256)) { "Workflow contentSha256 must be valid" }
        // The hash is present exactly when the phase is not ACQUIRING: an ACQUIRING workflow with
        // a hash fails, as does any other phase without one.
        require((phase == ImportPhase.ACQUIRING) == (contentSha256 == null)) {
            "STAGED and later phases require a content hash"
        }
        require(
            (phase == ImportPhase.PREPARED || phase == ImportPhase.COMMITTED) == (manifest != null)
        ) {
            "PREPARED and COMMITTED phases require a manifest"
        }
        require(
            (phase == ImportPhase.PREPARED || phase == ImportPhase.COMMITTED) == (preparedFileState != null)
        ) {
            "PREPARED and COMMITTED phases require file state"
        }
        // A manifest, when present, must carry the same staging key and hash as the workflow.
        require(manifest == null || manifest.stagingKey == stagingKey) { "Manifest staging key must match workflow" }
        require(manifest == null || manifest.contentSha256 == contentSha256) { "Manifest content hash must match workflow" }
        require(phase != ImportPhase.COMMITTED || preparedFileState == PreparedFileState.FINAL) { "COMMITTED requires final files" }
        // An error is set exactly when the status is RECOVERABLE_FAILURE; an error under any other
        // status, or that status without one, is rejected.
        require((status == ImportStatus.RECOVERABLE_FAILURE) == (error != null)) { "Only recoverable failure has an error" }
        require(phase != ImportPhase.COMMITTED || status == ImportStatus.ACTIVE) { "Committed workflow must be active/final" }
    }
}
