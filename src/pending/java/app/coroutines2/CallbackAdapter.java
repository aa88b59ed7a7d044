/*
 * Adapts a two-argument callback to a one-argument call, with kind choosing how the argument is
 * unpacked. Kinds 0 and 1 pass a change and a delta derived from it, then call change.a(); kinds 2
 * to 4 hand an exception to of1; any other kind splits an integer pair.
 */
package app.coroutines2;

import yads.of1;

public final class CallbackAdapter implements i10.c_2 {
    public final i10.e_2 callback;
    public final int kind;

    public CallbackAdapter(int kind, i10.e_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0 -> {
                r2.z_2 change = (r2.z_2) p1;
                d2.e_2 delta = new d2.e_2(r2.u0_2.h(change, false));
                callback.invoke(change, delta);
                change.a();
                return u00.l0_2.a;
            }
            case 1 -> {
                r2.z_2 change = (r2.z_2) p1;
                // Keeps only the high 32 bits of the long from h and reads them as float bits; a
                // result of 0x3F800000_00000000 gives 1.0f.
                Float delta = Float.intBitsToFloat((int) (r2.u0_2.h(change, false) >> 32));
                callback.invoke(change, delta);
                change.a();
                return u00.l0_2.a;
            }
            case 2 -> {
                return of1.a(callback, (Exception) p1);
            }
            case 3 -> {
                return of1.b(callback, (Exception) p1);
            }
            case 4 -> {
                return of1.c(callback, (Exception) p1);
            }
            default -> {
                j0.v_2 pair = (j0.v_2) p1;
                Integer valX = pair.a;
                Integer valY = pair.b;
                callback.invoke(valX, valY);
                return u00.l0_2.a;
            }
        }
    }
}
