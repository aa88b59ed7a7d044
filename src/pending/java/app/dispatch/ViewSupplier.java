/*
 * A c56 that returns a View by passing the stored owner to a static method picked by kind. Kinds 0
 * to 16 treat the owner as an ey1, and every other kind treats it as a gt1. The owner field is
 * typed Object, so a mismatch between kind and owner shows up only as a ClassCastException when a
 * is called.
 */
package app.dispatch;

import android.view.View;

import yads.c56;
import yads.ey1;
import yads.gt1;

public final class ViewSupplier implements c56 {
    public final int kind;
    public final Object owner;

    public ViewSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final View a() {
        // The kind numbers do not follow the ey1 method letters: kind 0 maps to a, 1 to 7 map to k
        // to q, 8 to 14 map to c to i, 15 maps to b and 16 maps to j.
        switch (this.kind) {
            case 0:
                return ey1.a((ey1) this.owner);
            case 1:
                return ey1.k((ey1) this.owner);
            case 2:
                return ey1.l((ey1) this.owner);
            case 3:
                return ey1.m((ey1) this.owner);
            case 4:
                return ey1.n((ey1) this.owner);
            case 5:
                return ey1.o((ey1) this.owner);
            case 6:
                return ey1.p((ey1) this.owner);
            case 7:
                return ey1.q((ey1) this.owner);
            case 8:
                return ey1.c((ey1) this.owner);
            case 9:
                return ey1.d((ey1) this.owner);
            case 10:
                return ey1.e((ey1) this.owner);
            case 11:
                return ey1.f((ey1) this.owner);
            case 12:
                return ey1.g((ey1) this.owner);
            case 13:
                return ey1.h((ey1) this.owner);
            case 14:
                return ey1.i((ey1) this.owner);
            case 15:
                return ey1.b((ey1) this.owner);
            case 16:
                return ey1.j((ey1) this.owner);
            default:
                // Any kind above 16, or below 0, casts the owner to gt1; an ey1 owner here throws
                // ClassCastException.
                return gt1.a((gt1) this.owner);
        }
    }
}
