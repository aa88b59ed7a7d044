/*
 * Stateless object implementing seven interfaces, where the kind fixed at construction selects the
 * helper behind each method. Each switch covers its own set of kinds, so an instance behaves
 * distinctly only in methods whose cases include its kind; in the others it falls through to that
 * switch's default. The Bundle method ignores kind entirely.
 */
package app.dispatch;

import android.os.Bundle;

import com.monetization.ads.quality.base.AdQualityVerificationIncidentListener;

import java.util.List;

import yads.ce0;
import yads.dk3;
import yads.hy;
import yads.iy;
import yads.lu5;
import yads.qd0;
import yads.qk3;
import yads.rk3;
import yads.rl3;
import yads.ru1;
import yads.s21;
import yads.s81;
import yads.sb1;
import yads.sd0;
import yads.sj1;
import yads.sp1;
import yads.sw1;
import yads.te3;
import yads.tk1;
import yads.uk5;

public final class ValidatorSwitch implements uk5, qk3, hy, lu5, te3, AdQualityVerificationIncidentListener, qd0 {

    public final int kind;

    public ValidatorSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public int a_7(Object value) {
        dk3 input = (dk3) value;
        return switch (kind) {
            // Kind 1 routes to rk3.a; every other kind, including kinds meant for the other
            // methods, uses rk3.b.
            case 1 -> rk3.a(input);
            default -> rk3.b(input);
        };
    }

    @Override
    public ce0 a_6() {
        return switch (kind) {
            case 20 -> sd0.a();
            // Kind 20 calls the no-argument sd0.a; every other kind passes the fixed READ_FAILED
            // label.
            default -> sd0.a("READ_FAILED");
        };
    }

    @Override
    public iy a(Bundle bundle) {
        return rl3.a(bundle);
    }

    @Override
    public boolean a(Object value) {
        return switch (kind) {
            // The cast must match the kind: 4, 22, 23, 28 and the default need a Double, 13 a
            // String, and the rest a Long, otherwise ClassCastException is thrown.
            case 4 -> ru1.a(((Double) value).doubleValue());
            case 5 -> ru1.a(((Long) value).longValue());
            case 6 -> ru1.b(((Long) value).longValue());
            case 7 -> ru1.c(((Long) value).longValue());
            case 8 -> ru1.d(((Long) value).longValue());
            case 9 -> ru1.e(((Long) value).longValue());
            case 10 -> ru1.f(((Long) value).longValue());
            case 11 -> ru1.g(((Long) value).longValue());
            case 13 -> s21.a((String) value);
            // Kinds 15 to 18, 22 and the default pass the boxed value instead of unboxing, so a
            // null reaches the callee rather than failing here.
            case 15 -> s81.a((Long) value);
            case 16 -> s81.b((Long) value);
            case 17 -> s81.c((Long) value);
            case 18 -> s81.d((Long) value);
            case 22 -> sj1.a((Double) value);
            case 23 -> sp1.a(((Double) value).doubleValue());
            case 24 -> sp1.a(((Long) value).longValue());
            case 25 -> sp1.b(((Long) value).longValue());
            case 28 -> tk1.a(((Double) value).doubleValue());
            default -> tk1.b((Double) value);
        };
    }

    @Override
    public boolean a(List list) {
        return switch (kind) {
            // Kinds 12, 19 and 26 have their own list check; all others use sw1.a.
            case 12 -> ru1.a(list);
            case 19 -> sb1.a(list);
            case 26 -> sp1.a(list);
            default -> sw1.a(list);
        };
    }
}
