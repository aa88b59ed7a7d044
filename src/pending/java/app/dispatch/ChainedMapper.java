/*
 * Bundles five collaborators with a selector that is fixed by which constructor is called. On
 * invoke it forwards all five, plus the argument, to a static `gu1.a` method.
 */
package app.dispatch;

import yads.bu1;
import yads.d82;
import yads.gu1;
import yads.mj1;
import yads.nw_2;

public final class ChainedMapper implements i10.c_2 {
    public final gu1 first;
    public final mj1 second;
    public final nw_2 third;
    public final bu1 fourth;
    public final d82 fifth;
    public final int selector;

    /**
     * Sets selector 0. The call in that case lists its arguments in this constructor's parameter
     * order, with `bu1` and `d82` first.
     */
    public ChainedMapper(bu1 fourth, d82 fifth, gu1 first, mj1 second, nw_2 third) {
        this.selector = 0;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets selector 1. That call passes the arguments starting with `gu1`, matching this
     * constructor's order.
     */
    public ChainedMapper(gu1 first, mj1 second, nw_2 third, bu1 fourth, d82 fifth) {
        this.selector = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object o) {
        // Both branches call a method named `a` on `gu1`, but with differently typed leading
        // arguments. Java therefore resolves them to two distinct overloads.
        switch (selector) {
            case 0: {
                final nw_2 thirdValue = this.third;
                return gu1.a(
                        this.fourth,
                        this.fifth,
                        this.first,
                        this.second,
                        thirdValue,
                        o
                );
            }
            default: {
                final d82 fifthValue = this.fifth;
                return gu1.a(
                        this.first,
                        this.second,
                        this.third,
                        this.fourth,
                        fifthValue,
                        o
                );
            }
        }
    }
}
