/*
 * Runs one of four coroutine bodies, picked by variant. Variant 0 hands a database block to the
 * connection manager. Variant 1 calls z.b_2.c with a target of 1.0f or 0.8f. Variant 2 checks a
 * course-training entry and then loads either a result id or the next exercise entry. Any other
 * variant loads assessment results on Dispatchers.IO. invoke builds a fresh instance through
 * create and runs invokeSuspend on it. invokeSuspend can be resumed: label records the suspension
 * point reached, and captured and flag carry the values needed after resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import androidx.lifecycle.n0_2
import app.assessment3.AssessmentViewModel
import app.course2.CourseTrainingViewModel
import coroutines.SuspendBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import training.TrainingEntry

// Lets invokeSuspend call withContext with its own continuation.
private val withContextFunction: suspend (CoroutineContext, suspend CoroutineScope.() -> Any?) -> Any? = ::withContext

/**
 * Several suspend blocks sharing one class; [variant] selects the block that runs.
 */
class t0_2 : SuspendLambda, (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts at 0 and is set to the next resume point just before each suspending call, so a
     * resumed invokeSuspend jumps straight to the step that reads result. Any label a branch does
     * not handle throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * The course-training constructor sets 2 and the assessment constructor sets 3, while the
     * general constructor takes the value as given. create and invokeSuspend treat every value
     * outside 0 to 2 as the assessment block.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the per-variant input: a string array for 0, a z.a1_2 for 1, and the view model for 2
     * and 3.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var captured: Any? = null

    /**
     * Holds an input for variants 0, 1 and 3. Variant 2 overwrites it with its check result so
     * that value survives suspension.
     */
    @JvmField
    var flag: Boolean = false

    constructor(
        viewModel: CourseTrainingViewModel,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.variant = 2
        this.argument = viewModel
    }

    constructor(
        captured: Any?,
        flag: Boolean,
        argument: Any?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.captured = captured
        this.flag = flag
        this.argument = argument
    }

    constructor(
        viewModel: AssessmentViewModel,
        flag: Boolean,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.variant = 3
        this.argument = viewModel
        this.flag = flag
    }

    /**
     * Ignores value and rebuilds from the stored fields. The variant 2 copy gets neither flag nor
     * captured, because that body sets both itself before they are read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            0 -> t0_2(captured as p0_2, flag, argument as Array<String>, continuation, 0)
            1 -> t0_2(captured as z.b_2, flag, argument as z.a1_2, continuation, 1)
            2 -> t0_2(argument as CourseTrainingViewModel, continuation)
            else -> t0_2(argument as AssessmentViewModel, flag, continuation)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Runs the new instance rather than this one, starting from label 0 with a successful Unit
        // result.
        return (create(scope, completion) as t0_2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val db = captured as p0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val connectionManager = db.connectionManager
                        val block = s0_2(db, flag, argument as Array<String>, null, 0)
                        label = 1
                        // If b0 returns without suspending, control falls through to return Unit
                        // at once.
                        if (connectionManager.f.b0(false, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = captured as z.b_2
                        // For example, flag true gives a target of 1.0f and false gives 0.8f.
                        val target = if (flag) 1.0f else 0.8f
                        val spec = argument as z.a1_2
                        label = 1
                        if (z.b_2.c(animatable, target, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                var viewModel = argument as CourseTrainingViewModel
                val id = viewModel.id
                val checked: Boolean
                val entryOwner: CourseTrainingViewModel
                val entryValue: Any?
                when (label) {
                    // Labels 0 and 1 share this code. Label 0 starts checkEntry, and label 1
                    // resumes with its result, which is cast to Boolean.
                    0, 1 -> {
                        val checkResult: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            label = 1
                            checkResult = viewModel.checkEntryUseCase.repository.checkEntry(id, this)
                            if (checkResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            checkResult = result.getOrThrow()
                        }
                        checked = checkResult as Boolean
                        // When the check is true, the view model and flag are saved and
                        // getResultId is awaited, and the call returns true. A resume at label 2
                        // completes the same resultId assignment from captured.
                        if (checked) {
                            captured = viewModel
                            flag = checked
                            label = 2
                            val resultIdValue = viewModel.getResultIdUseCase.repository.getResultId(id, this)
                            if (resultIdValue === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            viewModel.resultId = resultIdValue as Long?
                            return checked
                        }
                        // When the check is false, the next exercise entry is loaded instead.
                        // Label 3 restores checked from flag and the owner from captured.
                        captured = viewModel
                        flag = checked
                        label = 3
                        entryValue = viewModel.getNextExerciseEntryUseCase.repository.getNextExerciseEntry(id, this)
                        if (entryValue === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        entryOwner = viewModel
                    }
                    2 -> {
                        viewModel = captured as CourseTrainingViewModel
                        viewModel.resultId = result.getOrThrow() as Long?
                        return flag
                    }
                    3 -> {
                        checked = flag
                        entryOwner = captured as CourseTrainingViewModel
                        entryValue = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                entryOwner.nextExerciseEntry = entryValue as TrainingEntry
                // viewModel here is argument, which is the same object stored in captured before
                // suspending, so the id comes from the entry just assigned.
                viewModel.nextExerciseId.k(viewModel.nextExerciseEntry.id)
                // This return is reached only when the check was false.
                return checked
            }
            else -> {
                val viewModel = argument as AssessmentViewModel
                val liveData: n0_2
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // isLoading gets true before the IO work starts, and false only after the
                        // loaded value has been passed to resultLiveData.
                        viewModel.isLoading.j(true)
                        liveData = viewModel.resultLiveData
                        val block = SuspendBlock(viewModel, flag, null, 2)
                        // The resultLiveData reference is saved before suspending so that a resume
                        // at label 1 delivers to it without reading the view model again.
                        captured = liveData
                        label = 1
                        loaded = (withContextFunction as (CoroutineContext, Any?, Continuation<Any?>) -> Any?)(
                            Dispatchers.IO,
                            block,
                            this
                        )
                        // If withContext completes without suspending, loaded already holds the
                        // block's result, and the code below runs in the same call.
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        liveData = captured as n0_2
                        loaded = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                liveData.j(loaded)
                viewModel.isLoading.j(false)
                return Unit
            }
        }
    }
}
