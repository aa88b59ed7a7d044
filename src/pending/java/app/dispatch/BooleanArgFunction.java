/*
 * Holds a boolean flag and a fixed selector, and on invoke does one of three things. It passes the
 * flag and the argument to `zf.a`, or it applies the flag to an `f3.i0_2` receiver and returns the
 * shared `u00.l0_2.a` value, or it tests a character.
 */
package app.dispatch;

import f3.g0_2;

import yads.zf;

public final class BooleanArgFunction implements i10.c_2 {
    public final boolean flag;
    public final int selector;
    public BooleanArgFunction(boolean z, int i) { this.selector = i; this.flag = z; }
    @Override public final Object invoke(Object o) {
        int i = this.selector;
        boolean z = this.flag;
        switch (i) {
            case 0:
                return zf.a(z, o);
            case 1:
                f3.i0_2 receiver = (f3.i0_2) o;
                g0_2.k(receiver, this.flag);
                return u00.l0_2.a;
            // The argument is unboxed as a `Character`. For example, with the flag true, `'"'`
            // passes the test and `'\''` fails it.
            default:
                la.b_2.a_2 companion = la.b_2.p;
                // false for NUL, '&' and the quote character selected by the flag
                return (char) o != 0 && (char) o != '&' && (z ? (char) o != '\'' : (char) o != '\"');
        }
    }
}
