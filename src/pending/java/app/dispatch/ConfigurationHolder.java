/*
 * One object implements eight interfaces, and a single selector fixed at construction picks which
 * static routine runs inside each overload; a selector a method does not list falls to that
 * method's default. The Bundle, Object and List overloads of a, plus b, all switch on the same
 * selector, so an instance gives its intended result only in the method whose cases include its
 * selector. b_6 and p ignore selector.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import yads.hy;
import yads.iy;
import yads.jo5;
import yads.jy2;
import yads.jz1;
import yads.kv1;
import yads.kx0;
import yads.lc1;
import yads.lt0;
import yads.lt1;
import yads.lu5;
import yads.ma1;
import yads.md1;
import yads.md2;
import yads.mk5;
import yads.mw2;
import yads.n51;
import yads.nc_2;
import yads.nl3;
import yads.q10_2;
import yads.te3;
import yads.u82;
import yads.z82;

public final class ConfigurationHolder implements hy, yads.d3_2, lu5, kx0, z82, te3, q10_2, f5.z_2 {
    /**
     * Shared by all four switches: for example, selector 12 picks lt1.a in the List overload, but
     * the same instance's Object overload falls to n51.a.
     */
    public final int selector;

    public ConfigurationHolder(int i) {
        this.selector = i;
    }

    @Override
    public iy a(Bundle bundle) {
        switch (this.selector) {
            case 0:
                return jo5.a(bundle);
            case 9:
                return lt0.a(bundle);
            case 25:
                return mk5.b(bundle);
            // Covers every selector other than 0, 9 and 25.
            default:
                return nl3.a(bundle);
        }
    }

    @Override
    public void b_6() {
        jy2.b();
    }

    @Override
    public f5.v1_2 p(View view, f5.v1_2 insets) {
        return nc_2.a(view, insets);
    }

    /**
     * Each case casts obj to the boxed type its routine expects, and a mismatch raises
     * ClassCastException. A null that reaches an explicit doubleValue or longValue call raises
     * NullPointerException, while the branches that pass the boxed value straight through hand
     * null on.
     */
    @Override
    public boolean a(Object obj) {
        switch (this.selector) {
            case 2:
                return jz1.a((Long) obj);
            case 3:
                return jz1.b((Long) obj);
            case 4:
                return jz1.c((Long) obj);
            case 5:
                return kv1.a((Double) obj);
            case 8:
                return lc1.a((String) obj);
            // Cases 10 and 11 both call lt1.a but unbox to double versus long, which selects
            // different overloads; cases 20 and 21 do the same with md1.a.
            case 10:
                return lt1.a(((Double) obj).doubleValue());
            case 11:
                return lt1.a(((Long) obj).longValue());
            case 13:
                return lt1.b(((Long) obj).longValue());
            case 14:
                return lt1.c(((Long) obj).longValue());
            case 17:
                return ma1.a((Long) obj);
            case 18:
                return ma1.b((Long) obj);
            case 19:
                return ma1.c((Long) obj);
            case 20:
                return md1.a(((Double) obj).doubleValue());
            case 21:
                return md1.a(((Long) obj).longValue());
            case 22:
                return md1.b(((Long) obj).longValue());
            case 26:
                return mw2.a((Long) obj);
            // Also reached by every selector not listed, so the cast to Long applies there too.
            default:
                return n51.a((Long) obj);
        }
    }

    @Override
    public u82[] b() {
        switch (this.selector) {
            case 7:
                return yads.l0_2.a();
            // Every selector except 7 returns md2's array.
            default:
                return md2.a();
        }
    }

    @Override
    public boolean a(List list) {
        switch (this.selector) {
            case 12:
                return lt1.a(list);
            case 15:
                return lt1.b(list);
            default:
                return md1.a(list);
        }
    }
}
