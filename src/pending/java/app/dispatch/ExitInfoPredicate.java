/*
 * Function over ApplicationExitInfo records that binds a long fixed at construction and passes
 * both to oj_2.a or oj_2.b by kind.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.oj_2;

public final class ExitInfoPredicate implements Function1 {

    public final int kind;
    public final long value;

    public ExitInfoPredicate(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object info) {
        return switch (kind) {
            // Kind 0 uses oj_2.a and any other kind oj_2.b; the argument must be an
            // ApplicationExitInfo.
            case 0 -> oj_2.a(value, (ApplicationExitInfo) info);
            default -> oj_2.b(value, (ApplicationExitInfo) info);
        };
    }
}
