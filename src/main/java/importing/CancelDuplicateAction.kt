/*
 * The cancel choice among duplicate decisions, a serializable singleton with no data.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
object CancelDuplicateAction : DuplicateDecision {
    // Returns the same text as CancelCommand, so toString alone cannot tell the two apart.
    override fun toString(): String = "Cancel"
}
