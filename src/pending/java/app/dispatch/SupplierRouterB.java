/*
 * Binds a qx0 and a fixed selector into a Kotlin Function0. Its invoke forwards the stored qx0 to
 * one of its static methods and hands back the result as Object.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.qx0;

/**
 * Supplier over one qx0; 0–6 map to fixed methods and any other selector runs b.
 */
public final class SupplierRouterB implements Function0 {
    public final int selector;
    public final qx0 source;

    public SupplierRouterB(qx0 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // No range check is made: 7, 100 and any negative selector all end up calling b.
        switch (this.selector) {
            case 0:
                return qx0.h(this.source);
            case 1:
                return qx0.e(this.source);
            case 2:
                return qx0.f(this.source);
            case 3:
                return qx0.g(this.source);
            case 4:
                return qx0.c(this.source);
            case 5:
                return qx0.d(this.source);
            case 6:
                return qx0.a(this.source);
            default:
                return qx0.b(this.source);
        }
    }
}
