/*
 * Implements many single-method interfaces in one class, each override forwarding to a static
 * helper. Kind matters only in invoke, a(Bundle) and a(Object), where a switch picks the helper;
 * the other overrides ignore it. One instance therefore serves whichever interface the caller
 * holds it as.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import viewstate.ViewState;
import viewstate.ViewStateListener;

import yads.b52;
import yads.bq0;
import yads.c52;
import yads.cb4;
import yads.cg4;
import yads.co5;
import yads.cx3;
import yads.d61;
import yads.dd1;
import yads.df4;
import yads.dl5;
import yads.e45;
import yads.eb0;
import yads.eh0;
import yads.em3;
import yads.er4;
import yads.f2_2;
import yads.f31;
import yads.f62;
import yads.fb1;
import yads.hy;
import yads.iy;
import yads.lu5;
import yads.pf_2;
import yads.te3;
import yads.u82;
import yads.ue3;
import yads.ug2;
import yads.ui4;
import yads.ve3;
import yads.wd2;
import yads.yn5;
import yads.z82;

/**
 * 多个回调接口的共用实现，kind决定调用哪个被调方法。
 */
public final class CallbackDispatcher
        implements ve3, ue3, b52, hy, z82, ug2, lu5, te3, df4, eb0, ViewStateListener {

    /**
     * Selector set once at construction; a value that a switch does not name takes that switch's
     * default branch.
     */
    public final int kind;
    public CallbackDispatcher(int kind) { this.kind = kind; }

    @Override public c52 a(er4 data) {
        return cb4.a(data);
    }

    @Override public Object apply(Object o) {
        return cx3.a((yn5) o);
    }

    @Override public void b(Exception e) {
        df4.a(e);
    }

    /**
     * Treats the argument as a ui4 listener: kind 1 calls onRenderedFirstFrame, kind 25 hands it
     * to f62.a, and any other kind calls its a method.
     */
    @Override public void invoke(Object arg) {
        int kind = this.kind;
        ui4 listener = (ui4) arg;
        switch (kind) {
            case 1: listener.onRenderedFirstFrame(); return;
            case 25: f62.a(listener); return;
            default: listener.a(); return;
        }
    }

    @Override public void onInitializationCompleted() {
        e45.b();
    }

    @Override public ViewState onApplyViewState(View v, ViewState s) {
        return f2_2.a(v, s);
    }

    /**
     * Builds an iy from the bundle; for example kind 18 goes to dl5.a, while kind 7, named by no
     * case, falls through to em3.a.
     */
    @Override public iy a(Bundle b) {
        switch (kind) {
            case 3: return cg4.b(b);
            case 4: return co5.a(b);
            case 18: return dl5.a(b);
            case 20: return eh0.a(b);
            default: return em3.a(b);
        }
    }

    @Override public u82[] b() {
        return cx3.d();
    }

    @Override public void a(Object input, wd2 callback) {
        bq0.a((pf_2) input, callback);
    }

    /**
     * Unboxes the argument to the primitive the chosen helper needs, so a Long is expected for
     * most kinds and a Double for kinds 9 and 27; kind 8 and the default pass the boxed Long as
     * is.
     */
    @Override public boolean a(Object o) {
        switch (kind) {
            case 7: return d61.a(((Long) o).longValue());
            case 8: return d61.b((Long) o);
            case 9: return dd1.a(((Double) o).doubleValue());
            case 10: return dd1.a(((Long) o).longValue());
            case 11: return dd1.b(((Long) o).longValue());
            case 12: return dd1.c(((Long) o).longValue());
            case 13: return dd1.d(((Long) o).longValue());
            case 14: return dd1.e(((Long) o).longValue());
            case 15: return dd1.f(((Long) o).longValue());
            case 23: return f31.a(((Long) o).longValue());
            case 24: return f31.b(((Long) o).longValue());
            case 27: return fb1.a(((Double) o).doubleValue());
            case 28: return fb1.a(((Long) o).longValue());
            default: return fb1.b((Long) o);
        }
    }

    @Override public boolean a(List s) {
        return dd1.a(s);
    }
}
