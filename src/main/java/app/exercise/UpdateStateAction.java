/*
 * Writes its captured Icon into the given MutableState when invoked and returns Unit; each
 * instance holds one icon, and invoking it makes that icon the state's value.
 */
package app.exercise;

import app.icon.Icon;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class UpdateStateAction implements Function0 {
    public final int id;
    public final Icon icon;
    public final MutableState state;

    public UpdateStateAction(Icon icon, MutableState mutableState, int i) {
        this.id = i;
        this.icon = icon;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1, 2 and any other value all run the same single write; the id only picks a case
        // label.
        switch (this.id) {
            case 0:
                this.state.setValue(this.icon);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(this.icon);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(this.icon);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.icon);
                return Unit.INSTANCE;
        }
    }
}
