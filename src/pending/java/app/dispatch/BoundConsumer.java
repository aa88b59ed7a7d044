/*
 * A ue3 callback that captures a target, source and options at construction and, for each pf_2 it
 * receives, forwards all four to bq0.a when kind is 0 or to bq0.b for any other kind.
 */
package app.dispatch;

import yads.bq0;
import yads.ge2;
import yads.nf_2;
import yads.np0;
import yads.pf_2;
import yads.ue3;

public final class BoundConsumer implements ue3 {
    public final int kind;
    public final nf_2 target;
    public final ge2 source;
    public final np0 options;

    public BoundConsumer(nf_2 target, ge2 source, np0 options, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.options = options;
    }

    @Override
    public final void invoke(Object arg) {
        // The argument is cast to pf_2 on both paths, so any other type throws ClassCastException
        // before bq0 is reached.
        switch (this.kind) {
            case 0:
                bq0.a(this.target, this.source, this.options, (pf_2) arg);
                return;
            default:
                bq0.b(this.target, this.source, this.options, (pf_2) arg);
                return;
        }
    }
}
