/*
 * Zero-argument function bound to a wt4 that passes it to one of six static helpers chosen by
 * kind.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.az5;
import yads.s64;
import yads.u15;
import yads.ud3;
import yads.wt4;
import yads.z44;

public final class WtSupplier implements Function0 {

    public final int kind;
    public final wt4 target;

    public WtSupplier(wt4 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> az5.a(target);
            case 1 -> s64.a(target);
            case 2 -> u15.a(target);
            case 3 -> ud3.a(target);
            case 4 -> z44.a(target);
            // Kinds above 4 and all negative kinds take the fully qualified e_2 helper.
            default -> com.monetization.ads.mediation.banner.e_2.a(target);
        };
    }
}
