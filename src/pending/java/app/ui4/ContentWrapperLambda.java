/*
 * A Function2 that takes a composer and calls ExerciseComposablesKt.ConfigSection with the
 * exercise, modifier, item list, select and dismiss callbacks, enabled flag and column count
 * captured at construction. The flags field goes through unchanged as the final argument.
 */
package app.ui4;

import java.util.List;

import exercise.Exercise;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final Exercise header;
    public final x1.t_2 modifier;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final int columns;
    public final int padding;
    public final int flags;

    public ContentWrapperLambda(Exercise header, x1.t_2 modifier, List items, Function1 onSelect, Function0 onDismiss,
            boolean enabled, int columns, int padding, int flags) {
        this.header = header;
        this.modifier = modifier;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.columns = columns;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object def, Object composer) {
        j1.p_2 $composer = (j1.p_2) def;
        ((Integer) composer).intValue();
        // The padding is ORed with 1 before j1.t_2.F sees it. For example, 6 becomes 7, while an
        // odd value such as 5 stays 5.
        int $i$1 = j1.t_2.F(padding | 1);
        ExerciseComposablesKt.ConfigSection(header, modifier, items, onSelect, onDismiss, enabled, columns, $composer,
                $i$1, flags);
        return Unit.INSTANCE;
    }
}
