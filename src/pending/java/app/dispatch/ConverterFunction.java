/*
 * Kotlin function that captures an mt1, a ct1 and a d82 and, on each call, forwards them with the
 * raw input to gt1.a for kind 0 or to gt1.b otherwise. The input is passed through uncast, so any
 * type checks happen inside gt1.
 */
package app.dispatch;

import yads.ct1;
import yads.d82;
import yads.gt1;
import yads.mt1;
import kotlin.jvm.functions.Function1;

public final class ConverterFunction implements Function1 {
    public final int kind;
    public final mt1 sourceSet;
    public final ct1 context;
    public final d82 options;

    public ConverterFunction(mt1 sourceSet, ct1 context, d82 options, int kind) {
        this.kind = kind;
        this.sourceSet = sourceSet;
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 0 selects gt1.a; every other kind, including negatives, uses gt1.b.
        switch (this.kind) {
            case 0:
                return gt1.a(this.sourceSet, this.context, this.options, value);
            default:
                return gt1.b(this.sourceSet, this.context, this.options, value);
        }
    }
}
