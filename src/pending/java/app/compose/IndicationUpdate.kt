/*
 * Runs one of two callbacks against a SelectionNodeBase. Kind 0 re-reads LocalIndication and
 * replaces the node's indication node when the provided value changes. Any other kind calls the
 * node's onClick and returns true.
 */
package app.compose

import app.compose.diagnostics.ComposeDiagnostics
import app.compose.node.currentValueOf

// Shared body of two node callbacks, selected by kind.
class IndicationUpdate(
    val target: SelectionNodeBase,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val focusableNode = target
                // A null value also fails the PermissionLost check below, so it triggers the
                // warning too.
                val nextIndication = focusableNode.currentValueOf(LocalIndication) as Indication?
                if (nextIndication !is PermissionLost) {
                    ComposeDiagnostics.warn(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided " +
                            "instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other " +
                            "clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. " +
                            "The Indication instance provided here was: $nextIndication",
                    )
                }
                val previousIndication = focusableNode.indication
                // Any value that is not a PermissionLost is stored as null.
                focusableNode.indication = nextIndication as? PermissionLost
                // The raw provided value is compared, so a different non-PermissionLost Indication
                // still counts as a change. A node whose previous indication was null is left
                // unchanged.
                if (previousIndication != null && nextIndication != previousIndication) {
                    val previousFocusTarget = focusableNode.indicationNode
                    // With lazyIndication set and no node built yet there is nothing to replace.
                    // Otherwise the old node is undelegated and cleared before
                    // createIndicationIfNeeded runs.
                    if (previousFocusTarget != null || !focusableNode.lazyIndication) {
                        if (previousFocusTarget != null) {
                            focusableNode.undelegate(previousFocusTarget)
                        }
                        focusableNode.indicationNode = null
                        focusableNode.createIndicationIfNeeded()
                    }
                }
                return Unit
            }

            else -> {
                val focusTargetNode = target
                focusTargetNode.onClick.invoke()
                return true
            }
        }
    }
}
