/*
 * Wraps one al1 with a fixed int in a Kotlin Function0, deferring a call to a static al1 method
 * until invoke.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.al1;

/**
 * Supplier over one al1; 0 runs a, 1 runs b, anything else runs c.
 */
public final class BoundSupplier implements Function0 {
    public final int selector;
    public final al1 source;

    public BoundSupplier(al1 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Negative selectors and any value above 1 take the default branch.
        switch (this.selector) {
            case 0:
                return al1.a(this.source);
            case 1:
                return al1.b(this.source);
            default:
                return al1.c(this.source);
        }
    }
}
