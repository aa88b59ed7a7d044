/*
 * Writes its captured IconColor into the given MutableState each time it is invoked and returns
 * Unit; repeated calls store the same color again.
 */
package app.exercise;

import app.icon.IconColor;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class UpdateKindAction implements Function0 {
    public final int id;
    public final IconColor iconColor;
    public final MutableState state;

    public UpdateKindAction(IconColor iconColor, MutableState mutableState, int i) {
        this.id = i;
        this.iconColor = iconColor;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Id 0 and every other id perform the same write, so the id does not change the result.
        switch (this.id) {
            case 0:
                this.state.setValue(this.iconColor);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.iconColor);
                return Unit.INSTANCE;
        }
    }
}
