/*
 * Resumes a stored import job and carries it to the committed phase. runImport loads the workflow
 * through ProgressPort, recovering a PREPARED job in RECOVERABLE_FAILURE, and then requires
 * PREPARED and ACTIVE. While preparedFileState is STAGING, it moves the staged file and its
 * resources folder to their final paths, applies MarkFilesFinalCommand and fires the FILES_FINAL
 * checkpoint. It then publishes the manifest, applies CommitCommand and fires COMMITTED. Each
 * transition is saved with syncProgress before the next step, so a later run skips the file moves
 * once that state is no longer STAGING.
 */
package app.flow.internal

import app.reader.StagingFileStore
import app.reader.document.ProgressPort
import app.reader.document.PublicationCommitStep
import importing.Accepted
import importing.CommitCommand
import importing.ImportWorkflowCommand
import importing.ImportJobId
import importing.ImportPhase
import importing.ImportStatus
import importing.Rejected
import importing.ImportWorkflow
import importing.ImportWorkflowTransitions
import importing.MarkFilesFinalCommand
import importing.PreparedFileState
import importing.RecoverCommand
import java.io.File

internal class ImportCoordinator(
    private val store: ProgressPort,
    private val filePublisher: StagingFileStore,
    private val committer: PublicationCommitStep,
    private val checkpointHook: ImportCheckpointHook = ImportCheckpointHook {},
) {
    suspend fun runImport(jobId: ImportJobId): ImportWorkflow {
        var workflow = store.load(jobId)
            ?: throw IllegalArgumentException("Import workflow not found")
        // Only a recoverable failure in PREPARED is revived here, and the recovered state is saved
        // before any file work starts.
        if (
            workflow.phase == ImportPhase.PREPARED &&
            workflow.status == ImportStatus.RECOVERABLE_FAILURE
        ) {
            workflow = workflow.transition(RecoverCommand)
            store.syncProgress(workflow)
        }
        require(workflow.phase == ImportPhase.PREPARED && workflow.status == ImportStatus.ACTIVE) {
            "Import workflow is not ready to continue"
        }
        val manifest = requireNotNull(workflow.manifest)
        val stagingKey = manifest.stagingKey

        if (workflow.preparedFileState == PreparedFileState.STAGING) {

            val root = filePublisher.root
            val stagingStore = StagingFileStore(root)
            val stagingFile = stagingStore.fileFor(stagingKey)
            val finalFile = File(manifest.key)
            finalFile.parentFile?.mkdirs()
            // The existence checks let a run repeat safely: a file already at its final path is
            // left in place, so a run that stopped after the rename can resume.
            if (!finalFile.exists()) {
                require(stagingFile.exists()) {
                    "Prepared import file is missing: ${stagingFile.name}"
                }
                check(stagingFile.renameTo(finalFile)) {
                    "Prepared import file could not be published: ${stagingFile.name}"
                }
            }

            // Resources sit in a folder named resources beside the staging file. When none were
            // staged, an empty final folder is created so that the path still exists.
            val stagingResources = File(stagingStore.fileFor(stagingKey).parentFile, "resources")
            val finalResources = File(root, "resources/${manifest.publicationId.value}")
            if (!finalResources.exists()) {
                if (!stagingResources.exists()) {
                    finalResources.mkdirs()
                } else {
                    finalResources.parentFile?.mkdirs()
                    check(stagingResources.renameTo(finalResources)) {
                        "Prepared resources could not be published"
                    }
                }
            }

            workflow = workflow.transition(MarkFilesFinalCommand)
            store.syncProgress(workflow)
            checkpointHook.onCheckpoint(ImportCheckpoint.FILES_FINAL)
        }

        committer.publish(manifest)
        workflow = workflow.transition(CommitCommand)
        store.syncProgress(workflow)
        checkpointHook.onCheckpoint(ImportCheckpoint.COMMITTED)
        return workflow
    }

    // Applies a command through ImportWorkflowTransitions. It returns the accepted workflow, or
    // throws IllegalStateException with the reason code when the command is rejected.
    private fun ImportWorkflow.transition(command: ImportWorkflowCommand): ImportWorkflow =
        when (
            val decision = ImportWorkflowTransitions.transition(
                workflow = this,
                command = command,
            )
        ) {
            is Accepted -> decision.workflow
            is Rejected -> error(
                "Invalid import transition: ${decision.reasonCode}",
            )
        }
}
