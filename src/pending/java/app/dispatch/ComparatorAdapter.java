/*
 * Adapts five comparison strategies to java.util.Comparator, reading the untyped target by kind: a
 * qk3 routed through rk3.a, a two-argument Kotlin function, a LambdaDispatcher, or an array of key
 * selectors compared in turn.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Comparator;

import app.reader.LambdaDispatcher;

import kotlin.comparisons.ComparisonsKt;

import yads.qk3;
import yads.rk3;

public final class ComparatorAdapter implements Comparator {

    public final int kind;
    public final Object target;

    public ComparatorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(Object a, Object b) {
        return switch (kind) {
            case 0 -> rk3.a((qk3) this.target, a, b);
            // The function result must be a Number; it is narrowed to int.
            case 1 -> ((Number) ((Function2) this.target).invoke(a, b)).intValue();
            case 2 -> ((Number) ((LambdaDispatcher) this.target).invoke(a, b)).intValue();
            case 3 -> ((Number) ((LambdaDispatcher) this.target).invoke(a, b)).intValue();
            default -> {
                int result = 0;
                // Selectors run in array order and the first non-zero result decides, so an empty
                // array makes all elements equal. Example: selectors for length then text give
                // "ab" versus "cd" a length tie, so the text comparison decides.
                for (Function1 selector : (Function1[]) this.target) {
                    int cmp = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
                    if (cmp != 0) {
                        result = cmp;
                        break;
                    }
                }
                yield result;
            }
        };
    }
}
