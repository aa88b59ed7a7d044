/*
 * Bundles five untyped arguments with a selector into a no-argument function. Invoke casts the
 * arguments by the selector and either forwards them to one of seven static calls or builds a
 * CalendarState. Argument order differs per case: selector 3 expects the qr1 receiver, a wr1, an
 * nw_2, a d82 and a List, while selector 4 takes a px0 second and the wr1 last. Callers must
 * therefore store the arguments in the exact order of the case they choose.
 */
package com.unity3d.ads.core.domain;

import android.content.Context;
import android.view.View;

import com.unity3d.ads.core.data.model.AdObject;

import app.ui.reader.CalendarState;
import app.week.OutDateStyle;
import app.coroutines2.DispatchLambda2;
import kotlin.jvm.functions.Function0;
import photos.Photo;

import java.time.DayOfWeek;
import java.time.YearMonth;
import java.util.List;

import yads.a25;
import yads.d82;
import yads.dq1;
import yads.hz1;
import yads.l25;
import yads.n25;
import yads.nw_2;
import yads.px0;
import yads.qr1;
import yads.s42;
import yads.t70;
import yads.w55;
import yads.wr1;
import yads.x72;
import yads.z72;
import yads.zy0;

public final class e_2 implements Function0 {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    /**
     * The selector comes last, after all five arguments.
     */
    public e_2(Object first, Object second, Object third, Object fourth, Object fifth, int classId) {
        this.c = classId;
        this.d = first;
        this.e = second;
        this.f = third;
        this.g = fourth;
        this.h = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                return HandleInvocationsFromAdViewer.v((HandleInvocationsFromAdViewer) this.d, (String) this.e, (String) this.f, (String) this.g, (AdObject) this.h);
            case 1:
                return hz1.a((dq1[]) this.d, (hz1) this.e, (px0) this.f, (d82) this.g, (View) this.h);
            case 2:
                return n25.a((Context) this.d, (l25) this.e, (Photo) this.f, (w55) this.g, (a25) this.h);
            case 3:
                return qr1.a((qr1) this.d, (wr1) this.e, (nw_2) this.f, (d82) this.g, (List) this.h);
            case 4:
                return qr1.a((qr1) this.d, (px0) this.e, (d82) this.f, (List) this.g, (wr1) this.h);
            case 5:
                return x72.a((t70) this.d, (x72) this.e, (s42) this.f, (d82) this.g, (DispatchLambda2) this.h);
            case 6:
                return zy0.a((View) this.d, (z72) this.e, (nw_2) this.f, (zy0) this.g, (List) this.h);
            default:
                // Any selector above 6 builds a CalendarState from three YearMonth values, a
                // DayOfWeek and an OutDateStyle, with null as the final constructor argument.
                return new CalendarState((YearMonth) this.d, (YearMonth) this.e, (DayOfWeek) this.f, (YearMonth) this.g, (OutDateStyle) this.h, null);
        }
    }
}
