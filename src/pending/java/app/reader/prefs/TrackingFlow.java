/*
 * Wraps an upstream flow so that each collection passes through a QueueTiming built from the
 * downstream collector and the repository.
 */
package app.reader.prefs;

import kotlin.Unit;

public final class TrackingFlow implements y10.i_2 {
    public final /* synthetic */ ReaderSettingsRepository $tmp0;
    public final /* synthetic */ y10.i_2 $this_track;

    public TrackingFlow(y10.i_2 flow, ReaderSettingsRepository readerSettingsRepository) {
        this.$this_track = flow;
        this.$tmp0 = readerSettingsRepository;
    }

    @Override
    public final Object collect(y10.j_2 flowCollector, y00.d_2 continuation2) {
        QueueTiming flowCollector2 = new QueueTiming(flowCollector, this.$tmp0);
        Object collect = this.$this_track.collect(flowCollector2, continuation2);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other upstream result is
        // reported as Unit.
        return collect == z00.a_2.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
