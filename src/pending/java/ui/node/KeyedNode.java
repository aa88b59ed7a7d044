package ui.node;

import kotlin.jvm.functions.Function2;

import lambdas.ProviderLambda;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

import org.jetbrains.annotations.NotNull;

/**
 * Delegating node that holds a key function and, when built, delegates to a ModifierProvider
 * wrapping a ProviderLambda of itself with 8.
 */
public final class KeyedNode extends DelegatingNode implements DelegatableNode {

    @NotNull
    public Function2 key;

    public KeyedNode(@NotNull Function2 key) {
        this.key = key;
        this.delegate(new ModifierProvider(new ProviderLambda(this, 8)));
    }
}
