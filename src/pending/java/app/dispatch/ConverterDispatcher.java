/*
 * Turns a one-argument i10.c_2 call into one of thirty static helper calls, picked by the kind
 * fixed at construction. Some helpers take the raw Object, while others need a String, Float,
 * View, o50_2 or hn3. The caller must pass the type that matches its kind, because a mismatch
 * throws ClassCastException before the helper runs.
 */
package app.dispatch;

import android.view.View;

import yads.hn3;
import yads.md1;
import yads.ml_2;
import yads.mq1;
import yads.mv5;
import yads.n20_2;
import yads.n75;
import yads.n81;
import yads.nc1;
import yads.ne1;
import yads.o50_2;
import yads.o71;
import yads.oj1;
import yads.om1;
import yads.oo1;
import yads.oy0;
import yads.p50_2;
import yads.p81;
import yads.pc1;
import yads.pq1;
import yads.pu1;
import yads.pw1;
import yads.q01;
import yads.qk1;
import yads.qm3;

/** Forwards the received argument to the static helper chosen by kind. */
public final class ConverterDispatcher implements i10.c_2 {
    public final int kind;
    public ConverterDispatcher(int kind) { this.kind = kind; }
    /**
     * Only kind is stored, so one instance can convert any number of arguments in turn.
     */
    @Override public Object invoke(Object arg) {
        return switch (kind) {
            case 0 -> md1.b(arg);
            case 1 -> md1.c(arg);
            case 2 -> md1.d(arg);
            case 3 -> md1.e(arg);
            case 4 -> md1.f(arg);
            // The Float is unboxed before the call, so a null argument throws NullPointerException
            // here instead of reaching ml_2.a.
            case 5 -> ml_2.a(((Float) arg).floatValue());
            case 6 -> mq1.a(((String) arg));
            case 7 -> mv5.a(((String) arg));
            case 8 -> n20_2.b(((View) arg));
            case 9 -> n75.a(arg);
            case 10 -> n81.a(((String) arg));
            case 11 -> nc1.a(((String) arg));
            case 12 -> ne1.a(((String) arg));
            case 13 -> o71.a(((String) arg));
            case 14 -> oj1.a(((String) arg));
            case 15 -> om1.a(arg);
            case 16 -> oo1.a(((String) arg));
            case 17 -> oy0.a(arg);
            case 18 -> oy0.b(arg);
            case 19 -> p50_2.a((o50_2) arg);
            case 20 -> p81.a(((String) arg));
            case 21 -> pc1.a(((String) arg));
            case 22 -> pq1.a(arg);
            case 23 -> pu1.a(arg);
            case 24 -> pu1.b(arg);
            case 25 -> pu1.c(arg);
            case 26 -> pw1.a(((String) arg));
            case 27 -> q01.a(((String) arg));
            case 28 -> qk1.a(arg);
            // Kind 29 and up, and any negative kind, take this branch and need an hn3 argument.
            default -> qm3.a(((hn3) arg));
        };
    }
}
