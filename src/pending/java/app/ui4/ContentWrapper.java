/*
 * Replays the FlashOfWordsContent composable with the captured modifier and model. It serves as a
 * restart callback that takes a composer and a changed value whose content is ignored.
 */
package app.ui4;

import app.data.mode.FieldConfig;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final ui.Modifier2 modifier;
    public final FieldConfig model;
    public final int flags;
    public final int kind;

    public ContentWrapper(ui.Modifier2 modifier, FieldConfig model, int i, int i2) {
        this.kind = i2; this.modifier = modifier; this.model = model; this.flags = i;
    }
    @Override public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            // Both kinds take the same path. The stored flags get bit 0 set and go through
            // changedFlags before they reach FlashOfWordsContent.
            case 0: return invoke(composer2, ComposerKt.changedFlags(this.flags | 1));
            default: return invoke(composer2, ComposerKt.changedFlags(this.flags | 1));
        }
    }
    private Object invoke(Composer composer, int i) {
        SettingsContentKt2.FlashOfWordsContent(modifier, model, composer, i); return Unit.INSTANCE;
    }
}
