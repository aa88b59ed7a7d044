/*
 * Kotlin function that casts its input to ii3 and checks it against the stored ii3 source, using
 * qi3.b for kind 0 and qi3.a otherwise.
 */
package app.dispatch;

import yads.ii3;
import yads.qi3;
import kotlin.jvm.functions.Function1;

public final class ValidatorFunction implements Function1 {
    public final int kind;
    public final ii3 source;

    public ValidatorFunction(int kind, ii3 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        boolean result;
        switch (this.kind) {
            case 0:
                result = qi3.b(this.source, (ii3) value);
                break;
            default:
                result = qi3.a(this.source, (ii3) value);
                break;
        }
        // The boolean result is autoboxed to Boolean to fit the Object return type of Function1.
        return result;
    }
}
