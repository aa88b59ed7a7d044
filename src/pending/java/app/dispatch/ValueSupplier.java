/*
 * Zero-argument Kotlin function that passes the stored qe5 source to one of four static qe5
 * methods picked by kind.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.qe5;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final qe5 source;

    public ValueSupplier(qe5 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return qe5.d(source);
            case 1:
                return qe5.c(source);
            case 2:
                return qe5.a(source);
            // Kind 3 and any value outside 0 to 2 call qe5.b.
            default:
                return qe5.b(source);
        }
    }
}
