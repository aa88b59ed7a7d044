package ui.node;

import functions.ComposableLambdaSource;

import lambdas.ProviderLambda;

import nodes.DelegatableNode;
import nodes.DelegatingNode;

import org.jetbrains.annotations.NotNull;

public final class KeyedNode extends DelegatingNode implements DelegatableNode {

    @NotNull
    public ComposableLambdaSource key;

    public KeyedNode(@NotNull ComposableLambdaSource key) {
        this.key = key;
        // The provider is delegated during construction, so every KeyedNode has it from the start.
        this.delegate(new ModifierProvider(new ProviderLambda(this, 8)));
    }
}
