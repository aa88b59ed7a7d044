package app.reader;

import app.data.query.Composer;
import app.data.query.ComposerKt;
import core.Unit;
import functions.BiCallback;

/**
 * Forwards kind and page numbers to BookDetailsContent.renderProgress; flags are dropped.
 */
public final class ProgressComposable implements BiCallback {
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
        Composer $composer = (Composer) p1;
        int changed = ComposerKt.updateChangedFlags(1);
        BookDetailsContent.renderProgress(this.$kind, this.$currentPage, this.$pageCount, $composer, changed);
        return Unit.INSTANCE;
    }
}
