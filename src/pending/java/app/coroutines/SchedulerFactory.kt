/*
 * Builds the work-scheduling pipeline as a six-argument function reference. It creates a system
 * job scheduler, enables SystemJobService so that scheduler's jobs can be delivered, and logs the
 * step. It then returns that scheduler together with a constraint-based scheduler, which gets its
 * own WorkLauncher built from the processor and task executor.
 */
package app.coroutines

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import kotlin.jvm.functions.Function6
import greedy.ConstraintScheduler
import kotlin.jvm.internal.FunctionReferenceImpl
import systemjob.SystemJobScheduler
import taskexecutor.TaskExecutor
import trackers.ConstraintsTrackers
import utils.ComponentUtils
import worklog.WorkLogger

/**
 * Implements Function6 so the shared INSTANCE can be passed wherever a six-argument scheduler
 * factory is expected.
 */
class SchedulerFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function6<Context, Configuration, TaskExecutor, WorkDatabase, ConstraintsTrackers, WorkProcessor, List<QueueTiming>> {

    override fun invoke(
        context: Context,
        configuration: Configuration,
        taskExecutor: TaskExecutor,
        workDatabase: WorkDatabase,
        constraintsTrackers: ConstraintsTrackers,
        processor: WorkProcessor
    ): List<QueueTiming> {
        val scheduler =
                SystemJobScheduler(context, workDatabase, configuration)
        // The service component is enabled before the list is returned, so it is already on when
        // the scheduler is used.
        ComponentUtils.setComponentEnabled(
            context,
            SystemJobService::class.java,
            /* enabled= */ true
        )
        WorkLogger.get().debug(SchedulerUtils.TAG, "Created SystemJobScheduler and enabled SystemJobService")

        // Returns exactly two schedulers: the system job scheduler first, then the constraint
        // scheduler.
        return listOf(scheduler, ConstraintScheduler(context, configuration, constraintsTrackers, processor, WorkLauncher(processor, taskExecutor), taskExecutor))
    }

    companion object {
        /**
         * One shared reference whose arity of 6 and signature string describe the createSchedulers
         * method it stands for.
         */
        @JvmField
        val INSTANCE = SchedulerFactory(
            6,
            androidx.work.impl.a_2::class.java,
            "createSchedulers",
            "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;",
            1
        )
    }
}
