package importing

import kotlinx.serialization.Serializable

/**
 * The user's answer to a duplicate import.
 */
@Serializable
sealed interface DuplicateDecision

/** Replace the existing book with a new revision, keeping its progress. */
@Serializable
data class ReplacePreservingProgress(val newRevisionId: PublicationRevisionId) : DuplicateDecision
