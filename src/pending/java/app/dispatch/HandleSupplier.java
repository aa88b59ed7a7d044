/*
 * Defers one of six static xh1 calls on a stored handle until invoke runs; the selector fixed at
 * construction picks the call, and each invoke repeats it.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.xh1;

/**
 * Maps selector 0 to 4 onto xh1 calls; any other value runs xh1.a.
 */
public final class HandleSupplier implements Function0 {
    public final xh1 handle;
    public final int selector;
    /**
     * Both fields are final, so the chosen call cannot change after construction.
     */
    public HandleSupplier(xh1 handle, int i) { this.selector = i; this.handle = handle; }
    @Override public final Object invoke() {
        switch (this.selector) {
            case 0: return xh1.d(this.handle);
            case 1: return xh1.e(this.handle);
            case 2: return xh1.b(this.handle);
            case 3: return xh1.f(this.handle);
            case 4: return xh1.c(this.handle);
            default: return xh1.a(this.handle);
        }
    }
}
