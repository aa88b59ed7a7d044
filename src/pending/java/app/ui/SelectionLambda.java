/*
 * Semantics callback that stores handle information under SelectionMode.handleInfoKey, using the
 * current position from state, start or end kind from selected, and left or right side from
 * contains.
 */
package app.ui;

import basic.SelectionStartKind;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import semantics.SemanticsReceiver;

public final class SelectionLambda implements Function1 {
    public final StandaloneSelection state;
    public final boolean selected;
    public final boolean contains;

    public SelectionLambda(StandaloneSelection state, boolean selected, boolean contains) {
        this.state = state;
        this.selected = selected;
        this.contains = contains;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        SemanticsReceiver receiver = (SemanticsReceiver) receiverArg;
        // Read on every invoke rather than at construction, so the handle follows the current
        // state; the mask applied below clears the sign bit of each 32-bit half, so sign does not
        // affect the comparison.
        long position = state.getPosition();
        // the last argument tells whether the packed position is specified (not the NaN pair)
        receiver.set(SelectionMode.handleInfoKey,
                new HandleInfo(selected ? SelectionStartKind.SelectionStart : SelectionStartKind.SelectionEnd, position, contains ? SelectionSide.Left : SelectionSide.Right,
                (0x7fffffff7fffffffL & position) != 9205357640488583168L, null));
        return Unit.INSTANCE;
    }
}
