/*
 * Callback that compares the endExclusive of the PageWindow that W returns for the page list
 * against targetPage. If that end already reaches the target, the fallback runs; otherwise the
 * view model jumps to that end offset.
 */
package app.reader;

import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.Unit;

public final class PageJumpAction implements Function0 {
    public final Function0 fallback;
    public final ReaderViewModel pager;
    public final List pages;
    public final int targetPage;

    public PageJumpAction(List list, int targetPage, ReaderViewModel readerViewModel, Function0 function0) {
        this.pages = list;
        this.targetPage = targetPage;
        this.pager = readerViewModel;
        this.fallback = function0;
    }

    @Override
    public final Object invoke() {
        List listOf = this.pages;
        PageWindow pageWindow = (PageWindow) v00.i0_2.W(listOf);
        int targetPage = this.targetPage;
        // For example, an end of 120 with a target of 100 runs the fallback, while an end of 80
        // with a target of 100 calls goToPage(80).
        if (pageWindow.endExclusive >= targetPage) {
            this.fallback.invoke();
        } else {
            int i = ((PageWindow) v00.i0_2.W(listOf)).endExclusive;
            this.pager.goToPage(i);
        }
        return Unit.INSTANCE;
    }
}
