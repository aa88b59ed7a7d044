/*
 * Composable body that draws a set of actions by handing six captured values to
 * BookDetailsContent.renderActions each time the composition calls it. The constructor captures
 * everything up front, and invoke only adds the Composer and a freshly computed changed value.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Both class ids render the same actions; the id only tells the instances apart.
 */
public final class ChromeOverlayComposable implements Function2 {
    public final int $r8$classId;
    public final boolean $visible;
    public final Function0 $onPrevious;
    public final Function0 $onNext;
    public final long $exitDurationMs;
    public final Modifier $modifier;
    public final boolean $showLabel;

    /**
     * The flags argument is accepted but never stored, so it cannot affect rendering.
     */
    public ChromeOverlayComposable(boolean visible
            , Function0 onPrevious
            , Function0 onNext
            , long exitDurationMs
            , Modifier modifier
            , boolean showLabel
            , int flags
            , int classId) {
        super();
        // The id only selects a branch in invoke.
        this.$r8$classId = classId;
        this.$visible = visible;
        this.$onPrevious = onPrevious;
        this.$onNext = onNext;
        this.$exitDurationMs = exitDurationMs;
        this.$modifier = modifier;
        this.$showLabel = showLabel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0: {
                // The second argument, the caller's changed value, is never read, so nothing from
                // the caller reaches renderActions except the Composer.
                Composer $composer = (Composer) p1;
                // Forced changed flag, so the actions are always recomposed.
                int changed = ComposerKt.updateChangedFlags(1);
                BookDetailsContent.renderActions(this.$visible, this.$onPrevious, this.$onNext, this.$exitDurationMs, this.$modifier, this.$showLabel, $composer, changed);
                break;
            }
            // Mirrors case 0 line for line; a change to one branch has to be copied to the other
            // or the two ids will start to render differently.
            default: {
                Composer $composer = (Composer) p1;
                int changed = ComposerKt.updateChangedFlags(1);
                BookDetailsContent.renderActions(this.$visible, this.$onPrevious, this.$onNext, this.$exitDurationMs, this.$modifier, this.$showLabel, $composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
