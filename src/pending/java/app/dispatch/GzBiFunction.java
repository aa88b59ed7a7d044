/*
 * Two-argument function bound to a gz2 that routes to one of two gz2.a overloads, the kind
 * deciding whether the first argument is read as g44 or vz3.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

import yads.g44;
import yads.gz2;
import yads.u24;
import yads.vz3;

public final class GzBiFunction implements Function2 {

    public final int kind;
    public final gz2 target;

    public GzBiFunction(gz2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return switch (kind) {
            // The typed locals select the g44 overload at compile time; an argument of another
            // type throws ClassCastException here.
            case 0 -> {
                g44 g44Value = (g44) first;
                u24 u24Value = (u24) second;
                yield gz2.a(target, g44Value, u24Value);
            }
            // Any kind other than 0 expects a vz3 as first argument.
            default -> {
                vz3 vz3Value = (vz3) first;
                u24 u24Value = (u24) second;
                yield gz2.a(target, vz3Value, u24Value);
            }
        };
    }
}
