/*
 * Callback holding an nf_2 and an ii4; each incoming value is cast to pf_2 and passed with both to
 * bq0.a for kind 0 or bq0.b otherwise.
 */
package app.dispatch;

import yads.bq0;
import yads.ii4;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

public final class NfWithStateConsumer implements ue3 {

    public final int kind;
    public final nf_2 target;
    public final ii4 second;

    public NfWithStateConsumer(nf_2 target, ii4 second, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0 -> {
                // This mapping is the reverse of the string-carrying variant, where kind 0 calls
                // bq0.b, so the two kinds are not interchangeable across classes.
                ii4 second = this.second;
                pf_2 state = (pf_2) value;
                bq0.a(target, second, state);
            }
            default -> {
                ii4 second = this.second;
                pf_2 state = (pf_2) value;
                bq0.b(target, second, state);
            }
        }
    }
}
