/*
 * Captures the arguments of one ArchiveSource.show call and replays them as a two-argument
 * composable function. On invoke it reads the packed changed flags, lets the composer decide
 * whether the body must run, then either calls show with every captured value or skips the whole
 * group. The captured fields are final, so repeated invocations always draw from the same values.
 */
package app.charset;

import androidx.compose.animation.core.MutableTransitionState;
import app.compose.MonitoredMutableState;
import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerKey;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import visual.SpeedReadingCard;

public final class ContentLambda implements Function2 {

    public final Modifier layoutState;

    public final MutableTransitionState scrollState;

    public final MutableState colors;

    public final MonitoredMutableState interactions;

    public final SpeedReadingCard textStyle;

    public final long contentColor;

    public final ComposableLambda modifier;

    public final float strokeWidth;

    public final float cornerRadius;

    public ContentLambda(Modifier layoutState, MutableTransitionState scrollState, MutableState colors, MonitoredMutableState interactions, SpeedReadingCard textStyle, long contentColor, float strokeWidth, float cornerRadius, ComposableLambda modifier) {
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
        // The low two bits decide skipping: only the pattern 2 marks the call as skippable, so
        // changed 2 gives false, while 0, 1 or 3 give true; bit 0 also goes to the composer as the
        // force flag.
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRender, force)) {
            ComposerKey key = Composables.key;
            ComposableLambda modifier = this.modifier;
            // The trailing constant is a fixed changed mask for the show call, independent of the
            // flags received here.
            ArchiveSource.show(layoutState, scrollState, colors, interactions, textStyle, contentColor, this.strokeWidth, cornerRadius, modifier, composerImpl, 384);
        } else {
            // When skipping, the group must still be closed so the composer's position stays
            // aligned with the previous pass.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
