/*
 * Restart callback that redraws one of three settings composables chosen by kind:
 * SettingsConfigItem for 0, SettingsConfigSummary for 1 through 5, and ModeIconsContent for any
 * other value. Each call receives the captured model, help flag and modifier.
 */
package app.ui4;

import app.data.mode.MideLiaConfig;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.template.EntityId;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final int kind;
    public final EntityId model;
    public final boolean showHelp;
    public final ui.Modifier2 modifier;
    public final int changed;

    /**
     * Kind comes from the caller. This constructor takes model first and modifier third, while the
     * other constructor takes modifier first and model second.
     */
    public ScreenContentWrapper(EntityId model, boolean showHelp, ui.Modifier2 modifier, int changed, int kind) {
        this.kind = kind; this.model = model; this.showHelp = showHelp;
        this.modifier = modifier; this.changed = changed;
    }

    /**
     * Always selects kind 0, so an instance built this way only ever renders SettingsConfigItem.
     */
    public ScreenContentWrapper(ui.Modifier2 modifier, EntityId model, boolean showHelp, int flags, int changed) {
        this.kind = 0; this.modifier = modifier; this.model = model;
        this.showHelp = showHelp; this.changed = changed;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 0 passes fixed flags from changedFlags(7) and forwards the stored changed
                // value as the last argument. Only this branch casts the incoming changed argument
                // to Integer.
                SettingsContentKt2.SettingsConfigItem(modifier, model, showHelp, composer2, ComposerKt.changedFlags(7), this.changed);
                return Unit.INSTANCE;
            }
            // Kinds 1 to 5 behave identically: the stored value gets bit 0 set, goes through
            // changedFlags and reaches SettingsConfigSummary. Negative kinds match none of these
            // cases and fall to the default branch.
            case 1: return invoke(composer, ComposerKt.changedFlags(this.changed | 1));
            case 2: return invoke(composer, ComposerKt.changedFlags(this.changed | 1));
            case 3: return invoke(composer, ComposerKt.changedFlags(this.changed | 1));
            case 4: return invoke(composer, ComposerKt.changedFlags(this.changed | 1));
            case 5: return invoke(composer, ComposerKt.changedFlags(this.changed | 1));
            // Any kind above 5 requires model to be a MideLiaConfig, or the cast throws
            // ClassCastException.
            default: return invoke((MideLiaConfig) model, (Composer) composer, ComposerKt.changedFlags(this.changed | 1));
        }
    }
    private Object invoke(Object composer, int flags) {
        SettingsContentKt2.SettingsConfigSummary(model, showHelp, modifier, (Composer) composer, flags); return Unit.INSTANCE;
    }
    private Object invoke(MideLiaConfig config, Composer composer, int flags) {
        SettingsContentKt2.ModeIconsContent(config, showHelp, modifier, composer, flags); return Unit.INSTANCE;
    }
}
