/*
 * Callback bound to an nf_2 and a fixed string; each pf_2 value goes with both to bq0.b for kind 0
 * or bq0.a otherwise.
 */
package app.dispatch;

import yads.bq0;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

public final class NfStringConsumer implements ue3 {

    public final int kind;
    public final nf_2 target;
    public final String text;

    public NfStringConsumer(nf_2 target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0 -> {
                // Argument order is target, text, then the cast value; the same string is reused
                // for every call.
                String text = this.text;
                pf_2 state = (pf_2) value;
                bq0.b(target, text, state);
            }
            default -> {
                String text = this.text;
                pf_2 state = (pf_2) value;
                bq0.a(target, text, state);
            }
        }
    }
}
