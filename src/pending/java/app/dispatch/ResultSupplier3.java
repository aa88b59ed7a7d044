/*
 * Supplies a value from a held `d42`: selector 0 returns `d42.a(source)` and any other value
 * returns `d42.b(source)`.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.d42;

public final class ResultSupplier3 implements Function0 {
    public final d42 source;
    public final int selector;
    public ResultSupplier3(d42 source, int i) { this.selector = i; this.source = source; }
    @Override public final Object invoke() { if(this.selector==0) return d42.a(this.source); return d42.b(this.source); }
}
