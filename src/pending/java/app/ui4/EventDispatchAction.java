/*
 * A Function0 that hands one stored event to a Function1 callback, casting it according to the
 * variant. Variant 0 expects a WeekDay and variant 1 an Exercise, and each is passed through as
 * is. Any other variant expects DialogSpec.Fields and sends a new UiEvent.Details built from its
 * four fields.
 */
package app.ui4;

import app.dialog.DialogSpec;
import app.dialog.UiEvent;
import exercise.Exercise;
import app.week.WeekDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object event;

    public EventDispatchAction(Function1 callback, Object event, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                WeekDay day = (WeekDay) event;
                callback.invoke(day);
                return Unit.INSTANCE;
            }
            case 1: {
                Exercise exercise = (Exercise) event;
                callback.invoke(exercise);
                return Unit.INSTANCE;
            }
            default: {
                DialogSpec spec = (DialogSpec) event;
                // A DialogSpec of any other subtype makes this cast throw ClassCastException, so
                // the default variant must be paired with a Fields instance.
                DialogSpec.Fields fields = (DialogSpec.Fields) spec;
                UiEvent.Details details = new UiEvent.Details(fields.first, fields.second, fields.third, fields.fourth);
                callback.invoke(details);
                return Unit.INSTANCE;
            }
        }
    }
}
