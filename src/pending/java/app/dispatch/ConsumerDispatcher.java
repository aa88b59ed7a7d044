/*
 * Adapts a single-argument ue3 callback. The argument, cast to pf_2, is passed together with the
 * three objects captured at construction to bq0.a, bq0.b or bq0.c, chosen by kind 0, 1 or any
 * other value.
 */
package app.dispatch;

import yads.bf3;
import yads.bq0;
import yads.cm3;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

/**
 * 单参数回调：连同持有的三个对象一起按kind交给bq0。
 */
public final class ConsumerDispatcher
        implements ue3 {
    public final int kind;
    public final nf_2 first;
    public final bf3 second;
    public final cm3 third;
    public ConsumerDispatcher(nf_2 f, bf3 s, cm3 t, int k) {
        kind = k;
        first = f; second = s; third = t;
    }
    @Override public final void invoke(Object arg) {
        switch (kind) {
            case 0: bq0.a(first, second, third, (pf_2) arg);
               return;
            case 1: bq0.b(first, second, third, (pf_2) arg);
               return;
            default: bq0.c(first, second, third, (pf_2) arg);
               return;
        }
    }
}
