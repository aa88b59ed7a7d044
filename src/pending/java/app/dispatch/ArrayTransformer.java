/*
 * Wraps one transformer and a fixed selector so a single function object can route an int array to
 * one of six static helpers spread over three classes. `invoke` casts its argument to `int[]` and
 * passes it to the chosen helper together with the transformer.
 */
package app.dispatch;

import yads.ay5;
import yads.e92;
import yads.la5;

public final class ArrayTransformer implements i10.c_2 {
    public final n7.l0_2 transformer;
    public final int selector;
    public ArrayTransformer(n7.l0_2 transformer, int i) { this.selector = i; this.transformer = transformer; }
    /**
     * An argument that is not an `int[]` fails the cast with a `ClassCastException` before any
     * helper runs.
     */
    @Override public final Object invoke(Object o) {
        switch (this.selector) {
            case 0: { int[] o0 = (int[]) o; return ay5.b(this.transformer, o0); }
            case 1: { int[] o1 = (int[]) o; return ay5.a(this.transformer, o1); }
            case 2: { int[] o2 = (int[]) o; return e92.a(this.transformer, o2); }
            case 3: { int[] o3 = (int[]) o; return e92.b(this.transformer, o3); }
            case 4: { int[] o4 = (int[]) o; return la5.b(this.transformer, o4); }
            // Every selector other than 0 to 4, including negative values, ends up here and calls
            // `la5.a`.
            default: { int[] o5 = (int[]) o; return la5.a(this.transformer, o5); }
        }
    }
}
