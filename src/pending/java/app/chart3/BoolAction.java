/*
 * A no-argument callback that, when run, calls the stored one-argument callback with the negation
 * of the stored boolean and returns Unit. Both $r8$classId branches do the same, and the default
 * branch also reads SelectionConstants.DEFAULT first.
 */
package app.chart3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.selection.SelectionConstants;

public final class BoolAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onCheckedChange;
    public final boolean $value;

    public BoolAction(Function1 consumer, int i, boolean z) {
        this.$r8$classId = i;
        this.$onCheckedChange = consumer;
        this.$value = z;
    }

    @Override // app.functions.ActionLambdaSource
    public final Object invoke() {
        // Example: with $value true, $onCheckedChange receives false, and invoke returns
        // Unit.INSTANCE.
        int classId = this.$r8$classId;
        Unit p1 = Unit.INSTANCE;
        boolean value = this.$value;
        Function1 onCheckedChange = this.$onCheckedChange;
        switch (classId) {
            case 0:
                onCheckedChange.invoke(!value);
                return p1;
            default:
                int i = SelectionConstants.DEFAULT;
                onCheckedChange.invoke(!value);
                return p1;
        }
    }
}
