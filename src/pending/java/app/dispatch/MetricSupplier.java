/*
 * Stores four floats and, when invoked, passes them to `zp4` with zeros filled in. Selector 0
 * calls `zp4.a` with the two zeros first. Any other value calls `zp4.b` with zeros in the first
 * and fourth positions.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.zp4;

public final class MetricSupplier implements Function0 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int selector;
    public MetricSupplier(float left, float top, float right, float bottom, int i) { this.selector = i; this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
    @Override public final Object invoke() {
        switch (this.selector) {
            case 0: return zp4.a(0.0f, 0.0f, this.left, this.top, this.right, this.bottom);
            default: return zp4.b(0.0f, this.left, this.top, 0.0f, this.right, this.bottom);
        }
    }
}
