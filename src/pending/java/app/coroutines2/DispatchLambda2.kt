/*
 * Bundles three captured values with a case number so that one class can serve as many different
 * zero-argument callbacks. invoke copies the fields into locals, branches on caseIndex, casts each
 * value to the type that case expects, and returns either a computed result or Unit. The cases
 * cover scroll-into-view bookkeeping on a layout node, coroutine launches in given scopes, Compose
 * state writes followed by callbacks, a WorkManager progress write inside a database transaction,
 * an atomic counter decrement and activity-result launches. The caller must pair the arguments
 * with the matching index, because a mismatch fails at the first cast with ClassCastException. Any
 * index that matches no case, including a negative one, runs the final storage-launch branch.
 */
package app.coroutines2

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import com.monetization.ads.nativeads.CustomizableMediaView
import app.backup.ActivityLauncherHolder
import app.backup.ResultGranted
import app.bounds.BoundsCallback
import app.charset.PageHolder
import app.charset.PaginateContinuation
import app.charset.SheetController
import app.charset.SheetPosition
import app.charset.SheetTask
import app.charset.TooltipController
import app.charset.TooltipControllerImpl
import standalone.ColorChoice
import app.coroutines.CoroutineBlock
import app.counters.Counter
import practice.PracticeFragment
import app.debug.Debugger
import app.dialog.LowLevelDialogSource
import app.dialog.params.LowLevelDialogCallbacks
import app.layout.ChildCoordinates
import app.loading.ChapterLoader
import app.pages.ReaderState
import app.practice.EventLoop
import app.practice.PracticeModel
import app.premium.PremiumDismiss
import app.premium.PremiumGate
import app.premium.PremiumPurchase
import app.premium.PremiumState
import app.premium.PremiumUiState
import app.ranges.PageRange
import app.reader.ChapterLoad
import app.reader.ReaderEvent
import app.reader.ReaderViewModel
import app.reader.ReaderViewModel2
import app.reader.chapters.BundledBookChapter
import app.relocation.ScrollRequester
import androidx.compose.ui.text.font.FontFamily
import app.reader2.PageTransition
import app.ui.SuspendTask
import app.widgets.ComposableLambdaSource
import app.windowing.ChapterItem
import app.windowing.ChapterResult
import app.windowing.ChapterWindow
import importing.ImportWorkflowTransitions
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yads.av2
import yads.d82
import yads.eb0
import yads.ef_2
import yads.ge4
import yads.kn3
import yads.l10_2
import yads.lm4
import yads.me0
import yads.n25
import yads.nw3
import yads.si_2
import yads.sn3
import yads.wd0
import yads.wg1
import yads.x72
import yads.xu2
import yads.yn3

/**
 * Function object shared by several call sites; [caseIndex] selects which body [invoke] runs
 * on the captured arguments.
 */
class DispatchLambda2(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // The fields are read once into locals, so each branch works on one consistent set of
        // values.
        val index = caseIndex
        val third = thirdArg
        val second = secondArg
        val first = firstArg
        when (index) {
            0 -> {
                val node = first as ComposeLayoutNode
                val animationState = second as ScrollAnimationState
                val spec = third as ScrollSpec
                // Pending requests are held in a list, and the newest one is at the end.
                val queue = node.requestQueue
                // Resume the newest requests for as long as their bounds are fully visible.
                while (queue.requests.isNotEmpty()) {
                    val bounds = queue.requests.last().bounds()
                    // A request whose bounds are null counts as visible, so it is resumed and
                    // removed without a hit test.
                    val visible = bounds == null || node.hitTestInput(bounds)
                    if (!visible) break
                    // The request is removed before its continuation is resumed, so a later pass
                    // never resumes it twice.
                    queue.requests.removeAt(queue.requests.lastIndex).continuation.resume(Unit)
                }
                // Focus tracking stops only once the focused child's bounds exist and pass the hit
                // test. Otherwise the flag stays set for the next call.
                if (node.trackingFocusedChild) {
                    val bounds = node.focusedChildBounds()
                    if (bounds != null && node.hitTestInput(bounds)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The offset is recomputed from spec on every call, even when no request was
                // resumed.
                animationState.value = node.computeOffset(spec, IntOffset.Zero)
                return Unit
            }
            // Cases 1 to 8 each pass the three values, cast in order, to a single call and return
            // whatever that call returns.
            1 -> return av2.b(first as lm4, second as xu2, third as Resources)
            2 -> return ge4.a(first as ge4, second as wg1, third as List<*>)
            3 -> return l10_2.a(first as WeakReference<*>, second as String, third)
            4 -> return nw3.b(first as Context, second as n25, third as eb0)
            5 -> return si_2.a(first as ef_2, second as si_2, third as String)
            6 -> return sn3.a(first as sn3, second as CustomizableMediaView, third as kn3)
            7 -> return wd0.a(first as yn3, second as String, third as me0)
            8 -> return x72.a(first as (Any?) -> Any?, second as x72, third as d82)
            9 -> {
                val viewModel = first as ViewModel
                val model = second as PracticeModel
                val source = third as LowLevelDialogSource
                // The loop runs in viewModelScope, so it is cancelled when the ViewModel is
                // cleared.
                viewModel.viewModelScope.launch(block = EventLoop(viewModel, model, source, null))
                return Unit
            }
            10 -> {
                val viewModel = first as ViewModel
                val fragment = second as PracticeFragment
                val callbacks = third as LowLevelDialogCallbacks
                // Same launch pattern as case 9, with 11 selecting the CoroutineBlock variant.
                viewModel.viewModelScope.launch(block = CoroutineBlock(viewModel, fragment, callbacks, null, 11))
                return Unit
            }
            11 -> {
                val sheet = first as SheetController
                val scope = second as CoroutineScope
                val target = third as SheetController
                // The draggable state's own check decides whether the sheet may expand. The task
                // is launched only on approval, but true is returned either way.
                if (sheet.draggableState.confirmValueChange(SheetPosition.Expanded) as Boolean) {
                    scope.launch(block = SheetTask(target, null, 6))
                }
                return true
            }
            12 -> {
                val holder = first as PageHolder
                val density = second as Density
                val boundsState = third as State<Rect>
                val dpOffset = PaginateContinuation.offsetOf(holder)
                // The holder's offset is in dp, so it is converted to pixels before the point is
                // tested against the current bounds Rect.
                val x = with(density) { dpOffset.x.toPx() }
                val y = with(density) { dpOffset.y.toPx() }
                return boundsState.value.contains(Offset(x, y))
            }
            13 -> {
                val tooltip = first as TooltipController
                val scope = second as CoroutineScope
                val shown = third as MutableState<Boolean>
                val controller = tooltip as TooltipControllerImpl
                // When the controller is not visible, nothing is launched and shown is left
                // unchanged.
                if (controller.isVisible()) {
                    scope.launch(block = SuspendTask(controller, null, 4))
                    shown.value = false
                }
                return Unit
            }
            14 -> {
                val itemState = first as State<ReaderState.Item>
                val readerState = second as ReaderState
                val inner = third as ReaderState.Inner
                val value = itemState.value
                // Reads the current range from state, so each call builds its result from the
                // latest values.
                val range = readerState.position.rangeState.value
                val pageRange = PageRange(range, value)
                return ReaderState.Result(readerState, value, inner, pageRange)
            }
            15 -> {
                val updater = first as WorkProgressUpdater
                val id = second as UUID
                val data = third as Data
                val workSpecId = id.toString()
                // Follows WorkManager's progress update: log, look up the spec, then write
                // progress only for running work.
                Logger.get().debug(WorkProgressUpdater.TAG, "Updating progress for $id ($data)")
                val workDatabase = updater.mWorkDatabase
                // Lookup and insert share one transaction. endTransaction in finally commits only
                // if setTransactionSuccessful was reached.
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress for work in any state other than RUNNING is dropped with a warning,
                    // yet the transaction is still marked successful.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        val progress = WorkProgress(workSpecId, data)
                        workDatabase.workProgressDao().insert(progress)
                    } else {
                        Logger.get().warning(
                            WorkProgressUpdater.TAG,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", e)
                    throw e
                } finally {
                    workDatabase.endTransaction()
                }
                // The update is synchronous, so there is no result to return.
                return null
            }
            16 -> {
                val viewModel = first as ReaderViewModel2
                val gate = second as PremiumGate
                val uiState = third as State<PremiumUiState>
                // Compares against the PremiumState object. On a match the reader event is sent
                // before the gate is dismissed. Otherwise the gate is asked to purchase.
                if (uiState.value.premiumState == PremiumState) {
                    viewModel.onEvent(ReaderEvent)
                    gate.onEvent(PremiumDismiss)
                } else {
                    gate.onEvent(PremiumPurchase)
                }
                return Unit
            }
            17 -> {
                val inProgress = first as MutableState<Boolean>
                val launcher = second as ManagedActivityResultLauncher<ImportWorkflowTransitions, *>
                val onFailure = third as () -> Any?
                if (!inProgress.value) {
                    // The flag is set before launching, so a second tap while it is true does
                    // nothing.
                    inProgress.value = true
                    try {
                        launcher.launch(ImportWorkflowTransitions, null)
                    } catch (e: Exception) {
                        // A launch that throws Exception clears the flag, so the user can retry,
                        // and then reports through onFailure.
                        inProgress.value = false
                        onFailure()
                    }
                }
                return Unit
            }
            18 -> {
                val jobRef = first as Ref.ObjectRef<Any?>
                val viewModel = second as ReaderViewModel
                val chapter = third as BundledBookChapter
                val bookId = viewModel.currentBookId
                // The job is stored in the shared ref so the caller can reach it later. With no
                // current book id, the ref is set to null and nothing loads.
                jobRef.element = if (bookId != null) {
                    viewModel.launchLoad(ChapterLoad(viewModel, chapter, bookId, null))
                } else {
                    null
                }
                return Unit
            }
            19 -> {
                val transition = first as PageTransition
                val onChanged = second as () -> Any?
                (third as MutableState<PageTransition>).value = transition
                onChanged()
                return Unit
            }
            20 -> {
                val fontFamily = first as FontFamily
                val onChanged = second as () -> Any?
                (third as MutableState<FontFamily>).value = fontFamily
                onChanged()
                return Unit
            }
            21 -> {
                val anchor = first as Anchor?
                val writer = second as SlotWriter
                val loader = third as ChapterLoader
                if (anchor != null) {
                    // Moves the writer by the signed distance from its current group to the
                    // anchor's index. A null anchor leaves it in place.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val items = ChapterWindow.build(writer, null, writer.currentGroup, null)
                // Only the first built item's offset is handed to the loader. It is null when
                // nothing was built.
                val offset = items.firstOrNull()?.offset
                var loaded = loader.load(offset)
                if (offset != null && loaded.isNotEmpty()) {
                    // Replace the last loaded item with a copy that carries the offset.
                    val last = loaded.last()
                    // Example: loaded [a, b] and items [c] with offset 7 give [a, b' with offset
                    // 7, c] in the result below.
                    loaded = loaded.dropLast(1) + listOf(ChapterItem(last.position, last.info, offset))
                }
                // Loaded items come before the freshly built ones.
                return ChapterResult(loaded + items)
            }
            22 -> {
                val contentState = first as State<Function4<Any?, Any?, Any?, Any?, Any?>>
                val keyState = second as State<Function1<Any?, Any?>?>
                val count = third as () -> Int
                val content = contentState.value
                val key = keyState.value
                // The content, the key and the count are all read at call time, so the Pair is a
                // snapshot of the current values.
                val intValue = count()
                return ComposableLambdaSource.Pair(content, key, intValue)
            }
            23 -> {
                val requester = first as ScrollRequester
                // A null local rect yields null, and no scrolling is computed.
                val bounds = requester.localRect(second as ChildCoordinates, third as BoundsCallback)
                if (bounds != null) {
                    val node = requester.responder as ComposeLayoutNode
                    if (node.viewportSize == IntSize.Zero) {
                        // A zero viewport is reported through Debugger.fail, and the computation
                        // then continues with that size.
                        Debugger.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val destination = node.computeDestination(bounds, node.viewportSize, IntOffset.Zero)
                    // Shifts the bounds by the negated destination. Example: bounds (10, 50, 60,
                    // 90) with destination (0, 40) become (10, 10, 60, 50).
                    return bounds.translate(-destination)
                }
                return null
            }
            24 -> {
                val handle = first as Counter.Handle
                val counter = second as Counter
                val token = third as Ref.IntRef
                // The handle is released before the counter is adjusted.
                handle.release()
                val state = counter.state
                val expected = token.element
                // Decrement only while the 4-bit tag in bits 27..30 matches the token.
                do {
                    val current = state.get()
                } while (!state.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            25 -> {
                val onSubmit = first as (String, ColorChoice) -> Any?
                val text = second as MutableState<String>
                val color = third as MutableState<ColorChoice>
                // The current values of both states are passed at call time.
                onSubmit(text.value, color.value)
                return Unit
            }
            else -> {
                val holder = first as ActivityLauncherHolder
                val onGranted = second as (Any?) -> Any?
                val createDocument = third as ManagedActivityResultLauncher<String, *>
                // Below API 29, the holder's launcher must get a granted result before onGranted
                // runs. From 29 onward, a create-document launcher is used instead.
                if (Build.VERSION.SDK_INT < 29) {
                    val status = holder.status.value
                    if (status != ResultGranted) {
                        // launch returns Unit, so the elvis throws only when holder.launcher is
                        // null.
                        holder.launcher?.launch(holder.request, null)
                            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
                    } else {
                        onGranted(null)
                    }
                } else {
                    // The string is the suggested file name for the new document.
                    createDocument.launch("RalviLinBackup.zip", null)
                }
                return Unit
            }
        }
    }
}
