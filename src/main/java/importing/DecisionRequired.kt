/*
 * Serializable workflow action, named decision_required, that carries the existing publication's
 * fingerprint and the allowed decisions, defaulting to every DataRestoringDialogState entry.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("decision_required")
public data class DecisionRequired(
    val existing: ExistingPublicationFingerprint,
    val allowedDecisions: Set<DataRestoringDialogState> = DataRestoringDialogState.entries.toSet(),
) : WorkflowAction
