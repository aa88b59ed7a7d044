/*
 * Runs one of twenty suspend tasks, chosen by an integer kind, against a receiver that each branch
 * casts to the type it needs. Several branches do the same thing for an exercise screen: build a
 * result record from the view model, run a persisting block on Dispatchers.IO, and then call the
 * view model's finish callback with the exercise type, config id and set id. Other branches start
 * animations, loads, syncs or flow collections on the receiver. Most branches end by returning
 * Unit; kinds 1 and 18 return whatever their continuation-passing call yields.
 */
package app.trainer

import ads3.UnlockResult
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.args.StatisticsViewModel
import app.data.mode.RunningWordsMode
import app.events.EventHub
import app.exercise.ExerciseType
import app.exercise.solverex.SolveRexViewModel
import app.weldevio.WeldeVioViewModel
import app.background.EventCollector
import app.serial.v2.AutoBackupScheduler
import app.serial.v2.BackgroundTaskLambda
import app.training.blockofwords.BlockOfWordsViewModel
import app.ui.config.RunningWordsViewModel
import jaldavel.ColumnsOfWordsViewModel
import dispatch.flow.ResourceFlow
import dispatch.loader.ResourceLoader
import dispatch.source.SessionSource
import app.core.dispatch.StateFlowHolder
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.backup3.BackupViewModel
import app.coroutines2.ResetBlock
import app.charset.ReaderCoroutine
import reader.collection.SessionFlowState
import reader.columnsprefs.ColumnsPrefsStore
import reader.library.state.BookListController
import reader.library.state.LibraryLoadEvent
import settings4.SharedPrefsStore
import reader.priority.TaskPriority
import reader.runningprefs.SettingsPrefs
import reader.scroll.TaskScope
import reader.session.SessionCoroutine
import midelia.MideLiaViewModel
import training.result.BlockOfWordsResult
import training.result.ColumnsOfWordsResult
import training.result.SolveRexResult
import training.result.WeldeVioResult
import training.result.RunningWordsResult
import training.result.MideLiaResult
import ui.InputHandlerNode
import app.ui.CollectorBlock
import view.TimeFormatter

/**
 * The kind fixes the runtime type that receiver must have, so a mismatched pair fails with
 * ClassCastException at the cast. Any kind that no branch names, such as a negative value or one
 * above 19, falls through to the statistics refresh branch.
 */
class TrainerTaskLambda(private val kind: Int, private val receiver: Any) {

    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val state = receiver as PulseState
                state.animationState.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
            }
            1 -> {
                val worker = receiver as ConstraintTrackingWorker
                // the worker's step is only reachable in continuation-passing form
                return suspendCoroutineUninterceptedOrReturn<Any?> { ConstraintTrackingWorker.c(worker, it) }
            }
            2 -> {
                val block = receiver as TaskScope
                block.run(TaskPriority.Default, ResetBlock(2, null, 0))
            }
            3 -> {
                val state = receiver as ResourceLoader
                state.load()
            }
            4 -> {
                val vm = receiver as SolveRexViewModel
                val wr = SolveRexResult(
                    score = vm.score,
                    timestamp = System.currentTimeMillis(),
                    config = vm.config,
                )
                // withContext suspends until the block finishes on the IO dispatcher, so the
                // callback below runs only after the result has been handed to that block.
                withContext(Dispatchers.IO, ReaderCoroutine(vm, wr, null, 25))
                // A null onExit skips notification. The type passed here is REMEMBER_NUMBERS.
                vm.onExit?.let { it(ExerciseType.REMEMBER_NUMBERS, vm.config.id, vm.setId) }
            }
            5 -> {
                val job = receiver as CancellableContinuation<UnlockResult>
                // After one second the continuation is resumed with Dismissed only if it is still
                // active. Resuming one that was already resumed or cancelled would throw.
                delay(1000L)
                if (job.isActive) job.resume(UnlockResult.Dismissed)
            }
            6 -> {
                val vm = receiver as BlockOfWordsViewModel
                val prefs = vm.settingsStore
                // Each preference is written in its own edit, and only when its value is non-null.
                // apply writes asynchronously.
                vm.speed.value?.let {
                    (prefs as SharedPrefsStore).prefs.edit().putInt("speed", it).apply()
                }
                vm.wordCount.value?.let {
                    (prefs as SharedPrefsStore).prefs.edit().putInt("word_count", it).apply()
                }
                val wr = BlockOfWordsResult(
                    timestamp = System.currentTimeMillis(),
                    score = vm.totalDuration,
                    config = vm.config,
                )
                withContext(Dispatchers.IO, ReaderCoroutine(vm, wr, null, 27))
                vm.onFinish?.let { it(ExerciseType.BLOCK_OF_WORDS, vm.config.id, vm.setId) }
            }
            7 -> {
                val state = receiver as ResourceFlow
                TimeFormatter.collectFlow(androidx.lifecycle.v_2(state, null, 8))
            }
            8 -> {
                // collect flow
                val state = receiver as StateFlowHolder
                // A fresh SessionFlowState is created for each collection. collect suspends until
                // the session flow completes or is cancelled.
                val stateValue = SessionFlowState()
                (state.source as SessionSource).session.collect(CollectorBlock(9, stateValue, state))
            }
            9 -> {
                val node = receiver as InputHandlerNode
                val handler = node.blockHandler
                // blockHandler takes precedence; eventHandler is used only when blockHandler is
                // null.
                if (handler != null) {
                    handler.invoke(node)
                } else {
                    with(node.eventHandler) { node.invoke() }
                }
            }
            10 -> {
                val state = receiver as BookListController
                try {
                    state.loadBooks().collect(EventCollector(state, 10))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    state.uiState.value = LibraryLoadEvent("library_load", state.uiState.value.items)
                }
            }
            11 -> {
                val vm = receiver as WeldeVioViewModel
                val remResult = vm.round
                val wr = WeldeVioResult(
                    score = remResult,
                    timestamp = System.currentTimeMillis(),
                    config = vm.config,
                )
                withContext(Dispatchers.IO, SessionCoroutine(vm, wr, null, 6))
                vm.resultCallback?.let { it(ExerciseType.REMEMBER_WORDS, vm.config.id, vm.setId) }
            }
            12 -> {
                val vm = receiver as ColumnsOfWordsViewModel
                // Throws NullPointerException if speedLiveData has no value. The preference write
                // below is skipped if prefs is null.
                val speedVal = vm.speedLiveData.value!!
                (vm.prefs as ColumnsPrefsStore).prefs?.edit()?.putInt("speed", speedVal)?.apply()
                val wr = ColumnsOfWordsResult(
                    timestamp = System.currentTimeMillis(),
                    score = vm.startTime,
                    config = vm.config,
                )
                withContext(Dispatchers.IO, SessionCoroutine(vm, wr, null, 7))
                vm.resultCallback?.let { it(ExerciseType.COLUMNS_OF_WORDS, vm.config.id, vm.setId) }
            }
            13 -> {
                val state = receiver as AutoBackupScheduler
                state.recover()
            }
            14 -> {
                val vm = receiver as RunningWordsViewModel
                val speedList = vm.speed
                // For an empty list, average() is NaN and toInt() turns it into 0. maxOrNull then
                // falls back to 100, so avgSpeed is 0 and maxSpeed is 100.
                val avgSpeed = speedList.average().toInt()
                val maxSpeed = speedList.maxOrNull() ?: 100
                when (vm.config.mode) {
                    RunningWordsMode.NORMAL -> (vm.prefs as SettingsPrefs).prefs.edit().putInt("speed", avgSpeed).apply()
                    RunningWordsMode.RANDOM -> (vm.prefs as SettingsPrefs).prefs.edit().putInt("random_mode_speed", avgSpeed).apply()
                }
                // Example: avgSpeed 300 and maxSpeed 400 give 300/600 - 1 + 300/400 = 0.25, and 60
                // * 0.25 = 15. Negative results are clamped to 0.
                val minutes = max(0, (60 * (avgSpeed / (10.0 * 60) - 1 + avgSpeed / maxSpeed.toDouble())).toInt())
                val wr = RunningWordsResult(
                    timestamp = System.currentTimeMillis(),
                    minutes = minutes,
                    wordsOrSymbolsPerSecond = maxSpeed,
                    totalWords = avgSpeed,
                    config = vm.config,
                )
                withContext(Dispatchers.IO, BackgroundTaskLambda(vm, wr, null, 2))
                vm.resultCallback?.let { it(ExerciseType.RUNNING_WORDS, vm.config.id, vm.setId) }
            }
            15 -> {
                val state = receiver as BackupViewModel
                state.sync()
            }
            16 -> {
                val vm = receiver as MideLiaViewModel
                // startTime and elapsedTime both receive the same timer reading. square below
                // reads it back from startTime.
                val time = vm.timer.now()
                vm.startTime = time
                vm.elapsedTime.setValue(time)
                val square = vm.startTime
                val config = vm.config
                val d = config.rows * config.columns
                // Cell counts of 16 and 20 have fixed values. For 21..64 cells the formula
                // applies; a 5x5 grid gives (5+5-8)*25*0.5*1000 = 25000. Any other count gets
                // 25000.
                val timeCorrection = when {
                    d == 16 -> 8500L
                    d == 20 -> 15000L
                    d in 21..64 -> ((config.rows + config.columns - 8) * config.columns * config.rows * 0.5 * 1000).toLong()
                    else -> 25000L
                }
                // The two divisions by d cancel, so the middle term is timeCorrection/square - 1.
                // Example: a 4x4 grid with square 10000 gives 1 + (8500/10000 - 1) = 0.85, and 32
                // * 0.85 = 27.2 truncates to 27. Each enabled bonus adds its fraction before the
                // multiplication by 32. Negative scores are clamped to 0.
                val score = max(0, (32 * (d / 16.0 +
                        (timeCorrection / d.toDouble() / 1000 / (square / d.toDouble() / 1000) - 1) +
                        (if (config.largeBonusEnabled) 0.4 else 0.0) +
                        (if (config.firstSmallBonusEnabled) 0.05 else 0.0) +
                        (if (config.secondSmallBonusEnabled) 0.05 else 0.0)
                        )).toInt())
                val wr = MideLiaResult(
                    timestamp = System.currentTimeMillis(),
                    score = score,
                    square = vm.startTime,
                    config = vm.config,
                )
                // Same IO handoff as the other result branches. The onFinished callback runs only
                // after this block returns.
                withContext(Dispatchers.IO, BackgroundTaskLambda(vm, wr, null, 6))
                vm.onFinished?.let { it(ExerciseType.SCHULTE_TABLE, vm.config.id, vm.setId) }
            }
            17 -> {
                val state = receiver as Flow<*>
                // the terminal operator is only reachable in continuation-passing form
                suspendCoroutineUninterceptedOrReturn<Any?> { y10.m_2.j(state, it) }
            }
            18 -> {
                val collector: v10.l1_2 = receiver as v10.s_2
                // Unlike kind 17, this branch returns the continuation-passing call's result
                // directly as run's result.
                return suspendCoroutineUninterceptedOrReturn<Any?> { collector.x(it) }
            }
            19 -> {
                val hub = receiver as EventHub
                // Suspends for as long as the hub's event flow keeps emitting.
                hub.events.collect(EventCollector(hub, 15))
            }
            else -> {
                val vm = receiver as StatisticsViewModel
                vm.repository.refresh()
            }
        }
        // Reached by every branch except kinds 1 and 18, which return early.
        return Unit
    }
}
