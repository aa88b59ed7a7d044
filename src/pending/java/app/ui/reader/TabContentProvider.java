/*
 * Returns a ReaderTab from the owning CalendarState's tabs list. Where the index comes from
 * depends on kind, which is fixed at construction.
 */
package app.ui.reader;

import tabs.ReaderTab;

public final class TabContentProvider implements i10.a_2 {

    public final int kind;
    public final CalendarState owner;

    public TabContentProvider(CalendarState state, int kind) {
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public final Object invoke() {
        // kind 0 reads the index from listState.e.a.j(); every other kind value, not just 1, takes
        // the default branch.
        switch (kind) {
            case 0:
                CalendarState calendarState = this.owner;

                return (ReaderTab) calendarState.tabs.get(calendarState.listState.e.a.j());
            default:
                CalendarState state = this.owner;
                tp.a_2 tabs = state.tabs;
                // Index of the first visible item, or 0 when nothing is visible.
                j0.j_2 firstVisible = (j0.j_2) v00.i0_2.X(state.listState.h().l());

                // When X yields null, the first tab (index 0) is returned instead.
                return (ReaderTab) tabs.get(firstVisible != null ? firstVisible.getIndex() : 0);
        }
    }
}
