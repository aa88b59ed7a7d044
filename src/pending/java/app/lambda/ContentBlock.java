/*
 * Composable lambda that draws a period header. When the composer says to compose, it builds a
 * height-sized modifier and calls periodHeader with the stored period and enabled flag; otherwise
 * it skips the whole group.
 */
package app.lambda;

import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.LocalValue;
import app.settings2.TimePeriod;
import arrangement.ArrangementSpec;
import arrangement.ArrangementSpecs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.Layout2;
import modifiers.Modifier2;
import sizing.ModifierBuilders;

public final class ContentBlock implements Function2 {
    public final TimePeriod state;
    public final boolean isEnabled;

    public ContentBlock(final TimePeriod periodHeaderContentState, final boolean isEnabled) {
        this.state = periodHeaderContentState;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        final Composer composer = (Composer)composerObject;
        // changed is the Compose change bitmask passed by the caller.
        final int n = ((Number)changed).intValue();
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        // The second argument is false only when the low two bits equal 2: changed 2 gives false,
        // while 0, 1 and 3 give true. When composition is declined, skipToEnd skips this group.
        if (composerImpl.shouldCompose(n & 0x1, (n & 0x3) != 0x2)) {
            final LocalValue local = Composables.LOCAL;
            final ArrangementSpec arrangement = ArrangementSpecs.STANDARD;
            final Modifier2 modifier = ModifierBuilders.applySize(Layout2.EMPTY, 48, 0.0f, 2);
            // The final 6 is passed through to periodHeader as its own change flags.
            StatisticsContentKt.periodHeader(modifier, this.state, this.isEnabled, composerImpl, 6);
        }
        else {
            composerImpl.skipToEnd();
        }
        return Unit.INSTANCE;
    }
}
