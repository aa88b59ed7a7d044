/*
 * Holds one of two composable calls as a Function2 that takes a Composer and ignores its second
 * argument. The constructor used sets $r8$classId, and invoke switches on that value. Kind 0 draws
 * RetryOverlay.show and any other kind draws ActionButtons.ActionButton. Both calls get the stored
 * modifier, the retry callback and the stored changed flags.
 */
package app.reader;

import actions.ActionButtons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import overlays.RetryOverlay;
import androidx.compose.ui.Modifier;

public final class ErrorOverlayComposable implements Function2 {
    public final int $r8$classId;
    public final Modifier $modifier;
    public final Function0 $onRetry;
    public final int $$changed;
    public final int $$default;

    /**
     * Builds the ActionButton variant: the kind is 1 and $$default is 0, because that call takes
     * no extra mask.
     */
    public ErrorOverlayComposable(int changed
            , Function0 onRetry
            , Modifier modifier) {
        super();
        this.$r8$classId = 1;
        this.$modifier = modifier;
        this.$onRetry = onRetry;
        this.$$changed = changed;
        this.$$default = 0;
    }

    /**
     * Builds the RetryOverlay variant (kind 0). The flags value is handed on unchanged as the last
     * argument of RetryOverlay.show.
     */
    public ErrorOverlayComposable(Modifier modifier
            , Function0 onRetry
            , int flags
            , int changed) {
        super();
        this.$r8$classId = 0;
        this.$modifier = modifier;
        this.$onRetry = onRetry;
        this.$$changed = changed;
        this.$$default = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.$r8$classId;
        Composer $composer = (Composer) p1;
        switch (classId) {
            case 0: {
                // ORs in bit 0, which Compose treats as a forced call, before updateChangedFlags.
                // The default branch adjusts its flags the same way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RetryOverlay.show(this.$modifier, this.$onRetry, $composer, changed, this.$$default);
                break;
            }
            // The constructors only ever set kind 1 for this path. The argument order here is
            // callback first and modifier second, the reverse of RetryOverlay.show.
            default:
                ActionButtons.ActionButton(this.$onRetry, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
