/*
 * Holds an iz2 owner and a fixed kind, and each invoke passes the owner to one of four static iz2
 * methods and returns that method's result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.iz2;

/**
 * Returns one of four iz2 results; kinds of 3 and above all use iz2.d.
 */
public final class ResultSupplier implements Function0 {
    public final int kind;
    public final iz2 owner;

    public ResultSupplier(iz2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // A negative kind such as -1 also falls to the default and calls iz2.d.
        switch (this.kind) {
            case 0:
                return iz2.a(this.owner);
            case 1:
                return iz2.b(this.owner);
            case 2:
                return iz2.c(this.owner);
            default:
                return iz2.d(this.owner);
        }
    }
}
