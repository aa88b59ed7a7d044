/*
 * Modifier element that builds a LayoutNode from a node state and three functions, and on
 * recomposition moves those same values onto the node it already made. The fourth function, named
 * onReset here, becomes the node's provider, which answers size requests. Equality compares all
 * four values by reference, so passing a new lambda instance each time makes two elements unequal
 * even if the lambdas behave the same.
 */
package ui.node;

import filters.ModifierNode;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.ModifierNodeElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ModifierElement extends ModifierNodeElement {

    @NotNull
    public final NodeState nodeState;

    @Nullable
    public final Function1 onAttach;

    @Nullable
    public final Function1 onDetach;

    @NotNull
    public final Function1 onReset;

    public ModifierElement(@NotNull NodeState nodeState, @Nullable Function1 onAttach, @Nullable Function1 onDetach, @NotNull Function1 onReset) {
        this.nodeState = nodeState;
        this.onAttach = onAttach;
        this.onDetach = onDetach;
        this.onReset = onReset;
    }

    @NotNull
    @Override
    public final ModifierNode create() {
        // onReset is passed in the provider position of the LayoutNode constructor.
        LayoutNode node = new LayoutNode(this.nodeState, this.onAttach, this.onDetach, this.onReset);
        return node;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ModifierElement)) {
            return false;
        } else {
            ModifierElement it = (ModifierElement) other;
            NodeState otherState = it.nodeState;
            // References are compared with != and not equals, so equality here means the very same
            // objects.
            if (this.nodeState != otherState) {
                return false;
            }

            if (this.onAttach != it.onAttach) {
                return false;
            }

            if (this.onDetach != it.onDetach) {
                return false;
            }

            return this.onReset == it.onReset;
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31 fold: ((h(state)*31 + h(onAttach))*31 + h(onDetach))*31 + h(onReset), with a
        // null callback counting as 0.
        int result = this.nodeState.hashCode() * 31;
        Function1 onAttach = this.onAttach;
        result = (result + (onAttach != null ? onAttach.hashCode() : 0)) * 31;
        Function1 onDetach = this.onDetach;
        result = (result + (onDetach != null ? onDetach.hashCode() : 0)) * 31;
        int resetHash = this.onReset.hashCode();
        return resetHash + result;
    }

    @Override
    public final void update(@NotNull ModifierNode node) {
        LayoutNode layoutNode = (LayoutNode) node;
        // Clears the old holder's link first so it no longer points at this node once the node
        // moves to a new state.
        layoutNode.holder.node = null;
        NodeState nodeState = this.nodeState;
        layoutNode.holder = nodeState;
        nodeState.node = layoutNode;
        // The new state never got an onAttachNode call, so its status is copied from whether the
        // node is attached right now.
        nodeState.state = layoutNode.isAttached ? AttachState.Attached : AttachState.Detached;
        layoutNode.onAttach = this.onAttach;
        layoutNode.onDetach = this.onDetach;
        layoutNode.provider = this.onReset;
    }
}
