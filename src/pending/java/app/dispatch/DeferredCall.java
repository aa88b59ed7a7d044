/*
 * A Runnable that captures a target, an int id and two longs so the call can run later. Kind 0
 * passes them to the static bq_2.a with target as aq_2; any other kind calls a on target as mo_2.
 */
package app.dispatch;

import yads.aq_2;
import yads.bq_2;
import yads.mo_2;

/** Runnable: run()时按kind把id和两个long值交给target。 */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final int id; public final long firstValue, secondValue;
    public DeferredCall(Object t, int id, long firstValue, long secondValue, int k) {
        kind = k; target = t; this.id = id; this.firstValue = firstValue; this.secondValue = secondValue;
    }
    @Override public final void run() {
        switch (kind) {
            case 0: bq_2.a((aq_2) target, id, firstValue, secondValue); return;
            default: ((mo_2) target).a(id, firstValue, secondValue); return;
        }
    }
}
