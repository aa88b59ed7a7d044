/*
 * Commands for ImportWorkflowTransitions, each a serializable singleton with no data, and
 * Rejected, the refusal that ImportHelpers.applyEvent turns into an error carrying reasonCode.
 */
package importing

import kotlinx.serialization.Serializable

/** A command ImportWorkflowTransitions applies to an import workflow. */
@Serializable
sealed interface ImportWorkflowCommand

@Serializable
object MarkFilesFinalCommand : ImportWorkflowCommand

@Serializable
object CommitCommand : ImportWorkflowCommand

@Serializable
object RecoverCommand : ImportWorkflowCommand

@Serializable
object RetryAcquisitionCommand : ImportWorkflowCommand

/** The transition was refused; [reasonCode] says why. */
data class Rejected(val reasonCode: String) : ImportEvent
