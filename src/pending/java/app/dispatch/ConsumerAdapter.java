/*
 * Kotlin function that casts its input and passes it, with the stored ez2 owner, to an ez2.a
 * overload: kind 0 expects s9_2, any other kind expects t9_2.
 */
package app.dispatch;

import yads.ez2;
import yads.s9_2;
import yads.t9_2;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Function1 {
    public final int kind;
    public final ez2 owner;

    public ConsumerAdapter(ez2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ez2.a(this.owner, (s9_2) value);
            // A wrong input type for the chosen kind throws ClassCastException.
            default:
                return ez2.a(this.owner, (t9_2) value);
        }
    }
}
