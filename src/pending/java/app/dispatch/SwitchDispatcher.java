/*
 * Implements eight interfaces in one class. Kind changes the result only in a(), a(Object) and
 * a(List); a_6, apply, b and a(Bundle) forward to one fixed call whatever the kind.
 */
package app.dispatch;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import yads.bq0;
import yads.hy;
import yads.iy;
import yads.lu5;
import yads.t30_2;
import yads.te3;
import yads.u82;
import yads.ug2;
import yads.vh5;
import yads.vq5;
import yads.vs1;
import yads.wp1;
import yads.wr0;
import yads.xb1;
import yads.xh5;
import yads.xn2;
import yads.y12;
import yads.y51;
import yads.yf1;
import yads.yj1;
import yads.yr0;
import yads.yu1;
import yads.yx0;
import yads.z82;

/**
 * 多个接口的共用实现，kind决定调用哪个被调方法。
 */
public final class SwitchDispatcher
        implements z82, lu5, te3, vh5, hy, y12, ug2, wr0 {
    public final int kind;
    public SwitchDispatcher(int kind) { this.kind = kind; }

    @Override public int a_6() {
        return xh5.h();
    }

    /**
     * Wraps the argument, which must be a t30_2, in a new bq0 on every call.
     */
    @Override public Object apply(Object o) {
        return new bq0((t30_2) o);
    }

    @Override public u82[] b() {
        return vq5.a();
    }

    /**
     * Kind 23 returns yr0.c and every other kind yr0.d; checked reflection exceptions from those
     * calls propagate to the caller.
     */
    @Override public Constructor a() 
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (kind) {
            case 23: return yr0.c();
            default: return yr0.d();
        }
    }

    @Override public iy a(Bundle bundle) {
        return xn2.b(bundle);
    }

    /**
     * Unboxes to the primitive the chosen helper needs: Doubles for kinds 1, 5, 13 and 22, Longs
     * otherwise. Kinds 11, 22 and 25 to 28 and the default pass the boxed value. Kinds without a
     * case, such as 4 or 23, fall to yx0.d and need a Long.
     */
    @Override public boolean a(Object o) {
        switch (kind) {
            case 1: return vs1.a(((Double) o).doubleValue());
            case 2: return vs1.a(((Long) o).longValue());
            case 3: return vs1.b(((Long) o).longValue());
            case 5: return wp1.a(((Double) o).doubleValue());
            case 6: return wp1.a(((Long) o).longValue());
            case 7: return xb1.a(((Long) o).longValue());
            case 11: return y51.a((Long) o);
            case 13: return yf1.a(((Double) o).doubleValue());
            case 14: return yf1.a(((Long) o).longValue());
            case 15: return yf1.b(((Long) o).longValue());
            case 16: return yf1.c(((Long) o).longValue());
            case 17: return yf1.d(((Long) o).longValue());
            case 18: return yf1.e(((Long) o).longValue());
            case 19: return yf1.f(((Long) o).longValue());
            case 20: return yf1.g(((Long) o).longValue());
            case 22: return yj1.a((Double) o);
            case 25: return yu1.a((Long) o);
            case 26: return yx0.a((Long) o);
            case 27: return yx0.b((Long) o);
            case 28: return yx0.c((Long) o);
            default: return yx0.d((Long) o);
        }
    }

    /**
     * Kind 4 checks the list with vs1.a; every other kind uses yf1.a.
     */
    @Override public boolean a(List list) {
        switch (kind) {
            case 4: return vs1.a(list);
            default: return yf1.a(list);
        }
    }

}
