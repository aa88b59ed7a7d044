/*
 * Runs one of several suspend bodies chosen by kind: gesture setup, reader page and line tracking,
 * image loading, exercise analytics, text-field input sessions, purchase handling, monthly
 * statistics, card visibility timing and input-method startup. Each constructor fills some of five
 * untyped slots, and invoke casts those slots back to the types that branch expects. A slot used
 * with the wrong kind fails with a ClassCastException at the cast. The branches share no state
 * except label, which kind 1 reads as a text offset, and the caller-owned refs and states passed
 * in the slots.
 */
package app.coroutines2

import analytics.ScreenTracker
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.recyclerview.widget.RecyclerView
import app.backup2.SessionSaveBlock
import app.billing.AcknowledgePurchase
import app.billing.PurchaseManager
import app.cards.CardVisibilityTracker
import app.charset.StateReadLambda
import app.collectors.StateCollector
import app.exercise3.BaseExerciseViewModel
import app.geometry.Bounds
import app.gestures.TapHandler
import app.gestures.TapMapper
import androidx.compose.ui.text.input.ImeOptions
import app.input.InputService
import app.input.OffsetMap
import app.input.TextValue
import app.inputflags.InputFeatureFlags
import app.intercept.InterceptorChain
import app.iteration.SingleItemIterable
import app.keyboard.KeyboardController
import app.loader.EventListener
import app.loader.ImageLoaderImpl
import app.pager.PageState
import app.platforminput.TextInputScope
import app.pointer.PointerChange
import app.pointer.PointerInputNode
import app.pointer.PointerScope
import app.products.ProductCatalog
import app.progress.ProgressHandle
import app.reader.LineRange
import app.reader.PageIndexLambda
import app.reader.ReaderController
import app.reader.ReaderSettings
import app.request.ImageRequest
import app.session.SessionParams
import androidx.compose.ui.geometry.Size
import app.stats.StatsRepository
import app.textfield.InputSessions
import app.textfield.LayoutHolder
import app.textfield.SelectionState
import androidx.compose.foundation.text.input.TextFieldState
import app.textfield.TextSizing
import app.textinput.InputMethodManagerImpl
import app.textinput.InputMethodRequest
import app.textinput.InputRequestHolder
import app.textinput.TextInputAdapter
import app.textinput.TextInputNode
import app.textlayout.TextLayout
import app.textlayout.TextRanges
import app.tracking.EventTracker
import app.training.TrainingEntry
import app.training2.TrainingRepository
import app.viewrequest.ViewRequester
import app.viewrequest.ViewRequesterImpl
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/** Several suspend lambda bodies in one class; [kind] selects the body that [invoke] runs. */
class MultiStepLambda private constructor(
    private val kind: Int,
    private var label: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) {
    /**
     * Keeps all five slots and sets label to 0, so a kind of 1 built here searches from offset 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, 0, first, second, third, fourth, fifth)

    /**
     * Leaves first null, so it only suits kinds that never read first, such as 0, 2, 4, 10, 12 and
     * the default branch.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, 0, null, second, third, fourth, fifth)

    /**
     * Leaves first and second null, so it only suits kinds that read just third to fifth, such as
     * 10.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, 0, null, null, third, fourth, fifth)

    /**
     * Fixes kind 10 and places the list and manager in fourth and fifth, the slots the purchase
     * branch reads.
     */
    constructor(purchases: ArrayList<Purchase>, purchaseManager: PurchaseManager) :
        this(10, 0, null, null, null, purchases, purchaseManager)

    /**
     * Builds kind 1 and stores the text offset in label, not in a slot; stateValue lands in fifth
     * and is reset when the shown range changes.
     */
    constructor(
        offsets: List<LineRange>,
        offset: Int,
        layout: MutableState<TextLayout?>,
        visible: MutableState<Boolean>,
        intState: MutableIntState,
        stateValue: MutableState<Boolean>,
    ) : this(1, offset, offsets, layout, visible, intState, stateValue)

    /**
     * Branches 6 and 7 and the default branch return a value, while the others return Unit; scope
     * is cast to a coroutine scope or producer only where a branch needs it.
     */
    suspend operator fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            // Passes the caller's coroutine scope on to the selection gesture lambda, which runs
            // under the pointer scope held in second.
            GestureInput.awaitGestures(
                second as PointerScope,
                SelectionGestureLambda(
                    scope as CoroutineScope,
                    third as SelectionState,
                    fourth as SelectionObserver,
                    fifth as DragObserver,
                    null,
                    1,
                ),
            )
            Unit
        }
        1 -> {
            val offsets = first as List<LineRange>
            val layout = second as MutableState<TextLayout?>
            val visible = third as MutableState<Boolean>
            val intState = fourth as MutableIntState
            if (layout.value != null && offsets.isNotEmpty()) {
                // Range holding the offset, else the first range after it, else the last one
                val currentOffset = label.coerceAtLeast(0)
                // Example with ranges [0,10), [10,20) and [30,40): offset 15 picks index 1, offset
                // 25 has no containing range and picks index 2 (start 30), and offset 50 falls
                // back to the last index, 2; a negative offset is treated as 0.
                val newIndex = offsets.indexOfFirst { currentOffset < it.endExclusive && it.startOffset <= currentOffset }.takeIf { it >= 0 }
                    ?: offsets.indexOfFirst { it.startOffset >= currentOffset }.takeIf { it >= 0 }
                    ?: offsets.lastIndex
                // Resets the flag in fifth only when the panel was hidden or the index moved, so
                // repeated calls with the same offset leave it alone.
                if (!visible.value || newIndex != intState.intValue) {
                    intState.intValue = newIndex
                    (fifth as MutableState<Boolean>).value = false
                }
                visible.value = true
            }
            Unit
        }
        2 -> {
            val producer = scope as ProduceStateScope<Any?>
            val load = third as suspend (SessionParams, ReaderSettings) -> Any?
            producer.value = load(fourth as SessionParams, (fifth as MutableState<ReaderSettings>).value)
            Unit
        }
        3 -> {
            // distinctUntilChanged keeps the collector from running again while the page index
            // stays the same.
            snapshotFlow(PageIndexLambda(first as PageState, 1)).distinctUntilChanged().collect(
                StateCollector(
                    second as List<*>,
                    third as MutableIntState,
                    fourth as MutableState<*>,
                    fifth as MutableState<*>,
                    2,
                ),
            )
            Unit
        }
        4 -> {
            val busy = fifth as MutableState<Boolean>
            // The finally block clears busy even when the action or the join throws or is
            // cancelled.
            try {
                val job = Ref.ObjectRef<Job?>()
                val action = second as suspend (ActionLambda) -> Any?
                action(ActionLambda(job, third as ReaderController, fourth as ProgressHandle, 18))
                // The action may store a job in the ref; waiting for it here keeps busy true until
                // that job ends, and a null ref skips the wait.
                job.element?.join()
            } finally {
                busy.value = false
            }
            Unit
        }
        5 -> {
            // Builds the event from the node's bounds size, the long held in the ref and the
            // pointer position, then sends it on the handler's channel, suspending if the channel
            // is full.
            val event = (first as TapMapper).map(
                (second as PointerInputNode).boundsSize,
                (third as Ref.LongRef).element,
                (fourth as PointerChange).position,
            )
            (fifth as TapHandler).events.send(event)
            Unit
        }
        6 -> {
            val request = first as ImageRequest
            // Starts the chain at index 0, the first interceptor; the last argument is true only
            // when a bitmap was passed in fifth, and the result of proceed is this branch's return
            // value.
            InterceptorChain(
                request,
                (second as ImageLoaderImpl).interceptors,
                0,
                request,
                third as Size,
                fourth as EventListener,
                (fifth as Bitmap?) != null,
            ).proceed(request)
        }
        7 -> {
            val dao = first as TrainingRepository
            val viewModel = second as BaseExerciseViewModel
            val tracker = third as ScreenTracker
            val attemptId = fourth as String
            val configKey = fifth as Long?
            val baseParams = dao.id(viewModel.trainingId)
            // On the plus, keys from the new map replace keys of the same name in baseParams.
            val params = baseParams + buildMap {
                // Lowercasing with Locale.ROOT gives the same text on every device locale.
                put("exercise_type", viewModel.exerciseType().name.lowercase(Locale.ROOT))
                put("exercise_attempt_id", attemptId)
                // A null config key leaves the entry out rather than sending an empty value.
                if (configKey != null) {
                    put("config_key", configKey.toString())
                }
            }
            // The same map goes to both the screen call and the event call, and is also returned
            // to the caller.
            tracker.trackScreenDefault("exercise", params)
            (tracker as EventTracker).trackEvent("exercise_started", params)
            params
        }
        8 -> {
            val state = first as TextFieldState
            try {
                // Collects until the coroutine is cancelled; the finally then ends the input
                // session for this state, whatever stopped the collection.
                snapshotFlow(StateReadLambda(second as MutableState<*>, 14)).collect(
                    StateCollector(state, third as InputService, fourth as KeyboardController, fifth as ImeOptions, 3),
                )
            } finally {
                InputSessions.endInputSession(state)
            }
            Unit
        }
        9 -> {
            val requester = first as ViewRequester
            val value = second as TextValue
            val delegate = (third as TextFieldState).textDelegate
            val layout = (fourth as LayoutHolder).layout
            val offsetMap = fifth as OffsetMap
            val end = offsetMap.originalToTransformed(TextRanges.max(value.selection))
            // Example with text length 5: end 3 boxes character 3, end 5 boxes character 4, the
            // last one, and end 0 on empty text uses a default-size box.
            val bounds = if (end < layout.input.text.text.length) {
                layout.boundingBox(end)
            } else if (end != 0) {
                layout.boundingBox(end - 1)
            } else {
                val size = TextSizing.computeSizeForDefaultText(delegate.style, delegate.density, delegate.fontResolver)
                // The box is one pixel wide; its bottom edge comes from the low 32 bits of the
                // packed default text size.
                Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            }
            (requester as ViewRequesterImpl).bringIntoView(bounds)
            Unit
        }
        10 -> {
            val purchases = fourth as ArrayList<Purchase>
            val purchaseManager = fifth as PurchaseManager
            val coroutineScope = scope as CoroutineScope
            // A purchase counts as premium if any of its products matches the fixed id or an id in
            // the catalog's premium set.
            val hasPremium = purchases.any { purchase ->
                purchase.products.any {
                    it == "com.ralvilin.sample.ralvilin.premium" || ProductCatalog.premiumIds.contains(it)
                }
            }
            if (hasPremium) {
                // The flag is set under the manager's mutex, so this write is ordered with other
                // code that holds the same lock; it is never set back to false here.
                purchaseManager.mutex.withLock {
                    purchaseManager.premiumState.value = true
                }
            }
            // Acknowledge each pending purchase once per purchase token
            purchases.filter { !it.isAcknowledged }
                .distinctBy { it.purchaseToken }
                .forEach { purchase ->
                    coroutineScope.launch(block = AcknowledgePurchase(purchaseManager, purchase, null, 0))
                }
            // Acknowledgements run in separate coroutines, so this branch returns before they
            // finish.
            Unit
        }
        11 -> {
            val datesRef = second as Ref.ObjectRef<Any?>
            val repository = third as StatsRepository
            val entries = fourth as List<TrainingEntry>
            val counts = fifth as MutableMap<YearMonth, Int>
            // Flattens the ids of every entry into one list, in entry order, before a single
            // repository call.
            val ids = ArrayList<Any?>()
            for (entry in entries) {
                val entryIds = ArrayList<Any?>()
                for (id in entry.ids as Iterable<Number>) {
                    for (item in SingleItemIterable(id.toLong())) {
                        entryIds.add(item)
                    }
                }
                ids.addAll(entryIds)
            }
            datesRef.element = repository.loadDates(ids)
            // Count dates per month
            for (date in datesRef.element as Iterable<LocalDate>) {
                // putIfAbsent returns null the first time a month is seen, leaving 1; later dates
                // in that month add one, so two dates in one month give it a count of 2.
                val existing = counts.putIfAbsent(YearMonth.of(date.year, date.month), 1)
                if (existing != null) {
                    counts[YearMonth.of(date.year, date.month)] = existing + 1
                }
            }
            Unit
        }
        12 -> {
            val done = third as Ref.BooleanRef
            val onSeen = fourth as () -> Unit
            val recycler = fifth as RecyclerView
            // The tracker's map holds the time each adapter position was first seen visible.
            val tracker = CardVisibilityTracker()
            val rect = Rect()
            // Fires once a card has stayed at least half visible for 5 seconds
            while (!done.element) {
                val visibleCards = buildSet {
                    for (i in 0 until recycler.childCount) {
                        val child = recycler.getChildAt(i)
                        val position = recycler.getChildAdapterPosition(child)
                        // Example: child height 400 in a recycler 300 tall needs at least 150
                        // visible pixels; positions with no adapter position are skipped.
                        if (position != RecyclerView.NO_POSITION && child.getGlobalVisibleRect(rect) &&
                            rect.height() * 2 >= minOf(child.height, recycler.height)
                        ) {
                            add(position)
                        }
                    }
                }
                val now = SystemClock.elapsedRealtime()
                val firstSeen = tracker.firstSeen
                // Dropping positions no longer visible restarts their timer if they come back into
                // view.
                firstSeen.keys.retainAll(visibleCards)
                if (visibleCards.any { now - firstSeen.getOrPut(it) { now } >= 5000L }) {
                    // done is set before onSeen runs, so the loop exits after this pass and the
                    // callback fires only once.
                    done.element = true
                    onSeen()
                }
                // Polls every 250 ms; the delay also lets cancellation stop the loop.
                delay(250L)
            }
            Unit
        }
        else -> {
            // Reached for every kind outside 0 to 12.
            val holder = fourth as InputRequestHolder
            val inputScope = second as TextInputScope
            val manager = InputMethodManagerImpl(inputScope.view)
            val request = InputMethodRequest(inputScope.view, TextInputAdapter(fifth as TextInputNode), manager)
            // The session-save coroutine is launched only when the feature flag is on, and it runs
            // alongside the input method.
            if (InputFeatureFlags.enabled) {
                (scope as CoroutineScope).launch(block = SessionSaveBlock(holder, manager, null, 17))
            }
            (third as ((InputMethodRequest) -> Unit)?)?.invoke(request)
            // The optional callback sees the request before it is made current in the holder.
            holder.currentRequest = request
            try {
                inputScope.startInputMethod(request)
            } finally {
                // The current request is cleared whether startInputMethod returns or throws.
                holder.currentRequest = null
            }
        }
    }
}
