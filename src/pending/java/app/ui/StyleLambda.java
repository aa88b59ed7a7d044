package app.ui;

import functions.ComposableLambdaSource;
import lang.Unit;
import modifier.Modifier2;
import app.data.query.Composer;
import app.data.query.ComposerKt;
import style.TextDirection;

/**
 * Captures the handle's arguments so that SettingsHelpers.Handle can be re-invoked on
 * recomposition.
 */
public final class StyleLambda implements ComposableLambdaSource {
    public final StandaloneSelection state;
    public final boolean enabled;
    public final TextDirection style;
    public final boolean flag;
    public final long size;
    public final float width;
    public final Modifier2 wrapper;
    public final int flags;

    public StyleLambda(StandaloneSelection state, boolean enabled, TextDirection style, boolean flag, long size, float width, Modifier2 wrapper, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.style = style;
        this.flag = flag;
        this.size = size;
        this.width = width;
        this.wrapper = wrapper;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set before changedFlags so the restarted call recomposes instead of skipping.
        int updatedFlags = ComposerKt.changedFlags(flags | 1);
        SettingsHelpers.Handle(this.state, enabled, style, flag, size, width, this.wrapper, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
