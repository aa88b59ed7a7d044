/*
 * Holds every argument of a PublicationCard.show call together with its changed-flag words, so the
 * call can be repeated later. On each invoke it rebuilds both flag words through the Compose
 * runtime's updateChangedFlags and calls show again with the new composer and the same captured
 * objects. The extra changedFlags value is passed through untouched.
 */
package app.charset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import visual.SpeedReadingCard;

public final class ImportedPublication implements Function2 {

    public final Function0 content;

    public final Modifier layout;

    public final EntryPhase style;

    public final float weight;

    public final boolean enabled;

    public final SpeedReadingCard colors;

    public final long minSize;

    public final long maxSize;

    public final float tension;

    public final long shadow;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final ItemConfig config;

    public final ComposableLambda modifier;

    /**
     * The two changed-flag words from the original call; they are never used as stored, only after
     * being rewritten in invoke.
     */
    public final int flagsLow;

    public final int flagsHigh;

    /**
     * Passed to show exactly as captured, without passing through updateChangedFlags.
     */
    public final int changedFlags;

    public ImportedPublication(Function0 content, Modifier layout, EntryPhase style, float weight, boolean enabled, SpeedReadingCard colors, long minSize, long maxSize, float tension, long shadow, Function2 leadingIcon, Function2 trailingIcon, ItemConfig config, ComposableLambda modifier, int flagsLow, int flagsHigh, int changedFlags) {
        this.content = content;
        this.layout = layout;
        this.style = style;
        this.weight = weight;
        this.enabled = enabled;
        this.colors = colors;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.tension = tension;
        this.shadow = shadow;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.config = config;
        this.modifier = modifier;
        this.flagsLow = flagsLow;
        this.flagsHigh = flagsHigh;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the low word before conversion, so a stored 0 becomes 1 and a stored 6
        // becomes 7. The high word gets no such bit.
        int updatedLow = ComposerKt.updateChangedFlags(flagsLow | 1);
        int updatedHigh = ComposerKt.updateChangedFlags(flagsHigh);
        PublicationCard.show(content, layout, style, weight, enabled, colors, minSize, maxSize, tension, shadow, leadingIcon, trailingIcon, config, modifier, composer, updatedLow, updatedHigh, changedFlags);
        return Unit.INSTANCE;
    }
}
