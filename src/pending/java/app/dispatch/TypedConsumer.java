/*
 * Forwards its argument to `ty2.a` with the handler, casting it to `t9_2` for selector 0 and to
 * `s9_2` otherwise. The selector thus picks between two overloads.
 */
package app.dispatch;

import yads.s9_2;
import yads.t9_2;
import yads.ty2;

public final class TypedConsumer implements i10.c_2 {
    public final ty2 handler;
    public final int selector;

    public TypedConsumer(ty2 handler, int i) {
        this.selector = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                return ty2.a(handler, (t9_2) o);
            default:
                return ty2.a(handler, (s9_2) o);
        }
    }
}
