package app.charset;

import animation.MutableTransitionState;
import app.compose.MonitoredMutableState;
import app.data.query.Composables;
import app.data.query.Composer;
import app.data.query.ComposerImpl;
import app.data.query.ComposerKey;
import app.data.query.MutableState;
import functions.ComposableLambdaSource;
import lambdas.ComposableLambda;
import lang.Unit;
import ui.Modifier2;
import visual.SpeedReadingCard;

/**
 * Composable lambda that forwards its captured values to the archive source content.
 */
public final class ContentLambda implements ComposableLambdaSource {

    public final Modifier2 layoutState;

    public final MutableTransitionState scrollState;

    public final MutableState colors;

    public final MonitoredMutableState interactions;

    public final SpeedReadingCard textStyle;

    public final long contentColor;

    public final ComposableLambda modifier;

    public final float strokeWidth;

    public final float cornerRadius;

    public ContentLambda(Modifier2 layoutState, MutableTransitionState scrollState, MutableState colors, MonitoredMutableState interactions, SpeedReadingCard textStyle, long contentColor, float strokeWidth, float cornerRadius, ComposableLambda modifier) {
        this.layoutState = layoutState;
        this.scrollState = scrollState;
        this.colors = colors;
        this.interactions = interactions;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Masked value 2 means no parameter changed and skipping is allowed; any other value
        // forces the body to run.
        boolean shouldRender = (changed & 3) != 2;
        // The low bit asks for execution even when skipping would otherwise apply.
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When skipped, the group is closed without running the body so the composer stays
        // aligned.
        if (composerImpl.shouldExecute(force, shouldRender)) {
            ComposerKey key = Composables.key;
            ComposableLambda modifier = this.modifier;
            // The final argument carries fixed change flags for the lambda and composer parameters
            // rather than forwarding the caller's bits.
            ArchiveSource.show(layoutState, scrollState, colors, interactions, textStyle, contentColor, this.strokeWidth, cornerRadius, modifier, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
