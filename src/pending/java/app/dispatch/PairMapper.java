/*
 * Holds three collaborators and, on invoke, passes them with the argument to `of1`. Selector 0
 * calls `of1.b` and any other value calls `of1.a`.
 */
package app.dispatch;

import yads.d82;
import yads.jf1;
import yads.of1;
import yads.vg1;

public final class PairMapper implements i10.c_2 {
    public final vg1 first;
    public final jf1 second;
    public final d82 third;
    public final int selector;
    /**
     * The parameter names differ from the fields they fill: `previous` goes to `first`,
     * `secondValue` to `second`, and `thirdValue` to `third`.
     */
    public PairMapper(vg1 previous, jf1 secondValue, d82 thirdValue, int i) { this.selector = i; this.first = previous; this.second = secondValue; this.third = thirdValue; }
    @Override public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                return of1.b(this.first, this.second, this.third, o);
            default:
                return of1.a(this.first, this.second, this.third, o);
        }
    }
}
