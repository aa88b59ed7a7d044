/*
 * A modifier node whose produce returns ExecutionListener.INSTANCE on every call. KeyedNode
 * delegates to one that it builds with a lambda bound to itself, and produce leaves that lambda
 * untouched.
 */
package ui.node;

import filters.ModifierNode;

import kotlin.jvm.functions.Function1;

import nodes.Producer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Produces the shared ExecutionListener instance; produce never reads the stored factory.
 */
public final class ModifierProvider extends ModifierNode implements Producer {

    @NotNull
    public final Function1 factory;

    public ModifierProvider(@NotNull Function1 factory) {
        this.factory = factory;
    }

    @Nullable
    @Override
    public final Object produce() {
        return ExecutionListener.INSTANCE;
    }
}
