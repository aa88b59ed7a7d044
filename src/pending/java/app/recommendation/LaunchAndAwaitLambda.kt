/*
 * Races a premium check against a timed availability check in one scope. The timer and the timed
 * check start as async jobs, and the timed check waits on the timer's result. Meanwhile
 * waitAndCheckPremium runs on the calling coroutine with a wrapper around the timer job. If that
 * call returns a non-null holder, it wins and both jobs are cancelled. Otherwise the timed check's
 * result is awaited.
 */
package app.recommendation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import tasks.AppContainerImpl
import tasks.ZeroTimerLambda

class LaunchAndAwaitLambda(
    private val flowManager: RecommendationQueue,
    private val durationMillis: Long,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val rm = flowManager
        val dm = durationMillis
        val timerJob = scope.async(block = ZeroTimerLambda(rm, dm, null, 1))
        // TimedCheckLambda subtracts elapsedRealtime from durationMillis, so durationMillis works
        // as a deadline, not a length.
        val checkJob = scope.async(block = TimedCheckLambda(timerJob, flowManager, dm, flagOne, flagTwo, null))
        val awaitTimer = AppContainerImpl(timerJob, null, 1)
        val result = RecommendationQueue.waitAndCheckPremium(rm, dm, awaitTimer)
        return finish(result, timerJob, checkJob)
    }

    private suspend fun finish(value: Any?, timerJob: Job, checkJob: Deferred<Any?>): Any? {
        val holder = value as RecommendationHolder?
        if (holder != null) {
            checkJob.cancel(null)
            timerJob.cancel(null)
            return holder
        }
        return checkJob.await() as RecommendationHolder?
    }
}
