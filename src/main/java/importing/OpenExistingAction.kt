/*
 * The decision to open the existing copy of a duplicate, a singleton with no data.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
object OpenExistingAction : DuplicateDecision {
    // The returned text is what callers see for this action, so changing it changes visible
    // output.
    override fun toString(): String = "OpenExisting"
}
