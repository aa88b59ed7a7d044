/*
 * Turns a signed page step into navigation, choosing one of three paths each time it is invoked.
 * In scrolling mode it finds the layout page holding the current anchor, adds the step, and jumps
 * to that page's start offset. In paged left-to-right mode it finds the page window holding the
 * anchor and moves by the step through pageBoundaries, falling back to chapter or past-end
 * callbacks when no window exists there. In right-to-left mode it only passes the step on to
 * tapToAdvance.
 */
package app.reader;

import app.markers.PhaseStarted;
import app.reader.chapters.PageLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class PageNavigator implements Function1 {
    public final boolean isScrolling;
    public final ReaderViewModel viewModel;
    public final PageLayout layout;
    public final CharSequence text;
    public final int totalLength;
    public final Function0 onNextChapter;
    public final Function0 onScrollPastEnd;
    public final boolean isRtl;
    public final x10.j_2 tapToAdvance;
    public final List pageBoundaries;
    public final Function0 onPreviousChapter;
    public final Function0 onPagePastEnd;

    public PageNavigator(boolean z, ReaderViewModel readerViewModel, PageLayout pageLayout, CharSequence charSequence, int totalLength, Function0 function0, Function0 function02, boolean z2, x10.j_2 channel, List list, Function0 function03, Function0 function04) {
        this.isScrolling = z;
        this.viewModel = readerViewModel;
        this.layout = pageLayout;
        this.text = charSequence;
        this.totalLength = totalLength;
        this.onNextChapter = function0;
        this.onScrollPastEnd = function02;
        this.isRtl = z2;
        this.tapToAdvance = channel;
        this.pageBoundaries = list;
        this.onPreviousChapter = function03;
        this.onPagePastEnd = function04;
    }

    @Override
    public final Object invoke(Object obj) {
        ReaderViewModel viewModel = this.viewModel;
        y10.d2_2 uiState = viewModel.uiState;
        Integer integer = (Integer) obj;
        // Positive steps move forward and negative steps move back. Unboxing the step throws if
        // the argument is null.
        int delta = integer;
        if (this.isScrolling) {
            int anchorOffset = ((ReaderSessionUiState) uiState.getValue()).anchorOffset;
            PageLayout layout = this.layout;
            // For example, an anchor on page 3 with a step of -1 targets page 2. Targets below 0
            // or at pageCount or beyond fall to the else branch.
            int page = layout.pageIndexForOffset(anchorOffset) + delta;
            if (page >= 0 && page < layout.pageCount) {
                int pageStart = layout.pageStartOffset(page, this.text);
                // A page inside the layout can still start at or beyond totalLength; in that case
                // the next-chapter callback runs instead of a jump.
                if (pageStart < this.totalLength) {
                    viewModel.goToPage(pageStart);
                } else {
                    this.onNextChapter.invoke();
                }
            } else if (delta > 0) {
                this.onScrollPastEnd.invoke();
            }
        } else if (!this.isRtl) {
            ReaderSessionUiState state = (ReaderSessionUiState) uiState.getValue();
            List pageBoundaries = this.pageBoundaries;
            // The iterator starts past the last element, so hasPrevious walks the list from the
            // end.
            ListIterator iterator = pageBoundaries.listIterator(pageBoundaries.size());
            int currentIndex;
            // Last page window that starts at or before the current anchor.
            while (true) {
                if (!iterator.hasPrevious()) {
                    currentIndex = -1;
                    break;
                }
                if (((PageWindow) iterator.previous()).startOffset <= state.anchorOffset) {
                    // After previous(), nextIndex() is the index of the element just returned.
                    currentIndex = iterator.nextIndex();
                    break;
                }
            }
            // An index of -1 (the anchor lies before every window) is treated as 0 before the step
            // is added. For example, an anchor in window 4 with a step of 1 asks Q for index 5. A
            // null result falls to the branches below.
            PageWindow pageWindow = (PageWindow) v00.i0_2.Q((currentIndex < 0 ? 0 : currentIndex) + delta, pageBoundaries);
            // A started playback phase is cleared before moving, whether or not a target window
            // exists.
            if (state.playback instanceof PhaseStarted) {
                viewModel.clearPhase();
            }
            if (pageWindow != null) {
                viewModel.goToPage(pageWindow.startOffset);
            } else if (delta < 0 && ((PageWindow) v00.i0_2.O(pageBoundaries)).startOffset > 0) {
                this.onPreviousChapter.invoke();
            } else if (delta > 0) {
                this.onPagePastEnd.invoke();
            }
        } else {
            // In right-to-left mode the boxed step goes to tapToAdvance.c, and this method makes
            // no page change itself.
            this.tapToAdvance.c(integer);
            x10.n_2 sendResult = x10.p_2.b;
        }
        return Unit.INSTANCE;
    }
}
