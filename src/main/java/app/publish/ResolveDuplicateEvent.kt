/*
 * Carries the user's DuplicateDecision as an Observer event, which PublicationImporter hands to
 * the runner as decisionOverride. Equality depends only on that decision.
 */
package app.publish

import importing.DuplicateDecision

class ResolveDuplicateEvent(
    val decision: DuplicateDecision
) : Observer {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolveDuplicateEvent) return false
        return decision == other.decision
    }
    override fun hashCode(): Int = decision.hashCode()
    override fun toString(): String = "ResolveDuplicate(decision=$decision)"
}
