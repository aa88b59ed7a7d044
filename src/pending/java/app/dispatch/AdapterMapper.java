/*
 * Turns a one-argument i10.c_2 call into a six-argument static dr1 call. The four values fixed at
 * construction go first and the received argument goes last, and kind picks which of six helpers
 * runs.
 */
package app.dispatch;

import yads.d82;
import yads.dr1;
import yads.jr1;
import yads.ra1;

/** Passes four captured values and the received argument to the dr1 helper chosen by kind. */
public final class AdapterMapper implements i10.c_2 {
    public final int kind;
    public final dr1 first; public final jr1 second;     public final d82 third; public final ra1 fourth;
    public AdapterMapper(dr1 first, jr1 second, d82 third, ra1 fourth, int kind) { this.kind = kind; this.first = first; this.second = second; this.third = third; this.fourth = fourth; }
    @Override public Object invoke(Object carry) {
        switch (kind) {
            case 0: return dr1.c(first, second, third, fourth, carry);
            case 1: return dr1.d(first, second, third, fourth, carry);
            case 2: return dr1.e(first, second, third, fourth, carry);
            case 3: return dr1.b(first, second, third, fourth, carry);
            case 4: return dr1.a(first, second, third, fourth, carry);
            // Any kind other than 0 to 4, including negative values, takes this branch and calls
            // dr1.f.
            default: return dr1.f(first, second, third, fourth, carry);
        }
    }
}
