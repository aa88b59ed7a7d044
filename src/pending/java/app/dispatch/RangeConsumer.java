package app.dispatch;

import yads.bq0;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

/** Forwards the captured arguments and the received pf_2 to bq0.b or bq0.a, chosen by kind. */
public final class RangeConsumer implements ue3 {
    /**
     * Any kind other than 0 takes the bq0.a path, so an unexpected value still dispatches rather
     * than failing.
     */
    public final int kind;
    public final nf_2 source;
    public final int start;
    public final long from, to;
    public RangeConsumer(nf_2 source, int start, long from, long to, int kind) {
        this.kind = kind; this.source = source; this.start = start; this.from = from; this.to = to;
    }
    @Override public void invoke(Object arg) {
        switch (kind) {
            // The cast fails with ClassCastException when the argument is not a pf_2; null passes
            // the cast unchanged.
            case 0: bq0.b(source, start, from, to, (pf_2) arg); break;
            default: bq0.a(source, start, from, to, (pf_2) arg); break;
        }
    }
}
