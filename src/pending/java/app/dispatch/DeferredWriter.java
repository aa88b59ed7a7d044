/*
 * Captures a target, an int and a long. On invoke it forwards them, with the incoming pf_2, to one
 * of two bq0.a overloads that take the two numbers in opposite order.
 */
package app.dispatch;

import yads.bq0;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

public final class DeferredWriter implements ue3 {
    public final int selector;
    public final nf_2 target;
    public final int count;
    public final long offset;

    /**
     * Argument order selects the branch: (int, long) gives selector 0 and (long, int) gives
     * selector 1, each matching the parameter order of its bq0.a overload.
     */
    public DeferredWriter(nf_2 target, int i, long j) {
        this.selector = 0;
        this.target = target;
        this.count = i;
        this.offset = j;
    }

    public DeferredWriter(nf_2 target, long j, int i) {
        this.selector = 1;
        this.target = target;
        this.offset = j;
        this.count = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.selector) {
            case 0:
                bq0.a(this.target, this.count, this.offset, (pf_2) obj);
                break;
            default:
                bq0.a(this.target, this.offset, this.count, (pf_2) obj);
                break;
        }
    }
}
