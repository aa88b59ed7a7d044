package app.coroutines

import executor.TaskExecutor
import tasks.StartWorkRunnable

/**
 * [WorkLauncher] that hands requests for the [processor] to the [workTaskExecutor].
 */
class WorkLauncherImpl(
    val processor: WorkProcessor,
    val workTaskExecutor: TaskExecutor,
) : WorkLauncher {

    /**
     * Queues a [StartWorkRunnable] for [workSpecId] on the [workTaskExecutor].
     */
    override fun startWork(workSpecId: ExclusiveContinuation, i: Int) {
        // The false flag and i are passed to the runnable unchanged; startWork itself only queues
        // and returns at once.
        val runnable = StartWorkRunnable(processor, workSpecId, false, i)
        workTaskExecutor.execute(runnable)
    }
}
