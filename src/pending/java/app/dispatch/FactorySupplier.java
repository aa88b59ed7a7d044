/*
 * A no-argument Kotlin function holding no target: invoke calls a parameterless static factory
 * chosen by kind and returns what it produces. Kinds 0 to 28 each map to their own call, and every
 * other value, 29 included, reaches of1.b.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.hx0;
import yads.ie1;
import yads.it3;
import yads.iw3;
import yads.iz2;
import yads.jh4;
import yads.jz2;
import yads.kj0;
import yads.kz2;
import yads.l10_2;
import yads.l12;
import yads.lw3;
import yads.m15;
import yads.mb4;
import yads.mh1;
import yads.n25;
import yads.of1;

/** 无参工厂：按kind调用对应的静态方法。 */
public final class FactorySupplier
        implements Function0 {
    public final int kind;
    public FactorySupplier(int k) { kind = k; }
    /**
     * invoke keeps no result itself, so each call reaches the static method again.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return hx0.d();
            case 1: return hx0.a();
            case 2: return hx0.b();
            case 3: return hx0.i();
            case 4: return ie1.a();
            case 5: return it3.c();
            case 6: return iw3.a();
            case 7: return iz2.i();
            case 8: return iz2.d();
            case 9: return iz2.e();
            case 10: return iz2.a();
            case 11: return iz2.h();
            case 12: return iz2.c();
            case 13: return iz2.g();
            case 14: return iz2.b();
            case 15: return jh4.a();
            case 16: return jz2.q();
            case 17: return jz2.p();
            case 18: return kj0.a();
            case 19: return kz2.a();
            case 20: return l10_2.a();
            // Kind 21 is the only case that passes an argument, a literal null, to l12.a.
            case 21: return l12.a(null);
            case 22: return lw3.a();
            case 23: return m15.a();
            case 24: return mb4.a();
            case 25: return mh1.a();
            case 26: return n25.m();
            case 27: return of1.c();
            case 28: return of1.a();
            default: return of1.b();
        }
    }
}
