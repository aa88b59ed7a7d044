/*
 * Stateless zero-argument function that returns the value of one of thirty no-argument static
 * calls, chosen by kind.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.ok5;
import yads.oq_2;
import yads.pj0;
import yads.pq5;
import yads.pt2;
import yads.qm0;
import yads.qt2;
import yads.qx0;
import yads.qx2;
import yads.qy5;
import yads.rl4;
import yads.rm4;
import yads.rx2;
import yads.t96;
import yads.tl4;
import yads.ty2;
import yads.ue0;
import yads.uj4;
import yads.uk4;
import yads.ux2;
import yads.uy2;
import yads.vx2;
import yads.vy2;

public final class ValueSupplier2 implements Function0 {

    public final int kind;

    public ValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Nothing is cached in this class; every invoke reruns the chosen call.
        return switch (kind) {
            case 0 -> ok5.h();
            case 1 -> oq_2.a();
            case 2 -> pj0.a();
            case 3 -> pj0.b();
            case 4 -> pq5.b();
            // Kind 5 calls the one-parameter pt2.a with an explicit null; the cast to v10.c0_2
            // selects that overload over the no-argument one used by kind 6.
            case 5 -> pt2.a((v10.c0_2) null);
            case 6 -> pt2.a();
            case 7 -> pt2.b();
            case 8 -> qm0.a();
            case 9 -> qt2.a();
            case 10 -> qx0.b();
            case 11 -> qx0.a();
            case 12 -> qx2.b();
            case 13 -> qy5.a();
            case 14 -> rl4.a();
            case 15 -> rm4.a();
            case 16 -> rx2.a();
            case 17 -> t96.a();
            case 18 -> tl4.a();
            case 19 -> ty2.b();
            case 20 -> ue0.a();
            case 21 -> ue0.b();
            case 22 -> ue0.c();
            case 23 -> uj4.a();
            case 24 -> uk4.a();
            case 25 -> ux2.A();
            case 26 -> uy2.b();
            case 27 -> uy2.a();
            case 28 -> vx2.b();
            // Kinds above 28 and all negative kinds land here on vy2.A().
            default -> vy2.A();
        };
    }
}
