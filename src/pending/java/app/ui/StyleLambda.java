/*
 * Stores every argument of SettingsHelpers.Handle and, when invoked with a composer, calls Handle
 * again with the same values. The changed argument given to invoke is never read, so the value
 * passed on comes from the stored flags alone.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextDirection;

/**
 * Captures the handle's arguments so that SettingsHelpers.Handle can be re-invoked on
 * recomposition.
 */
public final class StyleLambda implements Function2 {
    public final StandaloneSelection state;
    public final boolean enabled;
    public final TextDirection style;
    public final boolean flag;
    public final long size;
    public final float width;
    public final Modifier wrapper;
    public final int flags;

    public StyleLambda(StandaloneSelection state, boolean enabled, TextDirection style, boolean flag, long size, float width, Modifier wrapper, int flags) {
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
        // Arguments go back in constructor order, followed by the composer and the updated flags,
        // so the constructor's parameter order has to stay aligned with Handle's signature.
        SettingsHelpers.Handle(this.state, enabled, style, flag, size, width, this.wrapper, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
