/*
 * When a() runs, calls b(null) on the playback's job if one is set, then clears the job and calls
 * reset(null) on its commands.
 */
package app.reader;

import app.reader.state.ReaderPlayback;

public final class JobCanceller implements j1.o0_2 {
    public final ReaderPlayback target;

    public JobCanceller(ReaderPlayback readerPlayback) {
        this.target = readerPlayback;
    }

    @Override
    public final void a() {
        ReaderPlayback readerPlayback = this.target;
        v10.l1_2 job = readerPlayback.job;
        if (job != null) {
            job.b(null);
        }
        // Cleared even when already null, so a second a() only repeats the commands reset.
        readerPlayback.job = null;
        readerPlayback.commands.reset(null);
    }
}
