/*
 * Composable body that draws one row for a TocItem by forwarding the item, page numbers, three
 * flags and a tap callback to PageSheets.PageItemRow.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import reader.domain.model.TocItem;

/**
 * Composable wrapper that forwards its captured values to PageSheets.PageItemRow.
 */
public final class ReaderFooterComposable implements Function2 {
    public final TocItem $state;
    public final int $currentPage;
    public final int $pageCount;
    public final boolean $isDark;
    public final boolean $isLoading;
    public final boolean $showHint;
    public final Function0 $onTap;

    /**
     * Seven values are captured in the order they are passed on.
     */
    public ReaderFooterComposable(TocItem state, int currentPage, int pageCount, boolean isDark, boolean isLoading, boolean showHint, Function0 onTap, int flags) {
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
        // The second argument, the caller's changed value, is never read.
        Composer $composer = (Composer) p1;
        // Forced changed bit; the flags argument is never stored.
        int changed = ComposerKt.updateChangedFlags(1);
        // The three booleans sit side by side, so reordering them would still compile but swap
        // dark, loading and hint.
        PageSheets.PageItemRow(this.$state, this.$currentPage, this.$pageCount, this.$isDark, this.$isLoading, this.$showHint, this.$onTap, $composer, changed);
        return Unit.INSTANCE;
    }
}
