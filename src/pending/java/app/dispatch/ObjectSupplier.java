/*
 * Supplier that returns xs0.a() for kind 0 and, for any other kind, builds a new ks0 on each get
 * call.
 */
package app.dispatch;

import yads.ks0;
import yads.sg5;
import yads.xs0;

public final class ObjectSupplier implements sg5 {

    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return switch (kind) {
            case 0 -> xs0.a();
            default -> new ks0();
        };
    }
}
