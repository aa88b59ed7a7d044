/*
 * Adapts a one-argument Kotlin function to static e56.a or e56.b calls. The kind fixed at
 * construction picks the overload and the type the argument is cast to, and that call's result is
 * returned unchanged.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.e56;
import yads.fo0;
import yads.ko0;
import yads.lo0;
import yads.oo0;

/** 单参数回调：按kind把参数转换后交给e56。 */
public final class ArgFunction
        implements Function1 {
    public final int kind;
    public final e56 target;
    public ArgFunction(e56 t, int k) { kind = k; target = t; }
    @Override public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return e56.a(target, (fo0) arg);
            case 1: return e56.a(target, (ko0) arg);
            case 2: return e56.a(target, (String) arg);
            case 3: return e56.a(target, (lo0) arg);
            case 4: return e56.b(target, (String) arg);
            // Every kind outside 0 to 4 lands here, so the argument must then be an oo0 or the
            // cast throws ClassCastException.
            default: return e56.a(target, (oo0) arg);
        }
    }
}
