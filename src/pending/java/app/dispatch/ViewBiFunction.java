/*
 * Adapts a two-argument Kotlin function onto mz1's static b for kind 0 or a for other kinds. The
 * two captured objects go first, then the View and vx0 arguments, and the boolean result is
 * returned boxed as Object.
 */
package app.dispatch;

import android.view.View;

import kotlin.jvm.functions.Function2;

import yads.mz1;
import yads.nw_2;
import yads.vx0;

/** 双参数回调：把(View, vx0)连同持有的对象按kind交给mz1，返回boolean结果。 */
public final class ViewBiFunction
        implements Function2 {
    public final int kind;
    public final mz1 first;
    public final nw_2 second;
    public ViewBiFunction(mz1 f, nw_2 s, int k) { kind = k; first = f; second = s; }
    @Override public final Object invoke(Object v, Object value) {
        int kind = this.kind;
        boolean b;
        switch (kind) {
            case 0: b = mz1.b(first, second, (View) v, (vx0) value); break;
            default: b = mz1.a(first, second, (View) v, (vx0) value); break;
        }
        return b;
    }
}
