/*
 * Packs a close action into a pw0 object: a kind code plus two untyped operands that close() casts
 * and hands to one of four static calls.
 */
package app.dispatch;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.b42;
import yads.fq5;
import yads.gq5;
import yads.pw0;
import yads.px0;
import yads.y32;
import yads.y75;

public final class ClosableAction implements pw0 {

    /**
     * Selects the close() branch; any value other than 0, 1 or 2 takes the y75 branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClosableAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void close() {
        // Operand types are checked only here, so a mismatched pair fails with ClassCastException
        // on close, not at construction.
        switch (kind) {
            case 0 -> b42.a((b42) first, (Function1) second);
            case 1 -> gq5.a((px0) first, (fq5) second);
            case 2 -> y32.a((y32) first, (Function2) second);
            default -> y75.a((y75) first, (View) second);
        }
    }
}
