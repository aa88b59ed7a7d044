package app.chart3;

import app.functions.ActionLambdaSource;
import app.functions.ConnectionQuery;
import app.lang.Unit;
import app.selection.SelectionConstants;

/**
 * Calls the consumer with the negation of the captured value; both ids behave the same way.
 */
public final class BoolAction implements ActionLambdaSource {
    public final int $r8$classId;
    public final ConnectionQuery $onCheckedChange;
    public final boolean $value;

    public BoolAction(ConnectionQuery consumer, int i, boolean z) {
        this.$r8$classId = i;
        this.$onCheckedChange = consumer;
        this.$value = z;
    }

    @Override // app.functions.ActionLambdaSource
    public final Object invoke() {
        int classId = this.$r8$classId;
        Unit p1 = Unit.INSTANCE;
        boolean value = this.$value;
        ConnectionQuery onCheckedChange = this.$onCheckedChange;
        switch (classId) {
            case 0:
                onCheckedChange.invoke(!value);
                return p1;
            default:
                // Read and then ignored; it does not affect the call.
                int i = SelectionConstants.DEFAULT;
                onCheckedChange.invoke(!value);
                return p1;
        }
    }
}
