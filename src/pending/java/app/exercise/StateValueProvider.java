/*
 * Creates a new MutableState seeded from one field of the CustomTraining: id 0 uses its name, id 1
 * its icon, and any other id its iconColor. Each call makes a separate state holding the field's
 * value at that moment.
 */
package app.exercise;

import kotlin.jvm.functions.Function0;

import app.data.query.ComposeRuntime;

import melsarel.CustomTraining;

public final class StateValueProvider implements Function0 {
    public final int id;
    public final CustomTraining training;

    public StateValueProvider(CustomTraining customTraining, int i) {
        this.id = i;
        this.training = customTraining;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposeRuntime.mutableStateOf(this.training.name);
            case 1:
                return ComposeRuntime.mutableStateOf(this.training.icon);
            default:
                return ComposeRuntime.mutableStateOf(this.training.iconColor);
        }
    }
}
