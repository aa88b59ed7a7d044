/*
 * Adapts a two-argument Kotlin function onto static e56.a overloads with target passed first; kind
 * 0 expects (qo0, Boolean) and every other kind expects two Strings.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

import yads.e56;
import yads.qo0;

/** 双参数回调：按kind把参数转换后交给e56。 */
public final class BiFunctionDispatcher
        implements Function2 {
    public final int kind;
    public final e56 target;
    public BiFunctionDispatcher(e56 t, int k) { kind = k; target = t; }
    @Override public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: return e56.a(target, (qo0) first, (Boolean) second);
            default: return e56.a(target, (String) first, (String) second);
        }
    }
}
