/*
 * Acts as a two-argument callback for three different calls, with kind picking which one: 0
 * forwards to PaginateContinuation.Content, 1 calls SpeedSettingsDialog and 2 forwards to
 * ReaderSettingsComposeKt.SelectableOption. Each constructor sets kind and stores its inputs in
 * shared Object fields, and invoke casts them back to the types that constructor took, so what a
 * field holds depends on kind. The first invoke argument is the composer and the second an Integer
 * of flag bits.
 */
package app.charset;

import app.data.query.MethodReference;
import app.reader.ReaderSettingsComposeKt;
import app.reader.ReaderViewModel;
import app.reader.ReadingSpeedKt;
import app.ui.ComposeLambdaWrapper2;
import reader.domain.model.PaceUnit;
import reader.domain.model.ReadingMode;

public final class ReadingModeLambda implements i10.e_2 {

    public final boolean flag;
    public final Object first;
    public final Object callback;
    public final Object second;
    public final Object source;
    public final int index;
    /**
     * Fixed by the constructor used to 0, 1 or 2, so invoke's default branch is reached only by
     * kind 2.
     */
    public final int kind;

    public ReadingModeLambda(boolean flag, e2.q1_2 ralviLinCard, i10.a_2 actionLambdaSource, ItemColors itemColors, i10.f_2 composableFunction, int i) {
        this.kind = 0;
        this.flag = flag;
        this.first = ralviLinCard;
        this.callback = actionLambdaSource;
        this.second = itemColors;
        this.source = composableFunction;
        this.index = i;
    }

    /**
     * Kind 2 stores str in first, str2 in second, r2 in source and the lambda in callback.
     */
    public ReadingModeLambda(String str, boolean flag, String str2, m3.r_2 r2, i10.a_2 actionLambdaSource, int changed, int i) {
        this.kind = 2;
        this.first = str;
        this.flag = flag;
        this.second = str2;
        this.source = r2;
        this.callback = actionLambdaSource;
        this.index = i;
    }

    /**
     * Kind 1 stores the pace unit in callback, the number in second and the view model in source;
     * index holds i, and flag is passed on only for phrase reading.
     */
    public ReadingModeLambda(ReadingMode mode, PaceUnit paceUnit, int i, Integer num, boolean flag, ReaderViewModel readerViewModel) {
        this.kind = 1;
        this.first = mode;
        this.callback = paceUnit;
        this.index = i;
        this.second = num;
        this.flag = flag;
        this.source = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // index gets its lowest bit set before j1.t_2.F, so for example 4 becomes 5.
                PaginateContinuation.Content(this.flag, (e2.q1_2) this.first, (i10.a_2) this.callback, (ItemColors) this.second, (i10.f_2) this.source, (j1.p_2) obj, j1.t_2.F(this.index | 1));
                return u00.l0_2.a;
            case 1:
                j1.r_2 composer = (j1.r_2) obj;
                int changed = (Integer) obj2;
                if (composer.a0(changed & 1, (changed & 3) != 2)) {
                    ReadingMode readingMode = (ReadingMode) this.first;
                    // flag is passed on only for PHRASE_READING; every other mode passes null.
                    Boolean valueOf = readingMode != ReadingMode.PHRASE_READING ? null : Boolean.valueOf(this.flag);
                    ReaderViewModel readerViewModel = (ReaderViewModel) this.source;
                    PaceUnit paceUnit = (PaceUnit) this.callback;
                    // The single | evaluates both h and d, so both inputs are checked on every
                    // call even when h already returns true.
                    boolean inputsChanged = composer.h(readerViewModel) | composer.d(paceUnit.ordinal());
                    Object remembered = composer.V();
                    j1.h_2 emptyMarker = j1.o_2.a;
                    // A new wrapper is built and stored with u0 when either check is true or V
                    // returns the j1.o_2.a marker; otherwise the value V returned is reused.
                    if (inputsChanged || remembered == emptyMarker) {
                        remembered = new ComposeLambdaWrapper2(9, readerViewModel, this.callback);
                        composer.u0(remembered);
                    }
                    i10.f_2 composableFunction = (i10.f_2) remembered;
                    // The two method references depend only on the view model, so each is rebuilt
                    // only when h(readerViewModel) returns true or V returns the marker.
                    boolean openChanged = composer.h(readerViewModel);
                    Object openReadingMode = composer.V();
                    if (openChanged || openReadingMode == emptyMarker) {
                        openReadingMode = new MethodReference(0, readerViewModel, ReaderViewModel.class, "openReadingMode", "openReadingMode()V", 0, 22);
                        composer.u0(openReadingMode);
                    }
                    // The stored value is cast through q10.f_2 to i10.a_2, so a stored value of
                    // any other type throws ClassCastException.
                    i10.a_2 actionLambdaSource = (i10.a_2) ((q10.f_2) openReadingMode);
                    boolean closeChanged = composer.h(readerViewModel);
                    Object closeOverlay = composer.V();
                    if (closeChanged || closeOverlay == emptyMarker) {
                        closeOverlay = new MethodReference(0, readerViewModel, ReaderViewModel.class, "closeOverlay", "closeOverlay()V", 0, 23);
                        composer.u0(closeOverlay);
                    }
                    // first and callback are read again from the fields instead of the locals
                    // above; they hold the same objects.
                    ReadingSpeedKt.SpeedSettingsDialog((ReadingMode) this.first, (PaceUnit) this.callback, this.index, (Integer) this.second, valueOf, composableFunction, actionLambdaSource, (i10.a_2) ((q10.f_2) closeOverlay), composer, 0);
                } else {
                    composer.d0();
                }
                return u00.l0_2.a;
            default:
                ((Integer) obj2).getClass();
                // Here the flags word is the constant 1 passed through F, and index goes as a
                // separate final argument instead of being combined with it.
                ReaderSettingsComposeKt.SelectableOption((String) this.first, this.flag, (String) this.second, (m3.r_2) this.source, (i10.a_2) this.callback, (j1.p_2) obj, j1.t_2.F(1), this.index);
                return u00.l0_2.a;
        }
    }
}
