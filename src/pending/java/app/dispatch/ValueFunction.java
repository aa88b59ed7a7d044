/*
 * Kotlin function that passes its input, with the stored mt1 source, to a gt1 helper. The kind
 * picks both the helper and how the input is unboxed.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.gt1;
import yads.mt1;

public final class ValueFunction implements Function1 {
    public final int kind;
    public final mt1 source;

    public ValueFunction(mt1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an Integer and kinds 1 and 2 need a Boolean. Unboxing throws
                // ClassCastException on a wrong type and NullPointerException on null.
                return gt1.a(this.source, ((Integer) arg).intValue());
            case 1:
                return gt1.a(this.source, ((Boolean) arg).booleanValue());
            case 2:
                return gt1.b(this.source, ((Boolean) arg).booleanValue());
            default:
                // Any other kind passes the input through unchanged, so null and any type reach
                // gt1.a.
                return gt1.a(this.source, arg);
        }
    }
}
