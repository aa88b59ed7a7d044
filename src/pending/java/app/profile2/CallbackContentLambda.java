/*
 * Packs two bodies into one Function2, with the constructor fixing the selector that invoke
 * switches on. Selector 0 derives two values from the incoming int and passes them to a0. If a0
 * returns false it calls d0; otherwise it gets a Function0 around content and hands it, with
 * callback and enabled, to ProfileComposables.dialogSurface. Selector 1 forwards content, callback
 * and enabled to ProfileComposables.confirmDialog with F(1).
 */
package app.profile2;

import app.dispatch.ChainedAction;
import h0.g2_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.data.query.w1_2;
import kotlin.Unit;

public final class CallbackContentLambda implements Function2 {
    public final int selector;

    public final Function0 content;
    public final i10.c_2 callback;
    public final boolean enabled;

    public CallbackContentLambda(i10.c_2 callback, Function0 content, boolean enabled) {
        this.selector = 0;
        this.callback = callback;
        this.content = content;
        this.enabled = enabled;
    }

    /**
     * The trailing int is never stored; this overload only sets selector 1, so invoke takes the
     * confirmDialog branch.
     */
    public CallbackContentLambda(Function0 content, i10.c_2 callback, boolean enabled, int dummy) {
        this.selector = 1;
        this.content = content;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object m1, Object i) {
        switch (selector) {
            case 0:
                j1.p_2 m = (j1.p_2) m1;
                int i2 = ((Integer) i).intValue();
                // For i = 2, flag is false and rem is 0; for i = 3, flag is true and rem is 1.
                boolean flag = (i2 & 3) != 2;

                int rem = i2 & 1;
                var m3 = (j1.r_2) m;
                if (!m3.a0(rem, flag)) {
                    m3.d0();
                } else {
                    w1_2 scope = j1.v_2.a;
                    x1.t_2 modifier = g2_2.e(x1.q_2.a, 0.8F);
                    boolean cacheable = m3.f(this.content);
                    Object option = m3.V();
                    Function0 source;
                    // The object from V is reused only when f reports false for content and V did
                    // not return the j1.o_2.a marker; otherwise a ChainedAction with code 18 is
                    // built and passed to u0.
                    if (!cacheable && option != j1.o_2.a) {
                        source = (Function0) option;
                    } else {
                        source = new ChainedAction(18, this.content);
                        m3.u0(source);
                    }
                    Function0 action = source;
                    ProfileComposables.dialogSurface(modifier, this.callback, action, this.enabled, m3, 6);
                }
                return Unit.INSTANCE;
            default:
                j1.p_2 composer = (j1.p_2) m1;
                ((Integer) i).getClass();
                ProfileComposables.confirmDialog(this.content, this.callback, this.enabled, composer, j1.t_2.F(1));
                return Unit.INSTANCE;
        }
    }
}
