/*
 * Supplies a value from a held `u51`: selector 0 returns `u51.a(source)` and any other selector
 * returns `u51.b(source)`.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.u51;

public final class SourceSupplier2 implements Function0 {
    public final u51 source;
    public final int selector;
    public SourceSupplier2(u51 source, int i) { this.selector = i; this.source = source; }
    @Override public final Object invoke() {
        if (this.selector == 0) return u51.a(this.source); else return u51.b(this.source);
    }
}
