package app.reader;

import app.data.query.Composer;
import app.data.query.ComposerKt;
import core.Unit;
import functions.ActionLambdaSource;
import functions.BiCallback;
import functions.ConnectionQuery;
import indicators.ProgressIndicatorHost;
import ranges.ValueRange;
import ui.Modifier;

/**
 * Composable wrapper that forwards its captured arguments to ProgressIndicatorHost.render.
 */
public final class RsvpScreenComposable implements BiCallback {
    public final float $alpha;
    public final ConnectionQuery $onClickLabel;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final ValueRange $valueRange;
    public final ActionLambdaSource $onClick;
    public final long $exitDurationMs;
    public final int $$changed;
    public final int $$default;

    public RsvpScreenComposable(float alpha, ConnectionQuery onClickLabel,
            Modifier modifier, boolean enabled, ValueRange valueRange, ActionLambdaSource onClick, long exitDurationMs, int changed, int defaults) {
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
        ProgressIndicatorHost.render(this.$alpha, this.$onClickLabel, this.$modifier, this.$enabled, this.$valueRange, this.$onClick, this.$exitDurationMs, $composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
