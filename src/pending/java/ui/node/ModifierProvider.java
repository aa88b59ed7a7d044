package ui.node;

import filters.ModifierNode;

import functions.ConnectionQuery;

import nodes.Producer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Produces the shared ExecutionListener instance; produce never reads the stored factory.
 */
public final class ModifierProvider extends ModifierNode implements Producer {

    @NotNull
    public final ConnectionQuery factory;

    public ModifierProvider(@NotNull ConnectionQuery factory) {
        this.factory = factory;
    }

    @Nullable
    @Override
    public final Object produce() {
        return ExecutionListener.INSTANCE;
    }
}
