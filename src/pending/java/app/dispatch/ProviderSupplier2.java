/*
 * Defers one static jz2 call on a stored provider behind a Kotlin Function0; the selector fixed at
 * construction picks the call each time invoke runs.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.jz2;

/**
 * Maps selector 0 to 7 onto eight jz2 calls; values outside 0 to 6, including negatives, all run
 * jz2.a.
 */
public final class ProviderSupplier2 implements Function0 {
    public final jz2 provider;
    public final int selector;
    public ProviderSupplier2(jz2 provider, int i) { this.selector = i; this.provider = provider; }
    @Override public final Object invoke() {
        switch (this.selector) {
            case 0: return jz2.g(this.provider);
            case 1: return jz2.h(this.provider);
            case 2: return jz2.b(this.provider);
            case 3: return jz2.d(this.provider);
            case 4: return jz2.c(this.provider);
            case 5: return jz2.f(this.provider);
            case 6: return jz2.e(this.provider);
            // Selector 7, like any value without a case, lands here, so jz2.a is both the eighth
            // call and the fallback.
            default: return jz2.a(this.provider);
        }
    }
}
