/*
 * Zero-argument function over one u6_2 instance. Case 0 returns the result of calling its d()
 * method, and any other case returns its d field.
 */
package app.recommendation;

import app.charset.u6_2;

import kotlin.jvm.functions.Function0;

public final class ValueGetter implements Function0 {
    public final int caseIndex;
    public final u6_2 phase;

    public ValueGetter(u6_2 phase, int i) {
        this.caseIndex = i;
        this.phase = phase;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.phase.d();
            default:
                return this.phase.d;
        }
    }
}
