/*
 * Packs many small callbacks into one class that implements seven interfaces. Each instance is
 * fixed to one kind and answers whichever interface method its caller uses. The Bundle, ViewGroup,
 * Object and List methods each branch on kind to a static helper or constructor, while b() ignores
 * kind. Callers must pair each kind with the matching method and argument type, because a kind
 * meant for one method falls into another method's default branch.
 */
package app.dispatch;

import android.graphics.drawable.AnimatedImageDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

import yads.ao2;
import yads.fe1;
import yads.fk1;
import yads.fr1;
import yads.fs1;
import yads.fz;
import yads.g61;
import yads.g71;
import yads.g91;
import yads.ge2;
import yads.go1;
import yads.gp4;
import yads.he5;
import yads.hp1;
import yads.hy;
import yads.iy;
import yads.k56;
import yads.lu5;
import yads.m00_2;
import yads.te3;
import yads.u22;
import yads.u82;
import yads.yn2;
import yads.z82;
import yads.zi3;
import yads.zn2;

/** Implements several single-method interfaces; kind selects the helper each call forwards to. */
public final class MultiTypeHandler implements lu5, te3, fz, m00_2, hy, z82, ao2 {
    public final int kind;
    public MultiTypeHandler(int kind) { this.kind = kind; }

    /**
     * This is static and needs no instance, and it returns false for null as instanceof does.
     */
    public static boolean isAnimatedImageDrawable(Object o) { return o instanceof AnimatedImageDrawable; }

    /**
     * Kind 20 reads the Bundle through ge2, and every other kind, including kinds meant for other
     * methods, uses he5.b.
     */
    @Override public iy a(Bundle bundle) { return switch (kind) { case 20 -> ge2.a(bundle); default -> he5.b(bundle); }; }

    /**
     * Returns the same gp4 result for every kind.
     */
    @Override public u82[] b() { return gp4.a(); }

    /**
     * Kind 24 builds a u22 and all others build a zi3, both from the same three arguments.
     */
    @Override public k56 a(ViewGroup parent, zn2 params, yn2 callback) { return switch (kind) { case 24 -> new u22(parent, params, callback); default -> new zi3(parent, params, callback); }; }

/**
 * Most branches cast to Long or Double and unbox, so the boxed type must fit the kind. For
 * example, a Long passed with kind 2 throws ClassCastException, and null throws
 * NullPointerException.
 */
@Override
public boolean a(Object o) { return switch (kind) {
        case 0 -> fe1.b(((Long) o).longValue());
        case 2 -> fe1.a(((Double) o).doubleValue());
        case 3 -> fe1.a(((Long) o).longValue());
        case 4 -> fk1.a(((Long) o).longValue());
        case 5 -> fk1.b(((Long) o).longValue());
        case 6 -> fr1.a(((Double) o).doubleValue());
        case 7 -> fr1.a(((Long) o).longValue());
        case 8 -> fr1.b(((Long) o).longValue());
        // Kind 10 alone hands the Long to fs1.a still boxed.
        case 10 -> fs1.a((Long) o);
        case 13 -> g71.a(((Long) o).longValue());
        case 14 -> g71.b(((Long) o).longValue());
        case 15 -> g91.a(((Double) o).doubleValue());
        case 16 -> g91.a(((Long) o).longValue());
        case 17 -> g91.b(((Long) o).longValue());
        case 28 -> hp1.b(((Long) o).longValue());
        // Any unlisted kind, such as 1 or 11, ends up here and unboxes a Long for hp1.c.
        default -> hp1.c(((Long) o).longValue());
    }; }

@Override
public boolean a(List list) { return switch (kind) {
        case 1 -> fe1.a(list);
        case 9 -> fr1.a(list);
        case 12 -> g61.a(list);
        case 18 -> g91.a(list);
        case 21 -> go1.a(list);
        default -> go1.b(list);
    }; }
}
