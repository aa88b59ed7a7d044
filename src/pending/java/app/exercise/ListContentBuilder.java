/*
 * Captures a time period and an event callback so that invoking it reports that period.
 */
package app.exercise;

import app.settings2.TimePeriod;

import melsarel.TrainingDetailsEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Sends a period-selected event for the fixed period captured at construction.
 */
public final class ListContentBuilder implements Function0 {
    public final TimePeriod period;
    public final Function1 onEvent;

    public ListContentBuilder(Function1 onEvent, TimePeriod timePeriod) {
        this.period = timePeriod;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        TrainingDetailsEvent.PeriodSelected periodSelected = new TrainingDetailsEvent.PeriodSelected(this.period);
        // A new PeriodSelected event is built per call and the callback's return value is
        // discarded; invoke always returns Unit.
        this.onEvent.invoke(periodSelected);
        return Unit.INSTANCE;
    }
}
