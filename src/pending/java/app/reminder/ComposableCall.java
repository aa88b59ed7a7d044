/*
 * A Compose restart lambda that calls TimePickerContent again with the arguments it captured,
 * taking the composer from its first argument.
 */
package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filters.Modifier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

// Lambda/anonymous inner class: ComposableCall implements Function2
public final class ComposableCall implements Function2 {
    public final Function0 content;
    public final Modifier2 receiver;
    public final int height;
    public final int width;
    public final int changedBits;
    public final int defaultBits;
    public final Function2 slot;

    /**
     * The two ints go to width and then height, in the same order that invoke passes them on.
     */
    public ComposableCall(Modifier2 modifier2, Function0 function0, Function2 function2, int i, int i2, int changedBits, int defaultBits) {
        this.receiver = modifier2;
        this.content = function0;
        this.slot = function2;
        this.width = i;
        this.height = i2;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. The changed bits are passed on with bit 0
        // set, and updateChangedFlags adapts them for this re-invocation.
        ReminderScreensKt.TimePickerContent(this.receiver, this.content, this.slot, this.width, this.height, (Composer) obj, ComposerKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
