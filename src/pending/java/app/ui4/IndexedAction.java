/*
 * A callback with no arguments that boxes its fixed index as an Integer, hands it to onAction and
 * returns Unit.
 */
package app.ui4;

import kotlin.Unit;

public final class IndexedAction implements functions.ActionLambdaSource {
    public final functions.ConnectionQuery onAction;
    public final int index;

    public IndexedAction(int i, functions.ConnectionQuery connectionQuery) {
        this.onAction   = connectionQuery;
        this.index      = i;
    }

    @Override
    public final Object invoke() {
        Integer index = this.index;
        this.onAction.invoke(index);
        return Unit.INSTANCE;
    }
}
