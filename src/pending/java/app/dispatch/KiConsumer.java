/*
 * Single-argument callback that applies one of nine static f62 operations to a fixed ki4 and the
 * incoming value, cast to ui4.
 */
package app.dispatch;

import yads.f62;
import yads.ki4;
import yads.ue3;
import yads.ui4;

public final class KiConsumer implements ue3 {

    public final int kind;
    public final ki4 target;

    public KiConsumer(ki4 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object value) {
        // Kinds 0 to 6 map to f62.c through f62.i in order, 7 to f62.a, and every other value,
        // including negatives, to f62.b.
        switch (kind) {
            case 0 -> f62.c(target, (ui4) value);
            case 1 -> f62.d(target, (ui4) value);
            case 2 -> f62.e(target, (ui4) value);
            case 3 -> f62.f(target, (ui4) value);
            case 4 -> f62.g(target, (ui4) value);
            case 5 -> f62.h(target, (ui4) value);
            case 6 -> f62.i(target, (ui4) value);
            case 7 -> f62.a(target, (ui4) value);
            default -> f62.b(target, (ui4) value);
        }
    }
}
