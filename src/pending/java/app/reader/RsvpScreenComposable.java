/*
 * Composable body that forwards an alpha, a label callback, a modifier, an enabled flag, a value
 * range, a click callback and a duration to ProgressIndicatorHost.render, together with the
 * changed and default masks captured from the original call.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import indicators.ProgressIndicatorHost;
import ranges.ValueRange;
import androidx.compose.ui.Modifier;

/**
 * Composable wrapper that forwards its captured arguments to ProgressIndicatorHost.render.
 */
public final class RsvpScreenComposable implements Function2 {
    public final float $alpha;
    public final Function1 $onClickLabel;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final ValueRange $valueRange;
    public final Function0 $onClick;
    public final long $exitDurationMs;
    /**
     * Changed mask of the original call, kept so that invoke can pass it on.
     */
    public final int $$changed;
    /**
     * Default mask, passed through untouched so the callee fills in the same defaults as the
     * original call.
     */
    public final int $$default;

    public RsvpScreenComposable(float alpha, Function1 onClickLabel,
            Modifier modifier, boolean enabled, ValueRange valueRange, Function0 onClick, long exitDurationMs, int changed, int defaults) {
        super();
        this.$alpha = alpha;
        this.$onClickLabel = onClickLabel;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$valueRange = valueRange;
        this.$onClick = onClick;
        this.$exitDurationMs = exitDurationMs;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Sets the lowest changed bit before forwarding so that the callee recomposes.
        int changed = ComposerKt.updateChangedFlags(this.$$changed | 1);
        // With a stored mask of 6, updateChangedFlags receives 7; only $$changed is altered, never
        // $$default.
        ProgressIndicatorHost.render(this.$alpha, this.$onClickLabel, this.$modifier, this.$enabled, this.$valueRange, this.$onClick, this.$exitDurationMs, $composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
