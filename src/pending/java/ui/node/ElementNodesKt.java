/*
 * Attaches a ModifierElement to a modifier chain, tying it to a root node state and three
 * callbacks; the element then creates or updates the LayoutNode that records attach state into
 * that shared state.
 */
package ui.node;

import app.ui.DetachCallback;
import app.ui.ResetCallback;
import app.ui.SelectionSuspendLambda;

import filters.Modifier2;

import org.jetbrains.annotations.NotNull;

public abstract class ElementNodesKt {
    @NotNull
    public static final Modifier2 withModifierNode(@NotNull Modifier2 $this$withModifierNode, @NotNull RootNodeState rootNodeState, @NotNull SelectionSuspendLambda onAttach, @NotNull DetachCallback onDetach, @NotNull ResetCallback onReset) {
        return $this$withModifierNode.then(new ModifierElement(rootNodeState, onAttach, onDetach, onReset));
    }
}
