package app.reader;

import app.data.query.Composer;
import app.data.query.ComposerKt;
import core.Unit;
import functions.ActionLambdaSource;
import functions.BiCallback;
import ui.Modifier;

/**
 * Both class ids render the same actions; the id only tells the instances apart.
 */
public final class ChromeOverlayComposable implements BiCallback {
    public final int $r8$classId;
    public final boolean $visible;
    public final ActionLambdaSource $onPrevious;
    public final ActionLambdaSource $onNext;
    public final long $exitDurationMs;
    public final Modifier $modifier;
    public final boolean $showLabel;

    public ChromeOverlayComposable(boolean visible
            , ActionLambdaSource onPrevious
            , ActionLambdaSource onNext
            , long exitDurationMs
            , Modifier modifier
            , boolean showLabel
            , int flags
            , int classId) {
        super();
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
                Composer $composer = (Composer) p1;
                // Forced changed flag, so the actions are always recomposed.
                int changed = ComposerKt.updateChangedFlags(1);
                BookDetailsContent.renderActions(this.$visible, this.$onPrevious, this.$onNext, this.$exitDurationMs, this.$modifier, this.$showLabel, $composer, changed);
                break;
            }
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
