/*
 * Binds an owner and a handler and passes each invoked value to ts.a. It casts the value to va0
 * for selector 0 or to Throwable for any other selector, and the cast picks the matching overload.
 */
package app.dispatch;

import yads.cm4;
import yads.ts;
import yads.va0;

public final class ErrorAwareCallback implements i10.c_2 {
    public final int selector;
    public final ts owner;
    public final cm4 handler;

    public ErrorAwareCallback(ts owner, cm4 handler, int i) {
        this.selector = i;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                return ts.a(this.owner, this.handler, (va0) o);
            default:
                // A value of the wrong type for the chosen branch raises ClassCastException.
                return ts.a(this.owner, this.handler, (Throwable) o);
        }
    }
}
