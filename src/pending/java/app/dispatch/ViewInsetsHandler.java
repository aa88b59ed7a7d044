/*
 * Combines seven interface implementations in one class: a Bundle reader, a u82[] source, a
 * view-insets callback, and boolean checks on an Object, a String or a List. kind chooses the
 * helper behind each method, except the Bundle reader, which ignores it. An instance is meant for
 * one method, and calling any other method lands in that method's default branch.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import yads.hp1;
import yads.hy;
import yads.ic_2;
import yads.io2;
import yads.iq4;
import yads.ir1;
import yads.is1;
import yads.iy;
import yads.j81;
import yads.j86;
import yads.jf2;
import yads.jk3;
import yads.jl1;
import yads.jo2;
import yads.lu5;
import yads.te3;
import yads.u82;
import yads.z82;

/** Implements several single-method interfaces; kind selects the helper each call forwards to. */
public final class ViewInsetsHandler implements lu5, te3, z82, jo2, hy, f5.z_2, jk3 {
    public final int kind;
    public ViewInsetsHandler(int kind) { this.kind = kind; }
    /**
     * Every kind reads the Bundle through iq4.a.
     */
    @Override public iy a(Bundle bundle) { return iq4.a(bundle); }

    /**
     * Kinds 6 and 7 each have their own array source, and any other kind gets j86.a().
     */
    @Override public u82[] b() { return switch (kind) { case 6 -> yads.i0_2.a(); case 7 -> ic_2.a(); default -> j86.a(); }; }

    /**
     * Passes the view and insets to jf2 and returns the helper's result. Kinds 21 and 22 select a
     * and b, and every other kind selects c.
     */
    @Override public f5.v1_2 p(View view, f5.v1_2 insets) { return switch (kind) { case 21 -> jf2.a(view, insets); case 22 -> jf2.b(view, insets); default -> jf2.c(view, insets); }; }

    /**
     * Each case casts and unboxes, so the box must match the kind: Double for kinds 4, 13, 14 and
     * 27 and Long for the rest. A mismatch throws ClassCastException and null throws
     * NullPointerException.
     */
    @Override public boolean a(Object o) { return switch (kind) {
        case 0 -> hp1.d(((Long) o).longValue());
        case 2 -> hp1.e(((Long) o).longValue());
        case 4 -> hp1.a(((Double) o).doubleValue());
        case 5 -> hp1.a(((Long) o).longValue());
        case 11 -> ir1.a(((Long) o).longValue());
        case 12 -> ir1.b(((Long) o).longValue());
        case 13 -> is1.a(((Double) o).doubleValue());
        case 14 -> j81.a(((Double) o).doubleValue());
        case 15 -> j81.a(((Long) o).longValue());
        case 16 -> j81.b(((Long) o).longValue());
        case 17 -> j81.c(((Long) o).longValue());
        case 18 -> j81.d(((Long) o).longValue());
        case 25 -> jl1.c(((Long) o).longValue());
        case 27 -> jl1.a(((Double) o).doubleValue());
        case 28 -> jl1.a(((Long) o).longValue());
        // Unlisted kinds, such as 1 or 26, fall here and unbox a Long for jl1.b.
        default -> jl1.b(((Long) o).longValue());
    }; }

    /**
     * Only kind 8 uses io2.b, and all other kinds use io2.a.
     */
    @Override public boolean a(String value) { return switch (kind) { case 8 -> io2.b(value); default -> io2.a(value); }; }

    /**
     * Only kinds 1, 3 and 19 have their own List check, and all others go to jl1.a.
     */
    @Override public boolean a(List list) { return switch (kind) {
        case 1 -> hp1.a(list);
        case 3 -> hp1.b(list);
        case 19 -> j81.a(list);
        default -> jl1.a(list);
    }; }
}
