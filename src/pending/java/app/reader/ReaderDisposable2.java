/*
 * Runs a ReaderViewModel's teardown the first time a() is called; the disposed flag, set before
 * any other step, makes later calls return at once. It calls b(null) on whichever load and
 * progress jobs exist and on the scroller job. Without a session, it calls documentFlow.m(null)
 * and m8.j_2.l on the scope. With a session, it calls b(null) on any earlier close job and stores
 * a newly launched LockedCloseCoroutine as closeJob.
 */
package app.reader;

import reader.domain.model.ReadingSession;

public final class ReaderDisposable2 implements j1.o0_2 {
    public final ReaderViewModel reader;

    public ReaderDisposable2(ReaderViewModel readerViewModel) {
        this.reader = readerViewModel;
    }

    @Override
    public final void a() {
        ReaderViewModel readerViewModel = this.reader;
        if (readerViewModel.disposed) {
            return;
        }
        readerViewModel.disposed = true;
        v10.l1_2 loadJob = readerViewModel.loadJob;
        if (loadJob != null) {
            loadJob.b(null);
        }
        v10.l1_2 progressJob = readerViewModel.progressJob;
        if (progressJob != null) {
            progressJob.b(null);
        }
        readerViewModel.scroller.job.b(null);
        ReadingSession session = readerViewModel.session;
        if (session == null) {
            readerViewModel.documentFlow.m(null);
            m8.j_2.l(readerViewModel.scope, null);
            return;
        }
        v10.l1_2 closeJob = readerViewModel.closeJob;
        if (closeJob != null) {
            closeJob.b(null);
        }
        readerViewModel.closeJob = readerViewModel.launch(new LockedCloseCoroutine(readerViewModel, session, null, 0));
    }
}
