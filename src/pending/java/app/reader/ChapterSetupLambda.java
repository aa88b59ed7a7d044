/*
 * Callable that captures page state, chapter details and four callbacks, and on each invoke hands
 * them with the composer to QuickPageBar.QuickPageBar.
 */
package app.reader;

import navigation.QuickPageBar;

public final class ChapterSetupLambda implements i10.e_2 {
    public final QuickPageNavigationState pageState;
    public final i10.c_2 onPageChange;
    public final Integer chapterId;
    public final i10.c_2 onLayoutChange;
    public final int pageIndex;
    public final i10.a_2 onTap;
    public final i10.a_2 onLongPress;
    public final boolean isLoading;
    public final boolean isBookmarked;

    public ChapterSetupLambda(QuickPageNavigationState pageState, int pageIndex, Integer chapterId, boolean isLoading,
                       boolean isBookmarked, i10.c_2 onPageChange, i10.c_2 onLayoutChange,
                       i10.a_2 onTap,
                       i10.a_2 onLongPress, int changedFlags) {
        this.pageState = pageState;
        this.pageIndex = pageIndex;
        this.chapterId = chapterId;
        this.isLoading = isLoading;
        this.isBookmarked = isBookmarked;
        this.onPageChange = onPageChange;
        this.onLayoutChange = onLayoutChange;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j1.p_2 composer = (j1.p_2) p1;
        ((Integer) p2).getClass();
        // The second argument was only cast to Integer above, which throws on null or another
        // type; the flags passed on come from j1.t_2.F(1), not from it.
        int updatedFlags = j1.t_2.F(1);
        // Arguments go in the constructor's field order; onPageChange and onLayoutChange share a
        // type, as do onTap and onLongPress, so swapping either pair would still compile.
        QuickPageBar.QuickPageBar(this.pageState, this.pageIndex, this.chapterId, this.isLoading,
                this.isBookmarked, this.onPageChange, this.onLayoutChange, this.onTap, this.onLongPress,
                composer, updatedFlags);
        return u00.l0_2.a;
    }
}
