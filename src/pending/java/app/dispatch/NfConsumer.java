/*
 * Callback bound to an nf_2 that passes each pf_2 value to bq0.c when kind is 0 and to bq0.b
 * otherwise.
 */
package app.dispatch;

import yads.bq0;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

public final class NfConsumer implements ue3 {

    public final int kind;
    public final nf_2 target;

    /**
     * Takes kind first, unlike the sibling classes that put it last.
     */
    public NfConsumer(int kind, nf_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0 -> bq0.c(target, (pf_2) value);
            default -> bq0.b(target, (pf_2) value);
        }
    }
}
