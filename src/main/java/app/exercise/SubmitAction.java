/*
 * Reads the current values of three Compose states, a String name, an Icon and an IconColor, and
 * passes them in that order to the stored three-argument callback, returning Unit. The values are
 * read when invoke runs, so the callback sees whatever was last written to the states, not what
 * they held at construction.
 */
package app.exercise;

import app.icon.Icon;
import app.icon.IconColor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SubmitAction implements Function0 {
    public final int id;
    public final Function3 onSubmit;
    public final MutableState nameState;
    public final MutableState iconState;
    public final MutableState colorState;

    public SubmitAction(Function3 onSubmit, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.id = i;
        this.onSubmit = onSubmit;
        this.nameState = mutableState;
        this.iconState = mutableState2;
        this.colorState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Both id values take the same path, and any id, including a negative one, reaches the
        // default branch.
        switch (this.id) {
            case 0:
                String str = (String) this.nameState.getValue();
                Icon icon = (Icon) this.iconState.getValue();
                IconColor iconColor = (IconColor) this.colorState.getValue();
                this.onSubmit.invoke(str, icon, iconColor);
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.nameState.getValue();
                Icon icon2 = (Icon) this.iconState.getValue();
                IconColor iconColor2 = (IconColor) this.colorState.getValue();
                this.onSubmit.invoke(str2, icon2, iconColor2);
                return Unit.INSTANCE;
        }
    }
}
