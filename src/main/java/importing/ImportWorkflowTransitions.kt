/*
 * Decides the outcome of one command against one import workflow, returning Accepted with the next
 * workflow value or Rejected with a short reason code; the given workflow is only copied or
 * rebuilt, never changed. Normal progress runs ACQUIRING, STAGED, PREPARED, then COMMITTED, and
 * each step requires ACTIVE status. Fail, Recover, RetryAcquisition and Cancel move the status
 * between ACTIVE, RECOVERABLE_FAILURE and CANCELLED. The object also holds a fixed list of MIME
 * type strings.
 */
package importing

internal object ImportWorkflowTransitions {
    fun transition(workflow: ImportWorkflow, command: ImportWorkflowCommand): ImportEvent {
        // Yields a rejection unless the workflow is active in the given phase
        fun active(phase: ImportPhase): ImportEvent? =
            if (workflow.status == ImportStatus.ACTIVE && workflow.phase == phase) null
            else Rejected("requires_active_${phase.name.lowercase()}")
        return when (command) {
            is MarkStaged -> {
                // The return inside let leaves transition itself, not just the lambda; for
                // example, MarkStaged on an ACTIVE STAGED workflow returns
                // Rejected("requires_active_acquiring").
                active(ImportPhase.ACQUIRING)?.let { return it }
                // The new ImportWorkflow is built from jobId and stagingKey alone, so each field
                // not passed here takes the constructor's default instead of carrying over from
                // the current workflow.
                try {
                    Accepted(
                        ImportWorkflow(
                            workflow.jobId,
                            workflow.stagingKey,
                            ImportPhase.STAGED,
                            contentSha256 = command.contentSha256
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException thrown while building the next workflow becomes
                    // a rejection instead of reaching the caller.
                    Rejected("invalid_transition_payload")
                }
            }

            is MarkPrepared -> {
                active(ImportPhase.STAGED)?.let { return it }
                try {
                    Accepted(
                        workflow.copy(
                            phase = ImportPhase.PREPARED,
                            manifest = command.manifest,
                            preparedFileState = PreparedFileState.STAGING
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    Rejected("invalid_transition_payload")
                }
            }

            // Sets preparedFileState to FINAL while the phase stays PREPARED, so CommitCommand can
            // check it next; repeating the command is also accepted.
            MarkFilesFinalCommand -> {
                active(ImportPhase.PREPARED)?.let { return it }
                try {
                    Accepted(workflow.copy(preparedFileState = PreparedFileState.FINAL))
                } catch (e: IllegalArgumentException) {
                    Rejected("invalid_transition_payload")
                }
            }

            // The two checks give different reasons, so a caller can tell a wrong phase or status
            // apart from files that are not yet FINAL.
            CommitCommand -> when {
                workflow.status != ImportStatus.ACTIVE || workflow.phase != ImportPhase.PREPARED -> Rejected(
                    "requires_active_prepared"
                )

                workflow.preparedFileState != PreparedFileState.FINAL -> Rejected("requires_final_files")
                else -> Accepted(workflow.copy(phase = ImportPhase.COMMITTED))
            }

            is Fail -> when {
                // Fail is accepted in any phase short of COMMITTED and from either ACTIVE or
                // RECOVERABLE_FAILURE status, so a second failure replaces the stored error.
                workflow.phase == ImportPhase.COMMITTED || workflow.status == ImportStatus.CANCELLED -> Rejected(
                    "terminal_workflow"
                )

                else -> Accepted(
                    workflow.copy(
                        status = ImportStatus.RECOVERABLE_FAILURE,
                        error = command.error
                    )
                )
            }

            // Recovery keeps the current phase and clears the error, so work resumes in the phase
            // where it failed.
            RecoverCommand -> if (workflow.status == ImportStatus.RECOVERABLE_FAILURE) Accepted(
                workflow.copy(status = ImportStatus.ACTIVE, error = null)
            ) else Rejected("requires_recoverable_failure")

            // Narrower than RecoverCommand: only a failure during ACQUIRING can be retried this
            // way.
            RetryAcquisitionCommand -> if (workflow.phase == ImportPhase.ACQUIRING && workflow.status == ImportStatus.RECOVERABLE_FAILURE) Accepted(
                workflow.copy(status = ImportStatus.ACTIVE, error = null)
            ) else Rejected("requires_failed_acquiring")

            // Cancelling is allowed from every status, including an already cancelled or failed
            // workflow, as long as the phase is not COMMITTED.
            CancelCommand -> when {
                workflow.phase == ImportPhase.COMMITTED -> Rejected("committed_cannot_cancel")
                else -> Accepted(workflow.copy(status = ImportStatus.CANCELLED, error = null))
            }
        }
    }

    /**
     * Fixed list of MIME type strings; transition does not consult it.
     */
    val SUPPORTED_MIME_TYPES = arrayOf(
        "text/plain",
        "application/epub+zip",
        "application/zip",
        "application/xml",
        "application/pdf",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "text/html",
        "application/xhtml+xml",
        "application/rtf",
        "text/rtf",
        "application/vnd.oasis.opendocument.text",
        "application/x-mobipocket-ebook",
        "application/vnd.amazon.ebook",
        "application/octet-stream"
    )
}
