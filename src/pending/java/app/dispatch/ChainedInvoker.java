/*
 * Captures four collaborators and, when invoked with one value, passes all five to ts1.a when
 * selector is 0 or to ts1.b for any other selector, returning that result unchanged.
 */
package app.dispatch;

import yads.d82;
import yads.rs1;
import yads.ts1;
import yads.ws1;

public final class ChainedInvoker implements i10.c_2 {
    public final int selector;
    public final ts1 first;
    public final ws1 second;
    public final rs1 third;
    public final d82 fourth;

    public ChainedInvoker(ts1 first, ws1 second, rs1 third, d82 fourth, int i) {
        this.selector = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                return ts1.a(this.first, this.second, this.third, this.fourth, o);
            // Any non-zero selector, including a negative one, reaches ts1.b.
            default:
                return ts1.b(this.first, this.second, this.third, this.fourth, o);
        }
    }
}
