package app.chart3;

import app.compose.ExclusiveContinuation;
import app.data.query.Composer;
import app.data.query.ComposerKt;
import app.functions.ActionLambdaSource;
import app.functions.ComposableLambdaSource;
import app.lang.Unit;
import app.reader.screens.UiUtils;
import app.ui.Modifier2;

/**
 * Backs two composable calls behind one class; the class id, fixed by the constructor chosen,
 * decides which call invoke makes and how the shared fields are cast.
 */
public final class ProcessorLambda implements ComposableLambdaSource {
    public final int $r8$classId;
    public final ComposableLambdaSource $content;
    // ActionLambdaSource for class id 0, ExclusiveContinuation otherwise
    public final Object $target;
    public final Modifier2 $modifier;
    public final long $color;
    public final int $changed;
    public final int $defaults;

    public ProcessorLambda(int changed, int defaults, long color, ActionLambdaSource function0, ComposableLambdaSource function2, Modifier2 modifier2) {
        this.$r8$classId = 0;
        this.$content = function2;
        this.$target = function0;
        this.$modifier = modifier2;
        this.$color = color;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    public ProcessorLambda(Modifier2 modifier2, long j, ExclusiveContinuation exclusiveContinuation, ComposableLambdaSource function2, int i, int i2) {
        this.$r8$classId = 1;
        this.$modifier = modifier2;
        this.$color = j;
        this.$target = exclusiveContinuation;
        this.$content = function2;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override // app.functions.ComposableLambdaSource
    public final Object invoke(Object obj, Object obj2) {
        // Class id 0 renders through UiUtils.TintedAction, anything else through
        // ActionRows.ContentRow.
        switch (this.$r8$classId) {
            case 0: {
                ActionLambdaSource onClick = (ActionLambdaSource) this.$target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored changed flags get bit 1 set before they are passed on to the
                // recomposed call, so the callee always sees that bit set.
                UiUtils.TintedAction(ComposerKt.updateFlags(this.$changed | 1), this.$defaults, this.$color, onClick, this.$content, composer, this.$modifier);
                break;
            }
            default: {
                // This cast holds only because the second constructor stores an
                // ExclusiveContinuation in the target slot.
                ExclusiveContinuation continuation = (ExclusiveContinuation) this.$target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerKt.updateFlags(this.$changed | 1);
                ActionRows.ContentRow(this.$modifier, this.$color, continuation, this.$content, composer2, flags, this.$defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
