/*
 * Drives three suspending tasks: a scroll pass that settles a node's pending requests, a result
 * event logged only while a lifecycle owner is resumed, and a publication import. During the
 * import, a ticker in the importer's scope eases RunningState progress toward the engine's last
 * report while the engine runs. The ticker is cancelled once the engine returns or throws, and the
 * result is then mapped to the importer's final state.
 */
package app.coroutines2

import analytics.ScreenTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import app.foundation.MutationPriority
import app.importer.DefaultImportEngine
import app.publish.CancelledResult
import app.publish.CancelledState
import app.publish.CompletedResult
import app.publish.CompletedState
import app.publish.DuplicateResult
import app.publish.DuplicateState
import app.publish.FailedResult
import app.publish.FailedState
import app.publish.ImportResult
import app.publish.PublicationImporter
import app.publish.RunningState
import importing.ImportSource
import importing.ImportStage
import importing.UnexpectedFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.time.TimeSource

internal object ImportJob {

    /**
     * Runs one scroll pass for the node's pending requests. Requests are resumed when the pass
     * ends normally and cancelled (with the cancellation cause, if any) otherwise.
     */
    suspend fun runBringIntoView(
        node: ViewportNode,
        tracker: AnimationTracker,
        spec: ScrollSpec,
        timestamp: Long,
    ) {
        // Declared outside the try so the finally block can pass the cancellation cause to the
        // pending requests; it stays null when the scroll ends normally.
        var cancellation: CancellationException? = null
        val animationJob = coroutineContext.job
        try {
            node.isAnimating = true
            node.scroller.scroll(MutationPriority.Default) {
                tracker.animate(node, spec, timestamp, animationJob)
            }
            node.requests.resumeAll()
        } catch (e: CancellationException) {
            cancellation = e
            // Rethrown after recording so the caller still sees the cancellation.
            throw e
        } finally {
            // The finally block runs on success, cancellation and any other failure, so the node
            // never stays marked as animating or tracking focus; cancelAll gets null when the pass
            // was not cancelled.
            node.isAnimating = false
            node.requests.cancelAll(cancellation)
            node.trackingFocus = false
        }
    }

    /** Logs the result event once the owner is resumed. */
    suspend fun deliverResult(
        owner: LifecycleOwner,
        tracker: ScreenTracker,
        resultType: String,
        extras: Map<String, String>,
        resultId: Long,
    ) {
        // withResumed suspends until the lifecycle reaches RESUMED and runs the block only then,
        // so the event is never logged while the owner is not resumed.
        owner.lifecycle.withResumed {
            // For resultType "share" the event name is "share_result"; result_type and result_id
            // are added after extras, so they replace any same-named keys already in extras.
            tracker.logEvent(
                resultType + "_result",
                extras + mapOf(
                    "result_type" to resultType,
                    "result_id" to resultId.toString(),
                ),
            )
        }
    }

    suspend fun importPublication(
        importer: PublicationImporter,
        source: ImportSource,
    ) {
        // The monotonic mark times the ticker's estimate and is also handed to awaitCompletion.
        val startMark = TimeSource.Monotonic.markNow()
        // Written by the engine callback and read by the ticker, which never shows more than this
        // value.
        var progress = 0.02f
        var stage = ImportStage.ACQUIRING
        // Moves the shown progress forward over time, never past what the engine has reported.
        val ticker = importer.scope.launch {
            while (isActive) {
                val elapsed = startMark.elapsedNow().inWholeMilliseconds.toFloat()
                var expected = importer.expectedDurationMs
                // Clamped to at least 1 ms so the division below never divides by zero or by a
                // negative duration.
                if (expected < 1L) {
                    expected = 1L
                }
                // With 500 ms elapsed and 1000 ms expected, 500/1000*0.94 = 0.47; the result is
                // kept within 0.02 to 0.94, so elapsed time alone never shows completion.
                val estimate = (elapsed / expected * 0.94f).coerceIn(0.02f, 0.94f)
                // If the engine last reported 0.30, an estimate of 0.47 is cut to 0.30.
                val next = Math.min(progress, estimate)
                val running = importer.state.value as? RunningState
                // Only a RunningState is updated, and only upward, so the bar never moves back and
                // any non-running state is left alone.
                if (running != null && next > running.progress) {
                    importer.state.value = running.copy(progress = next, stage = stage)
                }
                delay(32L)
            }
        }
        // The engine's stage and progress callback only updates the local variables; the ticker is
        // what publishes them.
        val result: ImportResult = try {
            (importer.engine as DefaultImportEngine).runImport(source) { newStage, newProgress ->
                stage = newStage
                progress = newProgress
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never reported as a failed import.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a FailedResult tagged import_runner at the PREPARING
            // stage.
            FailedResult(UnexpectedFailure("import_runner", ImportStage.PREPARING))
        } finally {
            // The ticker is launched in the importer's scope rather than as a child of this
            // coroutine, so it must be cancelled explicitly whichever way the engine call ends.
            ticker.cancel()
        }
        // Only a completed result that asks for it waits, using the same start mark, before the
        // final state is published.
        if (result is CompletedResult && result.awaitsCompletion) {
            importer.awaitCompletion(startMark)
        }
        doResolve(importer, result)
    }

    private fun doResolve(
        importer: PublicationImporter,
        result: ImportResult,
    ) {
        // The when covers every ImportResult kind; the completed, duplicate and failed states
        // carry the importer's current title and cover style.
        val newState = when (result) {
            is CompletedResult -> CompletedState(
                result.id,
                result.format,
                result.awaitsCompletion,
                importer.title,
                importer.coverStyle,
            )
            is DuplicateResult -> DuplicateState(
                result.id,
                importer.title,
                importer.coverStyle,
            )
            is FailedResult -> FailedState(
                result.error,
                importer.title,
                importer.coverStyle,
            )
            // CancelledResult is matched as a single object and maps to CancelledState with no
            // extra data.
            CancelledResult -> CancelledState
        }
        importer.state.value = newState
    }
}
