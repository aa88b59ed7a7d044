/*
 * The import workflow's cancel command: a serializable singleton with no data.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
object CancelCommand : ImportWorkflowCommand {
    // Returns the same text as CancelDuplicateAction, so toString alone cannot tell the two
    // apart.
    override fun toString(): String = "Cancel"
}
