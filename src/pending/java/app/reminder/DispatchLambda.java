/*
 * A Compose lambda that receives a composer and an Integer of changed flags and dispatches on kind
 * to one of three composables. Kind 0 renders TimePickerContent with a weight 1 modifier, kind 1
 * calls TimePickerDialog again, and any other kind calls MetricsColumn again. The two Object
 * fields and the two ints carry each case's captured arguments.
 */
package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Alignment2;
import filters.Layout2;
import filters.Modifier2;

import app.recommendation.RecommendationComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import runtime.StaticLocal;
import runtime.StaticLocals;

import sizing.ModifierBuilders;

// Lambda/anonymous inner class: DispatchLambda implements Function2
public final class DispatchLambda implements Function2 {
    public final int firstInt;
    public final int secondInt;
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 1, the TimePickerDialog case, with the action and content as the two captured
     * objects.
     */
    public DispatchLambda(Function0 action, Function2 content, int mask, int defaultsFlags, int dummy) {
        this.kind = 1;
        this.first = action;
        this.second = content;
        this.firstInt = mask;
        this.secondInt = defaultsFlags;
    }

    /**
     * Used for the other kinds; first and second must match the types cast in invoke for the
     * chosen kind.
     */
    public DispatchLambda(int mask, int defaultsFlags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.firstInt = mask;
        this.secondInt = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                int i = ((Integer) obj2).intValue();
                ComposerImpl composer = (ComposerImpl) ((Composer) obj);
                // Only the low two bits of the flags feed the first test. For example, i = 2 gives
                // false and i = 3 gives true, and shouldExecute decides from these whether the
                // body runs or the group is skipped.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    StaticLocal defaultLocal = StaticLocals.DEFAULT;
                    // Passes changed flags of 6 and default bits of 0, so every parameter,
                    // including the weight modifier, is supplied explicitly.
                    ReminderScreensKt.TimePickerContent(ModifierBuilders.weight(Layout2.DEFAULT, 1.0f), (Function0) first, (Function2) second,
                        this.firstInt, this.secondInt, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                // Here the changed flags are just 1, while firstInt and secondInt are passed to
                // TimePickerDialog as ordinary arguments.
                ReminderScreensKt.TimePickerDialog((Function0) first, (Function2) second,
                    this.firstInt, this.secondInt, (Composer) obj, ComposerKt.updateChangedFlags(1));
                return unit;
            default:
                ((Integer) obj2).getClass();
                // In this case firstInt holds the captured changed flags, with bit 0 set before
                // the update, and secondInt holds the default bits.
                RecommendationComposables.MetricsColumn((Modifier2) first, (Alignment2) second, (Composer) obj, ComposerKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return unit;
        }
    }
}
