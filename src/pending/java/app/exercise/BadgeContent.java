/*
 * Holds either an icon or a work processor together with a colour and a modifier, and replays it
 * as a two-argument composable lambda. invoke casts the first argument to Composer and checks the
 * second for null. It then draws the tinted icon for id 0, or the progress indicator for any other
 * id.
 */
package app.exercise;

import app.core.dispatch.ProgressIndicators;

import app.ui.WorkProcessor;

import kotlin.jvm.functions.Function2;

import app.data.query.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

/**
 * Content is an icon for id 0 or a work processor for id 1; the constructor used fixes both id and
 * the cast in invoke.
 */
public final class BadgeContent implements Function2 {
    public final int id;
    public final Object content;
    public final Modifier modifier;
    /**
     * Passed to both callees, but TintedIcon takes it before the modifier and ProgressIndicator
     * after it.
     */
    public final long color;

    /**
     * The trailing int is ignored.
     */
    public BadgeContent(ImageVector imageVector, long j, Modifier modifier, int i) {
        this.id = 0;
        this.content = imageVector;
        this.color = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.id) {
            case 0:
                {
                    // The cast matches the first constructor; an id 0 instance always holds an
                    // ImageVector.
                    ImageVector icon = (ImageVector) this.content;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Forcing the changed flag to 1 makes the callee recompose instead of
                    // skipping.
                    int flags = ComposeRuntime.updateChangedFlags(1);
                    ExerciseScreenKt.TintedIcon(icon, this.color, this.modifier, composer, flags);
                    break;
                }
            default:
                {
                    WorkProcessor workProcessor = (WorkProcessor) this.content;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = ComposeRuntime.updateChangedFlags(1);
                    ProgressIndicators.ProgressIndicator(workProcessor, this.modifier, this.color, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Its trailing int is ignored as well; id 1 is fixed here, and invoke's default branch serves
     * it.
     */
    public BadgeContent(WorkProcessor workProcessor, Modifier modifier, long j, int i) {
        this.id = 1;
        this.content = workProcessor;
        this.modifier = modifier;
        this.color = j;
    }
}
