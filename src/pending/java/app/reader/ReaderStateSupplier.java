/*
 * Supplies one value from a PageNavigator, chosen by kind.
 */
package app.reader;

import app.reader.paging.PageNavigator;

public final class ReaderStateSupplier implements i10.a_2 {
    public final int kind;
    public final PageNavigator source;

    public ReaderStateSupplier(PageNavigator pageNavigator, int i) {
        this.kind = i;
        this.source = pageNavigator;
    }

    @Override
    public final Object invoke() {
        int pageIndex;
        // Kind 0 returns a boxed Float, 0f when getRange() is null; kind 1 and any other kind
        // return the page index as a boxed Integer, so callers must cast by kind.
        switch (this.kind) {
            case 0:
                PageNavigator.EdgeAnimator edgeAnimator = this.source.getRange();
                return edgeAnimator != null ? ((Number) edgeAnimator.edgeState.getValue()).floatValue() : 0.0f;
            case 1:
                pageIndex = this.source.getPageIndex();
                break;
            default:
                pageIndex = this.source.getPageIndex();
                break;
        }
        return pageIndex;
    }
}
