package app.reader;

import app.data.query.Composer;
import app.data.query.ComposerKt;
import core.Unit;
import functions.ActionLambdaSource;
import functions.BiCallback;
import reader.domain.model.TocItem;

/**
 * Composable wrapper that forwards its captured values to PageSheets.PageItemRow.
 */
public final class ReaderFooterComposable implements BiCallback {
    public final TocItem $state;
    public final int $currentPage;
    public final int $pageCount;
    public final boolean $isDark;
    public final boolean $isLoading;
    public final boolean $showHint;
    public final ActionLambdaSource $onTap;

    public ReaderFooterComposable(TocItem state, int currentPage, int pageCount, boolean isDark, boolean isLoading, boolean showHint, ActionLambdaSource onTap, int flags) {
        super();
        this.$state = state;
        this.$currentPage = currentPage;
        this.$pageCount = pageCount;
        this.$isDark = isDark;
        this.$isLoading = isLoading;
        this.$showHint = showHint;
        this.$onTap = onTap;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Forced changed bit; the flags argument is never stored.
        int changed = ComposerKt.updateChangedFlags(1);
        PageSheets.PageItemRow(this.$state, this.$currentPage, this.$pageCount, this.$isDark, this.$isLoading, this.$showHint, this.$onTap, $composer, changed);
        return Unit.INSTANCE;
    }
}
