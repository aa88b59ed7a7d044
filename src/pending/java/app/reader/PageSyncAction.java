/*
 * Coroutine body that, when shouldSync is set and valueState holds a pending PageWindow, finds the
 * first window in the list starting at or after the pending window's end. It passes the pending
 * range, that window's start and the current playback generation to ReaderViewModel.syncPosition,
 * then clears the pending window. create copies the fixed fields into a new instance, and invoke
 * runs that instance's body once.
 */
package app.reader;

import reader.domain.model.ReadingMode;

import java.util.Iterator;
import java.util.List;

public final class PageSyncAction extends a10.j_2 implements i10.e_2 {
    public final boolean shouldSync;
    public final List books;
    public final ReaderViewModel syncer;
    public final ReadingMode readingSession;
    public final j1.q1_2 valueState;
    public final j1.q1_2 progressState;

    public PageSyncAction(boolean z, List list, ReaderViewModel readerViewModel, ReadingMode readingMode, j1.q1_2 mutableState, j1.q1_2 mutableState2, y00.d_2 continuation) {
        super(2, continuation);
        this.shouldSync = z;
        this.books = list;
        this.syncer = readerViewModel;
        this.readingSession = readingMode;
        this.valueState = mutableState;
        this.progressState = mutableState2;
    }

    @Override
    public final y00.d_2 create(Object value, y00.d_2 continuation) {
        j1.q1_2 mutableState = this.valueState;
        j1.q1_2 mutableState2 = this.progressState;
        return new PageSyncAction(this.shouldSync, this.books, this.syncer, this.readingSession, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to v10.c0_2 and handed to create as its value, which create
        // does not use.
        PageSyncAction action = (PageSyncAction) create((v10.c0_2) obj, (y00.d_2) obj2);
        u00.l0_2 unit = u00.l0_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        // With shouldSync false the body does nothing, and a pending window stays in valueState.
        if (this.shouldSync) {
            PageWindow pageWindow = (PageWindow) this.valueState.getValue();
            if (pageWindow != null) {
                // Find the first window starting at or after the end of the pending one.
                Iterator it = ((Iterable) this.books).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // obj is reused as the loop variable, and null here means no window
                        // matched.
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    // Example: pending window with endExclusive 200 and list starts 0, 150, 200,
                    // 260 selects 200, since 150 < 200 and 200 >= 200.
                    if (((PageWindow) obj).startOffset >= pageWindow.endExclusive) {
                        break;
                    }
                }
                PageWindow pageWindow2 = (PageWindow) obj;
                // When no later window exists the method returns without syncing and leaves
                // valueState set, so the pending window is kept for a later run.
                if (pageWindow2 == null) {
                    return u00.l0_2.a;
                }
                // The generation is read from progressState at sync time, not when the action was
                // built, and the next start is passed boxed as an Integer.
                this.syncer.syncPosition(this.readingSession, pageWindow.startOffset, pageWindow.endExclusive, new Integer(pageWindow2.startOffset), ((ReaderSessionUiState) this.progressState.getValue()).playbackGeneration);
                // Cleared only after a successful lookup, so rerunning with the same state finds
                // nothing pending and does nothing.
                this.valueState.setValue(null);
            }
        }
        return u00.l0_2.a;
    }
}
