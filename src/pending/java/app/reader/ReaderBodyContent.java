/*
 * Captures every argument for ReaderUtils.ReaderModeContent and forwards them unchanged when
 * invoked with a composer. The int second argument is never read; the stored flags are used
 * instead, after OR-ing in 1 and passing the result through j1.t_2.F.
 */
package app.reader;

import hsdp.ReaderUtils;

import java.util.List;

public final class ReaderBodyContent implements i10.e_2 {
    public final List pages;
    public final int pageIndex;
    public final long offset;
    public final i10.c_2 onPageChange;
    public final boolean showHeader;
    public final boolean showFooter;
    public final i10.a_2 onTap;
    public final i10.c_2 onSwipe;
    public final r1.f_2 header;
    public final i10.a_2 onLongPress;
    public final x1.t_2 style;
    public final int flags;

    public ReaderBodyContent(List list, int i, long j, i10.c_2 onPageChange, boolean z, boolean z2, i10.a_2 onTap, i10.c_2 onSwipe, r1.f_2 header, i10.a_2 onLongPress, x1.t_2 modifier, int i2) {
        this.pages = list;
        this.pageIndex = i;
        this.offset = j;
        this.onPageChange = onPageChange;
        this.showHeader = z;
        this.showFooter = z2;
        this.onTap = onTap;
        this.onSwipe = onSwipe;
        this.header = header;
        this.onLongPress = onLongPress;
        this.style = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        // OR-ing 1 sets the lowest bit, e.g. stored flags 6 become 7 before F.
        int flags = j1.t_2.F(this.flags | 1);
        ReaderUtils.ReaderModeContent(this.pages, this.pageIndex, this.offset, this.onPageChange, this.showHeader, this.showFooter, this.onTap, this.onSwipe, this.header, this.onLongPress, this.style, composer, flags);
        return u00.l0_2.a;
    }
}
