/*
 * Adapts a one-argument Kotlin function onto gl1.a. The six objects captured at construction, a
 * SparseArray among them, go ahead of the argument, and kind picks which overload receives it.
 */
package app.dispatch;

import android.util.SparseArray;

import kotlin.jvm.functions.Function1;

import yads.al1;
import yads.d82;
import yads.gl1;
import yads.yk1;
import yads.zl1;

/** 单参数回调：连同持有的对象一起交给gl1；kind为0时参数原样传入，否则作为int传入。 */
public final class SparseArrayFunction
        implements Function1 {
    public final int kind;
    public final gl1 first;
    public final zl1 second;
    public final yk1 third;
    public final d82 fourth;
    public final SparseArray array;
    public final al1 extra;
    public SparseArrayFunction(gl1 f, zl1 s, yk1 t, d82 q, SparseArray a, al1 e, int k) {
        kind = k;
        first = f; second = s; third = t; fourth = q; array = a; extra = e;
    }
    @Override public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return gl1.a(first, second, third, fourth, array, extra, arg);
            // The argument is unboxed to int here, so it must be a non-null Integer; null throws
            // NullPointerException and any other type throws ClassCastException.
            default: return gl1.a(first, second, third, fourth, array, extra, (int) (Integer) arg);
        }
    }
}
