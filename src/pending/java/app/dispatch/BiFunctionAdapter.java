/*
 * Two-argument Kotlin function that casts its arguments and hands them, with the stored yx2 owner,
 * to one of two static yx2.a overloads chosen by kind.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

import yads.g44;
import yads.u24;
import yads.vz3;
import yads.yx2;

public final class BiFunctionAdapter implements Function2 {
    public final int kind;
    public final yx2 owner;

    public BiFunctionAdapter(yx2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return yx2.a(this.owner, (g44) a, (u24) b);
            // Every kind except 0 lands here, so the first argument must then be a vz3, or the
            // cast throws ClassCastException.
            default:
                return yx2.a(this.owner, (vz3) a, (u24) b);
        }
    }
}
