/*
 * Holds four collaborators and forwards them, with the argument, to `gu1`. Selector 0 casts the
 * argument to `String`, which can resolve to a more specific `gu1.a` overload than the `Object`
 * call in the default branch. Selector 1 calls `gu1.b`, and any other value calls `gu1.a` with the
 * argument typed as `Object`.
 */
package app.dispatch;

import yads.bu1;
import yads.gu1;
import yads.mj1;
import yads.nw_2;

public final class ValueMapper2 implements i10.c_2 {
    public final gu1 first;
    public final mj1 second;
    public final nw_2 third;
    public final bu1 fourth;
    public final int selector;
    /**
     * The parameter names differ from the fields: `received` fills `first`, `sent` fills `second`,
     * `sentBytes` fills `third`, and `failures` fills `fourth`.
     */
    public ValueMapper2(gu1 received, mj1 sent, nw_2 sentBytes, bu1 failures, int i) { this.selector = i; this.first = received; this.second = sent; this.third = sentBytes; this.fourth = failures; }
    @Override public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                String o0 = (String) o;
                return gu1.a(this.first, this.second, this.third, this.fourth, o0);
            case 1:
                return gu1.b(this.first, this.second, this.third, this.fourth, o);
            default:
                return gu1.a(this.first, this.second, this.third, this.fourth, o);
        }
    }
}
