/*
 * Stores a modifier, a GridConfig and captured changed flags, and on each invocation replays
 * ColumnsOfWordsContent with them through the private overload.
 */
package app.ui4;

import app.data.mode.GridConfig;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition wrapper that calls ColumnsOfWordsContent. Both kind branches behave the same and
 * force bit 1 on the stored flags.
 */
public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final ui.Modifier2 modifier;
    public final GridConfig state;
    public final int changed;

    /**
     * The third argument becomes the stored flags and the fourth the kind.
     */
    public ComposableWrapper(ui.Modifier2 modifier, GridConfig state, int i, int i2) {
        this.kind = i2; this.modifier = modifier; this.state = state; this.changed = i;
    }
    @Override public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            // The caller's changed value is only null-checked. The stored flags, with their low
            // bit set, go through changedFlags instead.
            case 0: return invoke(composer2, ComposerKt.changedFlags(this.changed | 1));
            default: return invoke(composer2, ComposerKt.changedFlags(this.changed | 1));
        }
    }
    private Object invoke(Composer composer, int i) {
        SettingsContentKt2.ColumnsOfWordsContent(modifier, state, composer, i); return Unit.INSTANCE;
    }
}
