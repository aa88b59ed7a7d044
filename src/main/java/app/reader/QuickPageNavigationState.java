/*
 * Immutable pair of a current page index and a page count, with value-based equality so two states
 * holding the same numbers compare equal and hash alike.
 */
package app.reader;

public final class QuickPageNavigationState {
    public final int currentPageIndex;
    public final int pageCount;

    public QuickPageNavigationState(int currentPageIndex, int pageCount) {
        this.currentPageIndex = currentPageIndex;
        this.pageCount = pageCount;
    }

    /**
     * Returns a new state that keeps ui's pageCount and takes pageIndex exactly as given, with no
     * check against pageCount; a null ui throws NullPointerException on the field read.
     */
    public static QuickPageNavigationState withPageIndex(QuickPageNavigationState ui, int pageIndex) {
        var pageCount = ui.pageCount;
        return new QuickPageNavigationState(pageIndex, pageCount);
    }

    public final int getCurrentPageIndex() {
        return this.currentPageIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickPageNavigationState)) {
            return false;
        }
        var that = (QuickPageNavigationState) other;
        if (this.currentPageIndex != that.currentPageIndex) {
            return false;
        }
        var differs = this.pageCount != that.pageCount;
        if (differs) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is currentPageIndex * 31 + pageCount, built from the same two fields equals
        // compares; for example (2, 10) gives 72.
        var hash = Integer.hashCode(this.currentPageIndex);
        hash *= 31;
        hash += Integer.hashCode(this.pageCount);
        return hash;
    }

    @Override
    public final String toString() {
        return "ReaderQuickPageNavigationUiState(currentPageIndex=" + this.currentPageIndex + ", pageCount=" + this.pageCount + ")";
    }
}
