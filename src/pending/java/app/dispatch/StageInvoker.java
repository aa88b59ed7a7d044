/*
 * Captures four collaborators and forwards them, with each invoked value, to one of four
 * five-argument gu1 static routines: selector 0 picks b, 1 picks c, 2 picks d, and all others pick
 * a. The invoked value passes through uncast, so only the receiving routine checks its type.
 */
package app.dispatch;

import yads.bu1;
import yads.d82;
import yads.gu1;
import yads.mj1;

public final class StageInvoker implements i10.c_2 {
    public final int selector;
    public final gu1 first;
    public final mj1 second;
    public final bu1 third;
    public final d82 fourth;

    public StageInvoker(gu1 first, mj1 second, bu1 third, d82 fourth, int i) {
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
                return gu1.b(this.first, this.second, this.third, this.fourth, o);
            case 1:
                return gu1.c(this.first, this.second, this.third, this.fourth, o);
            case 2:
                return gu1.d(this.first, this.second, this.third, this.fourth, o);
            // Any selector besides 0, 1 and 2, including negative ones, reaches gu1.a.
            default:
                return gu1.a(this.first, this.second, this.third, this.fourth, o);
        }
    }
}
