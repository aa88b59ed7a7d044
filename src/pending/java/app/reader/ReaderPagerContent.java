/*
 * Renders one list entry: it takes an item scope, an index, a composer and change flags, looks up
 * the UiEvent at that index, and passes it to ReaderLibraryScreens.bookCard with the page renderer
 * and a click wrapper.
 */
package app.reader;

import app.library.UiEvent;

import java.util.List;

public final class ReaderPagerContent implements i10.g_2 {

    public final List items;
    public final i10.f_2 pageRenderer;
    public final i10.c_2 onClick;

    public ReaderPagerContent(List list, i10.f_2 pageRenderer, i10.c_2 onClick) {
        this.items = list;
        this.pageRenderer = pageRenderer;
        this.onClick = onClick;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        k0.p_2 itemScope = (k0.p_2) obj;
        int i = ((Number) obj2).intValue();
        j1.p_2 composer = (j1.p_2) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // Only when bits 6 are clear does f(itemScope) decide: 4 if true, else 2 is OR-ed in.
        if ((changedFlags & 6) == 0) {
            dirty = (((j1.r_2) composer).f(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Likewise, with bits 48 clear, d(i) adds 32 or 16.
        if ((changedFlags & 48) == 0) {
            dirty |= ((j1.r_2) composer).d(i) ? 32 : 16;
        }
        // 147 is 128 + 16 + 2 + 1, so changed is false only when bits 128, 16 and 2 are set and
        // bit 1 is clear, e.g. flags 146 give 146 & 147 = 146.
        boolean changed = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(forceFlag, changed)) {
            UiEvent event = (UiEvent) this.items.get(i);
            composerImpl.j0(1651014368);
            i10.c_2 onClick = this.onClick;
            boolean zChanged = composerImpl.f(onClick);
            Object it = composerImpl.V();
            // A new ListenerWrapper is built and stored with u0 only when f reports onClick or V
            // returns j1.o_2.a; otherwise the earlier wrapper is reused.
            if (zChanged || it == j1.o_2.a) {
                it = new ListenerWrapper(0, onClick);
                composerImpl.u0(it);
            }
            ReaderLibraryScreens.bookCard(event, this.pageRenderer, (i10.c_2) it, composerImpl, 0);
            // Called right after bookCard, pairing with the j0 call that opened this branch.
            composerImpl.q(false);
        } else {
            composerImpl.d0();
        }
        return u00.l0_2.a;
    }
}
