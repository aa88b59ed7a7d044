/*
 * Composable body that renders page progress by passing kind, current page and page count to
 * BookDetailsContent.renderProgress.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards kind and page numbers to BookDetailsContent.renderProgress; flags are dropped.
 */
public final class ProgressComposable implements Function2 {
    public final int $kind;
    public final long $currentPage;
    public final long $pageCount;

    public ProgressComposable(int kind, int flags, long currentPage, long pageCount) {
        super();
        this.$kind = kind;
        this.$currentPage = currentPage;
        this.$pageCount = pageCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is never read.
        Composer $composer = (Composer) p1;
        // A value of 1 sets only the lowest changed bit, so the callee recomposes instead of
        // skipping.
        int changed = ComposerKt.updateChangedFlags(1);
        BookDetailsContent.renderProgress(this.$kind, this.$currentPage, this.$pageCount, $composer, changed);
        return Unit.INSTANCE;
    }
}
