/*
 * Handles duplicate imports in two steps: match a candidate against existing publications by
 * content hash, then turn the chosen DuplicateDecision into an ImportPlan. A replacement produces
 * an ordered command list that builds and validates the new revision before making it active.
 */
package importing

object ImportWorkflowPlanner {
    fun findExistingPublication(
        candidate: PublicationFingerprint,
        existingPublications: Iterable<ExistingPublicationFingerprint>,
    ): WorkflowAction {
        // Only the first publication with an equal SHA-256 counts; an empty iterable yields
        // NoDuplicateAction.
        val existing = existingPublications.firstOrNull { it.fingerprint.contentSha256 == candidate.contentSha256 }
        return if (existing != null) DecisionRequired(existing) else NoDuplicateAction
    }

    fun planCommand(decision: DecisionRequired, duplicateDecision: DuplicateDecision): ImportPlan {
        val existing = decision.existing
        return when (duplicateDecision) {
            OpenExistingAction -> OpenExisting(existing.publicationId)
            CancelDuplicateAction -> CancelledResolution
            is ReplacePreservingProgress -> {
                // Throws IllegalArgumentException when the new id equals the active one.
                require(duplicateDecision.newRevisionId != existing.activeRevisionId) {
                    "Replacement must create a new immutable revision; active revision cannot be overwritten"
                }
                // Cleanup of the old revision is scheduled last, after the switch.
                ReplacePlan(
                    listOf(
                        CreateImmutableRevision(existing.publicationId, duplicateDecision.newRevisionId, existing.fingerprint.contentSha256),
                        ValidateRevision(duplicateDecision.newRevisionId),
                        SwitchActiveRevisionPreservingState(existing.publicationId, existing.activeRevisionId, duplicateDecision.newRevisionId),
                        ScheduleOldRevisionCleanup(existing.activeRevisionId),
                    ),
                )
            }
        }
    }
}
