/*
 * Flow collector for page indices. Each emitted index is looked up in the pages list; when a
 * PageWindow is found it goes to the current page-change listener, and if the index differs from
 * the stored one, the index is saved and the other two callbacks run.
 */
package app.reader;

import java.util.List;

public final class PageIndexCollector implements y10.j_2 {
    public final List pages;
    public final j1.q1_2 onPageChange;
    public final j1.o1_2 pageIndexState;
    public final j1.q1_2 onScrollStarted;
    public final j1.q1_2 onPageSettled;

    public PageIndexCollector(List list, j1.q1_2 mutableState, j1.o1_2 intState, j1.q1_2 mutableState2, j1.q1_2 mutableState3) {
        this.pages = list;
        this.onPageChange = mutableState;
        this.pageIndexState = intState;
        this.onScrollStarted = mutableState2;
        this.onPageSettled = mutableState3;
    }

    @Override
    public final Object emit(Object obj, y00.d_2 continuation) {
        int stateValueId = ((Number) obj).intValue();
        // When the lookup yields null the emission is ignored completely, leaving the stored index
        // and all callbacks untouched.
        final PageWindow pageWindow = (PageWindow) v00.i0_2.Q(stateValueId, this.pages);
        final u00.l0_2 unit = u00.l0_2.a;
        if (pageWindow != null) {
            // The listener is read from state on every emit, so a newly set listener takes effect
            // at once; a null one is skipped, and it fires even when the index has not changed.
            i10.c_2 listener = (i10.c_2) this.onPageChange.getValue();
            if (listener != null) {
                listener.invoke(pageWindow);
            }
            j1.m3_2 indexState = (j1.m3_2) this.pageIndexState;
            // Only notify when the settled page actually changed.
            if (stateValueId != indexState.j()) {
                // The index is stored before the two callbacks run so they observe the new value;
                // neither is null-checked, so both states must hold functions.
                indexState.k(stateValueId);
                ((i10.a_2) this.onScrollStarted.getValue()).invoke();
                ((i10.c_2) this.onPageSettled.getValue()).invoke(new Integer(stateValueId));
            }
        }
        return unit;
    }
}
