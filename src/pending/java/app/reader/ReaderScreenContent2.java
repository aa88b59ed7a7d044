/*
 * Builds a content block around ReaderTextContentHolder, which receives every field except
 * enabled. It sets up entering and exiting transitions, each from a z.j_2.d spec and a
 * FunctionWrapper around a stored ReaderLambda2. It then passes enabled, both transitions and the
 * content to y.a0_2.c.
 */
package app.reader;

import app.animation.FunctionWrapper;
import app.reader.chapters.PageLayout;

public final class ReaderScreenContent2 implements i10.e_2 {
    public final boolean enabled;
    public final QuickPageNavigationState pageData;
    public final int startPage;
    public final CharSequence text;
    public final i10.c_2 onPageChange;
    public final j1.q1_2 listState;
    public final QuickPageNavigationState nextPageData;
    public final PageLayout mode;
    public final boolean isLandscape;
    public final int pageCount;
    public final i10.a_2 onBack;
    public final ReaderViewModel pager;
    public final j1.q1_2 scrollState;

    public ReaderScreenContent2(boolean z, QuickPageNavigationState quickPageNavigationState, int i, CharSequence charSequence, i10.c_2 onPageChange, j1.q1_2 state, QuickPageNavigationState quickPageNavigationState2, PageLayout pageLayout, boolean z2, int pageCount, i10.a_2 onBack, ReaderViewModel readerViewModel, j1.q1_2 state2) {
        this.enabled = z;
        this.pageData = quickPageNavigationState;
        this.startPage = i;
        this.text = charSequence;
        this.onPageChange = onPageChange;
        this.listState = state;
        this.nextPageData = quickPageNavigationState2;
        this.mode = pageLayout;
        this.isLandscape = z2;
        this.pageCount = pageCount;
        this.onBack = onBack;
        this.pager = readerViewModel;
        this.scrollState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        int flags = ((Integer) obj2).intValue();
        // changed is false only when the two low bits equal 2, e.g. flags 2 or 6.
        boolean changed = (flags & 3) != 2;
        int i = flags & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(i, changed)) {
            // The entering spec uses 200 and the exiting spec uses 160 as first argument, each
            // with 6 and null.
            z.w1_2 enterSpec = z.j_2.d(200, 6, null);
            Object objNextSlot = composerImpl.V();
            j1.h_2 empty = j1.o_2.a;
            // ReaderLambda2(17) is created and stored with u0 only when V returns the j1.o_2.a
            // marker; otherwise the stored one is reused.
            if (objNextSlot == empty) {
                objNextSlot = new ReaderLambda2(17);
                composerImpl.u0(objNextSlot);
            }
            i10.c_2 enterOffset = (i10.c_2) objNextSlot;
            FunctionWrapper enterWrapper = new FunctionWrapper(5, enterOffset);
            // Only the second y.p1_2 argument is set, to an m1_2 pairing the wrapper and spec; 125
            // accompanies the unset nulls.
            y.a1_2 enterTransition = new y.a1_2(new y.p1_2(null, new y.m1_2(enterWrapper, enterSpec), null, null, null, false, null, 125, null));
            z.w1_2 exitSpec = z.j_2.d(160, 6, null);
            Object objNextSlot2 = composerImpl.V();
            // Same reuse rule as above, for ReaderLambda2(18).
            if (objNextSlot2 == empty) {
                objNextSlot2 = new ReaderLambda2(18);
                composerImpl.u0(objNextSlot2);
            }
            i10.c_2 exitOffset = (i10.c_2) objNextSlot2;
            FunctionWrapper exitWrapper = new FunctionWrapper(6, exitOffset);
            y.c1 exitTransition = new y.c1(new y.p1_2(null, new y.m1_2(exitWrapper, exitSpec), null, null, null, false, null, 125, null));
            // The holder receives the two page states, text, callbacks, layout and view model
            // exactly as stored, with enabled kept out.
            r1.f_2 content = r1.g_2.e(-1147346210, new ReaderTextContentHolder(this.pageData, this.startPage, this.text, this.onPageChange, this.listState, this.nextPageData, this.mode, this.isLandscape, this.pageCount, this.onBack, this.pager, this.scrollState), composerImpl);
            // enabled is the first argument, with the transitions third and fourth and the content
            // sixth.
            y.a0_2.c(this.enabled, null, enterTransition, exitTransition, null, content, composerImpl, 200064, 18);
        } else {
            composerImpl.d0();
        }
        return u00.l0_2.a;
    }
}
