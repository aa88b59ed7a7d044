/*
 * Holds the arguments of one CourseTrainingScreen call and replays that call each time it is
 * invoked.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.training.data.TrainingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition wrapper for CourseTrainingScreen.
 */
public final class StyledDismissContent implements Function2 {
    public final TrainingState.InProgress style;
    public final ui.Modifier2 modifier;
    public final functions.ConnectionQuery onDismiss;
    /**
     * Stores the caller's changed bits. The incoming changed argument of invoke plays no part in
     * the flags sent on.
     */
    public final int changed;
    public final int flags;

    public StyledDismissContent(TrainingState.InProgress style, ui.Modifier2 modifier, functions.ConnectionQuery onDismiss, int changed, int flags) {
        this.style = style;
        this.modifier  = modifier;
        this.onDismiss = onDismiss;
        this.changed   = changed;
        this.flags     = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is only cast and null-checked. The screen is driven entirely
        // by the stored state, modifier, callback and bits.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on changed. The flags value is passed through unchanged as the default
        // mask.
        ExerciseComposables.CourseTrainingScreen(this.style, modifier, onDismiss, composer2, ComposerKt.changedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
