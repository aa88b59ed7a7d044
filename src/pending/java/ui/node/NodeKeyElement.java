/*
 * Modifier element that creates a KeyedNode for a key function and, when it is reused, swaps only
 * the key on the existing node. Two elements are equal only when they hold the very same key
 * object, so a new lambda instance on each pass makes them unequal.
 */
package ui.node;

import filters.ModifierNode;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.node.ModifierNodeElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class NodeKeyElement extends ModifierNodeElement {

    @NotNull
    public final Function2 key;

    public NodeKeyElement(@NotNull Function2 key) {
        this.key = key;
    }

    @NotNull
    @Override
    public final ModifierNode create() {
        return new KeyedNode(this.key);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NodeKeyElement)) {
            return false;
        } else {
            Function2 otherKey = ((NodeKeyElement) other).key;
            return this.key == otherKey;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the key's own hashCode; equal elements share one key object, so their hashes match.
        return this.key.hashCode();
    }

    @Override
    public final void update(@NotNull ModifierNode node) {
        ((KeyedNode) node).key = this.key;
    }
}
