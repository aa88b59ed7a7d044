/*
 * A two-argument composable callback that replays one of two captured composable calls with the
 * Composer passed to invoke. Id 0 calls UiUtils.TintedAction with a click callback, and any other
 * id calls ActionRows.ContentRow with an ExclusiveContinuation. The Object-typed $target holds
 * whichever of the two the id needs.
 */
package app.chart3;

import app.backup2.ExclusiveContinuation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.reader.screens.UiUtils;
import androidx.compose.ui.Modifier;

public final class ProcessorLambda implements Function2 {
    public final int $r8$classId;
    public final Function2 $content;
    // ActionLambdaSource for class id 0, ExclusiveContinuation otherwise
    public final Object $target;
    public final Modifier $modifier;
    public final long $color;
    public final int $changed;
    public final int $defaults;

    /**
     * Always id 0. TintedAction takes the flags first and the Modifier last.
     */
    public ProcessorLambda(int changed, int defaults, long color, Function0 function0, Function2 function2, Modifier modifier2) {
        this.$r8$classId = 0;
        this.$content = function2;
        this.$target = function0;
        this.$modifier = modifier2;
        this.$color = color;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    /**
     * Always id 1. The ExclusiveContinuation goes into $target, where the default branch casts it
     * back.
     */
    public ProcessorLambda(Modifier modifier2, long j, ExclusiveContinuation exclusiveContinuation, Function2 function2, int i, int i2) {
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
        switch (this.$r8$classId) {
            case 0: {
                Function0 onClick = (Function0) this.$target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set the low bit of $changed before ComposerKt.updateFlags and pass
                // $defaults as is; for example, a $changed of 4 becomes 5.
                UiUtils.TintedAction(ComposerKt.updateFlags(this.$changed | 1), this.$defaults, this.$color, onClick, this.$content, composer, this.$modifier);
                break;
            }
            default: {
                // If $target holds a Function0 while the id is not 0, this cast throws.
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
