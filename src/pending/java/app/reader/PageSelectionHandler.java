/*
 * Handles an int offset within a page range. It either calls onComplete at the end of trailing
 * text or shows a GREEN_DOT marker and advances the page counter. It does nothing if
 * isPageChangeAllowed rejects the marker type with the current playbackGeneration.
 */
package app.reader;

import reader.domain.model.ReadingMode;

public final class PageSelectionHandler implements i10.c_2 {
    public final ReaderViewModel pager;
    public final ReadingMode markerType;
    public final int startIndex;
    public final int endIndex;
    public final boolean hasTrailingText;
    public final i3.c_2 text;
    public final i10.a_2 onComplete;
    public final j1.q1_2 positionState;
    public final j1.o1_2 pageState;

    public PageSelectionHandler(ReaderViewModel readerViewModel, ReadingMode readingMode, int startIndex, int i, boolean z, i3.c_2 text, i10.a_2 onComplete, j1.q1_2 state, j1.o1_2 intState) {
        this.pager = readerViewModel;
        this.markerType = readingMode;
        this.startIndex = startIndex;
        this.endIndex = i;
        this.hasTrailingText = z;
        this.text = text;
        this.onComplete = onComplete;
        this.positionState = state;
        this.pageState = intState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Integer) obj).intValue();
        j1.y3_2 positionState = this.positionState;
        // The generation is read again when showMarker is called, so both reads use
        // positionState's value at that moment.
        long j = ((ReaderSessionUiState) positionState.getValue()).playbackGeneration;
        ReaderViewModel readerViewModel = this.pager;
        if (readerViewModel.isPageChangeAllowed(this.markerType, j)) {
            j1.m3_2 pageCounter = (j1.m3_2) this.pageState;
            // Target position is the counter plus the offset, e.g. counter 4 and offset 3 give 7.
            int i3 = pageCounter.j() + i;
            int i5 = this.startIndex;
            int i6 = this.endIndex;
            // Completion needs a one-element range (start equals end), trailing text, and an
            // offset equal to the length of text.d.
            if (i5 == i6 && this.hasTrailingText && i == this.text.d.length()) {
                this.onComplete.invoke();
            } else {
                ReadingMode readingMode = ReadingMode.GREEN_DOT;
                // Read before k is called, so the marker gets the counter value from before any
                // advance.
                int i4 = pageCounter.j();
                // The target is passed only while it stays below endIndex: with counter 4, offset
                // 3 and end 10 the marker gets 7, with end 6 it gets null.
                readerViewModel.showMarker(readingMode, i4, i5, i3 >= i6 ? null : Integer.valueOf(i3), ((ReaderSessionUiState) positionState.getValue()).playbackGeneration);
                // The counter moves only inside the range, so with end 6 in the example it stays
                // at 4.
                if (i3 < i6) {
                    pageCounter.k(i3);
                }
            }
        }
        return u00.l0_2.a;
    }
}
