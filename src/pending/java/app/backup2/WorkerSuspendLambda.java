/*
 * Suspend block that reads one of five observations from the receiver's repository, picked by
 * index: 0 recent sessions, 1 settings, 2 scores, 3 tasks, anything else all records. invoke
 * builds a copy via create bound to the given continuation and runs invokeSuspend on that copy
 * with the unit value, returning the repository call's result directly.
 */
package app.backup2;

import app.compat.HtmlScriptUtils;

public final class WorkerSuspendLambda extends a10.j_2 implements i10.c_2 {
    /**
     * Fixed at construction; any value outside 0 to 3 selects the all-records case.
     */
    public final int index;
    public final ExerciseSyncRepository receiver;

    public WorkerSuspendLambda(ExerciseSyncRepository receiver, y00.d_2 continuation, int index) {
        super(1, continuation);
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final y00.d_2 create(y00.d_2 continuation) {
        switch(this.index) {
            case 0: {
                return new WorkerSuspendLambda(this.receiver, continuation, 0);
            }
            case 1: {
                return new WorkerSuspendLambda(this.receiver, continuation, 1);
            }
            case 2: {
                return new WorkerSuspendLambda(this.receiver, continuation, 2);
            }
            case 3: {
                return new WorkerSuspendLambda(this.receiver, continuation, 3);
            }
            default: {
                return new WorkerSuspendLambda(this.receiver, continuation, 4);
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        y00.d_2 continuation = (y00.d_2)object;
        switch(this.index) {
            case 0: {
                return ((WorkerSuspendLambda)this.create(continuation)).invokeSuspend(u00.l0_2.a);
            }
            case 1: {
                return ((WorkerSuspendLambda)this.create(continuation)).invokeSuspend(u00.l0_2.a);
            }
            case 2: {
                return ((WorkerSuspendLambda)this.create(continuation)).invokeSuspend(u00.l0_2.a);
            }
            case 3: {
                return ((WorkerSuspendLambda)this.create(continuation)).invokeSuspend(u00.l0_2.a);
            }
            default: {
                return ((WorkerSuspendLambda)this.create(continuation)).invokeSuspend(u00.l0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.index) {
            case 0: {
                z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(result);
                return this.receiver.repository.observeRecentSessions();
            }
            case 1: {
                z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(result);
                return this.receiver.repository.observeSettings();
            }
            case 2: {
                z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(result);
                return this.receiver.repository.observeScores();
            }
            case 3: {
                z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(result);
                return this.receiver.repository.observeTasks();
            }
            default: {
                z00.a_2 suspended = z00.a_2.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(result);
                return this.receiver.repository.observeAllRecords();
            }
        }
    }
}
