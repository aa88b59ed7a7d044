/*
 * Packages a cz2 and an int chosen at construction into a Kotlin Function0. Each invoke call
 * routes to one static cz2 method, so the same object can be run repeatedly with the same routing.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.cz2;

/**
 * Supplier over one cz2; the selector maps 0–9 to fixed methods and any other value to g.
 */
public final class SourceSupplier implements Function0 {
    public final int selector;
    public final cz2 source;

    public SourceSupplier(cz2 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The selector is final, so the branch taken never changes between calls. Negative numbers
        // and anything 10 or above fall through to the default.
        switch (this.selector) {
            case 0:
                return cz2.i(this.source);
            case 1:
                return cz2.b(this.source);
            case 2:
                return cz2.j(this.source);
            case 3:
                return cz2.a(this.source);
            case 4:
                return cz2.d(this.source);
            case 5:
                return cz2.f(this.source);
            case 6:
                return cz2.l(this.source);
            case 7:
                return cz2.h(this.source);
            case 8:
                return cz2.e(this.source);
            case 9:
                return cz2.c(this.source);
            default:
                return cz2.g(this.source);
        }
    }
}
