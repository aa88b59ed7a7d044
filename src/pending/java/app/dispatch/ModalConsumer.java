/*
 * A ue3 callback that captures an nf_2 target, an int and a boolean, then passes them with each
 * incoming pf_2 to bq0. The mode picks both the bq0 method and whether the boolean or the int
 * comes first.
 */
package app.dispatch;

import yads.bq0;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;

public final class ModalConsumer implements ue3 {
    public final int mode;
    public final nf_2 target;
    public final int value;
    public final boolean flag;

    /**
     * The three-argument constructor always sets mode 2, which selects the int-then-boolean call.
     */
    public ModalConsumer(nf_2 target, int value, boolean flag) {
        this.mode = 2;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    /**
     * Here the mode is given by the caller; 0 and 1 select the boolean-then-int calls.
     */
    public ModalConsumer(nf_2 target, boolean flag, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void invoke(Object arg) {
        switch (mode) {
            case 0:
                bq0.b(this.target, this.flag, this.value, (pf_2) arg);
                break;
            case 1:
                bq0.a(this.target, this.flag, this.value, (pf_2) arg);
                break;
            // Mode 2, and any value other than 0 or 1, passes the int before the boolean to the
            // bq0.a overload.
            default:
                bq0.a(this.target, this.value, this.flag, (pf_2) arg);
                break;
        }
    }
}
