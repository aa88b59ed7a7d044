/*
 * NodeState subclass with no members of its own.
 */
package ui.node;

public final class RootNodeState extends NodeState {

    public RootNodeState() {
    }
}
