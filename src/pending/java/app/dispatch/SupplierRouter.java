/*
 * Defers a call on one jy2 behind Kotlin's Function0 interface. It picks the static jy2 method by
 * the int given to the constructor and returns whatever that method returns, untyped.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.jy2;

/**
 * Supplier over one jy2; 0–7 map to fixed methods and any other selector runs h.
 */
public final class SupplierRouter implements Function0 {
    public final int selector;
    public final jy2 source;

    public SupplierRouter(jy2 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Example: a selector of 3 returns jy2.i(source), while -1 or 8 both land on h, so
        // out-of-range values are not rejected.
        switch (this.selector) {
            case 0:
                return jy2.d(this.source);
            case 1:
                return jy2.e(this.source);
            case 2:
                return jy2.f(this.source);
            case 3:
                return jy2.i(this.source);
            case 4:
                return jy2.a(this.source);
            case 5:
                return jy2.g(this.source);
            case 6:
                return jy2.c(this.source);
            case 7:
                return jy2.b(this.source);
            default:
                return jy2.h(this.source);
        }
    }
}
