/*
 * Implements six interfaces, with one selector picking the branch inside the Object predicate and
 * the double transform; the Bundle, container, List and array methods ignore it. Selectors 9 and
 * 10 apply mirror-image piecewise curves, linear near zero and a power law beyond a threshold,
 * with the input's sign restored by copySign.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.WindowInsets;

import com.google.firebase.perf.FirebasePerfRegistrar;

import f2.k;

import java.util.List;

import yads.hy;
import yads.iy;
import yads.lu5;
import yads.te3;
import yads.u82;
import yads.z82;
import yads.zd2;
import yads.ze1;
import yads.zl3;

public final class MultiDispatcher implements z82, lu5, te3, hy, hf.e_2, k {
    public final int selector;

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public MultiDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public iy a(Bundle bundle) {
        return zl3.a(bundle);
    }

    @Override
    public Object h(p.l3_2 container) {
        return FirebasePerfRegistrar.a(container);
    }

    @Override
    public boolean a(Object obj) {
        switch (this.selector) {
            case 1:
                return ze1.a(((Double) obj).doubleValue());
            case 2:
                return ze1.b(((Double) obj).doubleValue());
            case 3:
                return ze1.a(((Long) obj).longValue());
            case 4:
                return ze1.c(((Double) obj).doubleValue());
            default:
                return ze1.b(((Long) obj).longValue());
        }
    }

    @Override
    public boolean a(List list) {
        return ze1.a(list);
    }

    @Override
    public double a(double d) {
        // Selectors 1 through 4 matter only in the predicate above; here they fall to the default,
        // which returns d unchanged.
        switch (this.selector) {
            case 9: {
                double magnitude = d < 0.0 ? -d : d;
                // Example: d = 0.001 is below 0.0031308…, so the result is 0.001 / 0.0773994 ≈
                // 0.01292. Case 10 maps 0.01292 back to about 0.001 through its linear piece,
                // because the two cases invert each other.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, d);
            }
            case 10: {
                // Example: for d = -0.5 the magnitude is past 0.04045, so 0.9478673 × 0.5 +
                // 0.0521327 = 0.5260664. Raised to 2.4 this gives about 0.214, and copySign
                // returns about -0.214.
                double magnitude = d < 0.0 ? -d : d;
                return Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, d);
            }
            // Cases 11 to 14 pass d to f2.g_2 routines, with either its c or its d field as the
            // first argument.
            case 11:
                return f2.g_2.b(f2.g_2.c, d);
            case 12:
                return f2.g_2.a(f2.g_2.c, d);
            case 13:
                return f2.g_2.d(f2.g_2.d, d);
            case 14:
                return f2.g_2.c(f2.g_2.d, d);
            default: {
                // the value is not used
                f2.u_2.a_2 instance = f2.u_2.r;
                return d;
            }
        }
    }

    @Override
    public u82[] b() {
        return zd2.a();
    }
}
