/*
 * A zero-argument supplier that reads from one ac6 source through ac6.b for selector 0, ac6.a for
 * 1 and ac6.c for any other value, returning the result as is.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.ac6;

public final class ResultSupplier2 implements Function0 {
    public final int selector;
    public final ac6 source;

    public ResultSupplier2(ac6 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ac6.b(this.source);
            case 1:
                return ac6.a(this.source);
            default:
                return ac6.c(this.source);
        }
    }
}
