/*
 * Shared attach state: the current LayoutNode, if any, and a status that starts as Uninitialized.
 */
package ui.node;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NodeState {

    @Nullable
    public LayoutNode node;

    @NotNull
    public AttachState state = AttachState.Uninitialized;
}
