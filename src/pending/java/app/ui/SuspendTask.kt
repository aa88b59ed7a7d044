/*
 * Runs one of thirteen branches picked by caseIndex: cases 0 to 11, plus an else branch for every
 * other index. Each branch casts arg to the type that branch expects, so an index paired with the
 * wrong argument fails with ClassCastException. The result is whatever the branch yields, and Unit
 * for branches that only cause side effects.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.charset.ActionHolder
import app.constraints.ConstraintsState
import app.course.CourseViewModel
import androidx.compose.runtime.MutableState
import app.dispatch.TaggedInvoker
import dm.UiEvent
import okio.Buffer
import app.log.Logger
import app.logging.LogTags
import app.reader.ByteStreamSource
import app.recommendation.RecommendationQueue
import app.session3.DiskCache
import training.creator.CreatorViewModel
import app.training.tasks.ExerciseViewModel
import app.util3.TextClassifierFactory
import hsdp.ReaderUtils
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SharedPrefsStore
import time.AscendingTimeResult
import time.ScoreResult
import training.result.DescendingTimeResult

internal class SuspendTask(
    private val caseIndex: Int,
    private val arg: Any?,
) {
    suspend fun execute(): Any? {
        return when (caseIndex) {
            0 -> {
                val ti = arg as TextClassifierImpl
                // Stores the new classifier on the holder before returning it, so later callers
                // reuse it instead of creating another.
                ti.textClassifier = TextClassifierFactory.create(ti.context, ti.callback)
                ti.textClassifier
            }
            1 -> {
                val state = arg as UiEvent
                val list = state.filter.getFiltered()
                // An empty filtered list yields null, and so does a first element of any type not
                // matched below. AscendingTimeResult keeps the smallest time, and the other two
                // types keep the largest value.
                if (list.isEmpty()) return null
                // The type of the first result decides how the best one is picked
                when (list.first()) {
                    is AscendingTimeResult -> list.minByOrNull { (it as AscendingTimeResult).timeValue() }
                    is DescendingTimeResult -> list.maxByOrNull { (it as DescendingTimeResult).timeInMillis }
                    is ScoreResult -> list.maxByOrNull { (it as ScoreResult).score() }
                    else -> null
                }
            }
            2 -> {
                val vm = arg as CourseViewModel
                vm.uiStateFlow.update { state -> state.copy(dialog = null) }
                Unit
            }
            3 -> {
                val spec = arg as RecommendationQueue
                // True only when the configured frequency is above zero, so zero or a negative
                // value disables it.
                spec.remoteConfig.getLong("life_balance_promo_showing_frequency") > 0L
            }
            4 -> {
                (arg as ActionHolder).run()
                Unit
            }
            5 -> {
                val path = arg as SharedPrefsStore
                // SharedPreferences returns 3 when no value is stored under this key.
                path.preferences.getInt("access_points", 3)
            }
            6 -> {
                val source = arg as ByteStreamSource
                // The closed flag is set before the stream is closed, so a second run of this case
                // does nothing.
                if (!source.closed) {
                    source.closed = true
                    source.stream.close()
                }
                Unit
            }
            7 -> {
                val creator = arg as CreatorViewModel
                creator.onBackPressed.invoke()
                Unit
            }
            8 -> {
                val tag = LogTags.TAG
                val it = arg as ConstraintsState
                Logger.get().debug(tag, "Constraints changed for $it")
                Unit
            }
            9 -> {
                val it = arg as DiskCache
                // Locking on the cache keeps these checks and journal operations from interleaving
                // with other code synchronized on the same instance.
                synchronized(it) {
                    // A cache that is not initialized or is already closed is left untouched, and
                    // the case still yields Unit.
                    if (!it.initialized || it.closed) return@synchronized
                    try {
                        it.journalRecover()
                    } catch (e: IOException) {
                        // A failed recovery is only recorded, and the compaction check below still
                        // runs.
                        it.recoveryFailed = true
                    }
                    try {
                        // Compaction starts once 2000 redundant operations have built up; at 1999
                        // it is skipped.
                        if (it.redundantOpCount >= 2000) {
                            it.journalCompact()
                        }
                    } catch (e: IOException) {
                        it.journalFailed = true
                        // After a failed compaction, the journal writer is replaced by one built
                        // over an empty in-memory okio Buffer.
                        it.journalWriter = ReaderUtils.wrapSource(Buffer())
                    }
                }
                Unit
            }
            10 -> {
                val trainingExitTest = arg as ExerciseViewModel
                // If training is active, the elapsed time is saved immediately. Otherwise a
                // coroutine waits 100 ms and then checks the flags again.
                if (trainingExitTest.trainingStatus.value == true) {
                    trainingExitTest.saveCallback?.invoke(trainingExitTest.getElapsedTime())
                } else {
                    trainingExitTest.viewModelScope.launch {
                        // Elapsed time is read before the delay, so the value passed to
                        // trackChanges does not include the 100 ms wait.
                        val totalElapsedTime = trainingExitTest.getElapsedTime()
                        delay(100L)
                        // Exit is tracked only if, after the wait, both trainingStatus and
                        // trackExit hold true.
                        if (trainingExitTest.trainingStatus.value == true && trainingExitTest.trackExit.value == true) {
                            trainingExitTest.changeExitState()
                            trainingExitTest.trackChanges(trainingExitTest, totalElapsedTime)
                        }
                    }
                }
                Unit
            }
            11 -> {
                (arg as TaggedInvoker).invoke()
                Unit
            }
            else -> {
                (arg as MutableState).value = true
                Unit
            }
        }
    }
}
