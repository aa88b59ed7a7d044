/*
 * Captures every input of one rendered reader page (text, styling, layout, highlight range, pace
 * and anchor details, page position, line list and callbacks). When invoked with a composer, it
 * forwards them unchanged to LineBuilder6.LineBuilder together with flags from j1.t_2.F(1). It
 * keeps no state between calls and returns u00.l0_2.a.
 */
package app.reader;

import java.util.ArrayList;
import reader.domain.model.PaceUnit;

public final class ReaderPageLayout implements i10.e_2 {
    public final i3.c_2 text;
    public final int pageIndex;
    public final i3.f1_2 textStyle;
    public final long textColor;
    public final h0.v1_2 contentPadding;
    public final i3.c1 textLayout;
    public final int highlightStart;
    public final int highlightEnd;
    public final boolean highlightEnabled;
    public final PaceUnit paceUnit;
    public final int anchorOffset;
    public final boolean playing;
    public final long highlightColor;
    public final int pageCount;
    /**
     * The constructor stores the caller's list itself, so changes made to that list later are seen
     * when invoke runs.
     */
    public final ArrayList lines;
    public final i10.c_2 onTap;
    public final i10.e_2 onLongPress;
    public final i10.c_2 onAnchorChange;
    public final i10.a_2 onPreviousPage;
    public final i10.a_2 onNextPage;
    public final x1.t_2 modifier;

    public ReaderPageLayout(i3.c_2 text, int pageIndex, i3.f1_2 textStyle, long textColor, h0.v1_2 contentPadding,
                     i3.c1 textLayout, int highlightStart, int highlightEnd, boolean highlightEnabled,
                     PaceUnit paceUnit, int anchorOffset, boolean playing, long highlightColor, int pageCount,
                     ArrayList lines, i10.c_2 onTap, i10.e_2 onLongPress, i10.c_2 onAnchorChange,
                     i10.a_2 onPreviousPage, i10.a_2 onNextPage, x1.t_2 modifier, int changedFlags) {
        this.text = text;
        this.pageIndex = pageIndex;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.contentPadding = contentPadding;
        this.textLayout = textLayout;
        this.highlightStart = highlightStart;
        this.highlightEnd = highlightEnd;
        this.highlightEnabled = highlightEnabled;
        this.paceUnit = paceUnit;
        this.anchorOffset = anchorOffset;
        this.playing = playing;
        this.highlightColor = highlightColor;
        this.pageCount = pageCount;
        this.lines = lines;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onAnchorChange = onAnchorChange;
        this.onPreviousPage = onPreviousPage;
        this.onNextPage = onNextPage;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        j1.p_2 composer = (j1.p_2) p1;
        ((Integer) changed).getClass();

        // The second argument was only cast to Integer above; null or another type throws, and its
        // value does not feed these flags.
        int updatedFlags = j1.t_2.F(1);

        // Arguments go in constructor order. highlightStart and highlightEnd, textColor and
        // highlightColor, pageIndex and anchorOffset, and onPreviousPage and onNextPage each share
        // a type, so reordering any of these pairs would still compile.
        LineBuilder6.LineBuilder(
                text,
                pageIndex,
                textStyle,
                textColor,
                contentPadding,
                textLayout,
                highlightStart,
                highlightEnd,
                highlightEnabled,
                paceUnit,
                anchorOffset,
                playing,
                highlightColor,
                pageCount,
                lines,
                onTap,
                onLongPress,
                onAnchorChange,
                onPreviousPage,
                onNextPage,
                modifier,
                composer,
                updatedFlags
        );
        return u00.l0_2.a;
    }
}
