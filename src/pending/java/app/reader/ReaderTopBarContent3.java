/*
 * Holds the arguments for ReaderUtils.ReadingSpeedCard, including mode, pace unit, page index,
 * optional wpm, display flags, chunk size, start, stop and page-turn callbacks and a modifier, and
 * replays that call whenever it is invoked with a composer.
 */
package app.reader;

import reader.domain.model.PaceUnit;
import reader.domain.model.ReadingMode;
import hsdp.ReaderUtils;

public final class ReaderTopBarContent3 implements i10.e_2 {
    public final ReadingMode readingMode;
    public final PaceUnit pageState;
    public final int pageIndex;
    public final Integer wpm;
    public final boolean showTimer;
    public final int chunkSize;
    public final boolean showProgress;
    public final boolean showChip;
    public final i10.a_2 onStart;
    public final i10.a_2 onStop;
    public final i10.c_2 onPageTurn;
    public final x1.t_2 modifier;

    public ReaderTopBarContent3(ReadingMode readingMode, PaceUnit pageState, int pageIndex, Integer wpm,
            boolean showTimer, int chunkSize, boolean showProgress, boolean showChip,
            i10.a_2 onStart, i10.a_2 onStop, i10.c_2 onPageTurn,
            x1.t_2 modifier, int i) {
        this.readingMode = readingMode;
        this.pageState = pageState;
        this.pageIndex = pageIndex;
        // wpm may be null; it is forwarded as an Integer without unboxing, so null reaches
        // ReadingSpeedCard unchanged.
        this.wpm = wpm;
        this.showTimer = showTimer;
        this.chunkSize = chunkSize;
        this.showProgress = showProgress;
        this.showChip = showChip;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onPageTurn = onPageTurn;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).intValue();
        // j1.t_2.F always gets the constant 1 here, never a stored value.
        int changed = j1.t_2.F(1);
        // Fields go out in declaration order, followed by the composer and the computed value.
        ReaderUtils.ReadingSpeedCard(this.readingMode, this.pageState, this.pageIndex, this.wpm, this.showTimer, this.chunkSize, this.showProgress, this.showChip, this.onStart, this.onStop, this.onPageTurn, this.modifier, composer, changed);
        return u00.l0_2.a;
    }
}
