/*
 * Gathers standalone helpers that share no state. They convert between entity and domain types,
 * map stroke style ints to Paint values, do packed-range and float-pair arithmetic, set up Compose
 * menu hosts, locate an embedded table in a font file, do saturated time arithmetic and resume a
 * task's continuation. Each function works only on its arguments. The exceptions are the Compose
 * helpers, which read and provide LocalMenuHost and LocalAnchoredMenuHost. composedWith stores a
 * factory inside a ComposedModifier, and expandComposedModifiers later runs those factories
 * against the current Composer.
 */
@file:JvmName("ComposeUtils")
package app.utils

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.data.mode.GridConfig
import app.data.mode.TimeConfig
import app.data.result.ColumnsOfWordsResultEntity
import app.data.result.SolveRexResultEntity
import app.legacy.LegacyBookRow
import app.legacy.LegacyReaderSnapshot
import assessment.ExerciseResult
import binding.ExerciseResultViews
import boxlayout.boxMeasurePolicy
import com.ralvilin.alexander.ralvilin.R
import common.ProvideAnchoredMenuHost
import common.rememberAnchoredMenuHost
import common.rememberMenuHost
import concurrency.ThreadFactoryWithFlag
import diagnostics.ComposeTrace
import diagnostics.TraceFrame
import dispatch.DispatchedWrapper
import dispatch.NO_THREAD_ELEMENTS
import dispatch.restoreThreadContext
import dispatch.updateThreadContext
import fontmeta.MetadataTable
import graphics.StrokeCapStyle
import graphics.StrokeJoinStyle
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import localization.ContextWrapperHolder
import menu.MenuStyle
import menu.ProvideMenuHost
import menuhost.LocalAnchoredMenuHost
import menuhost.LocalMenuHost
import ranges.packRange
import reader.domain.model.TocItem
import tasks.ResumableTask
import tasks.updateUndispatchedCompletion
import textrange.rangeEnd
import textrange.rangeLength
import textrange.rangeStart
import tracing.Tracer
import tracing.Tracers
import training.result.ColumnsOfWordsResult
import training.result.SolveRexResult

/**
 * Both 0 and any unrecognised value map to BUTT, so an unknown style degrades to the default cap
 * instead of throwing.
 */
fun toPaintCap(capValue: Int): Paint.Cap = when (capValue) {
    0 -> Paint.Cap.BUTT
    StrokeCapStyle.Round -> Paint.Cap.ROUND
    StrokeCapStyle.Square -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}

/**
 * As with caps, 0 and unknown values both yield MITER.
 */
fun toPaintJoin(joinValue: Int): Paint.Join = when (joinValue) {
    0 -> Paint.Join.MITER
    StrokeJoinStyle.Round -> Paint.Join.ROUND
    StrokeJoinStyle.Bevel -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

/**
 * The constructors take the same fields in different positional orders: id comes last for the
 * entity and first for GridConfig. Reordering either constructor's parameters silently swaps
 * values here and in fromOkRoundedRect.
 */
fun GridConfig.toOkRoundedRect(): ColumnsOfWordsConfigEntity =
    ColumnsOfWordsConfigEntity(
        rowsCount,
        columnsCount,
        wordsPerPosition,
        glance,
        id
    )

fun TimeConfig.toOkSize(): SolveRexConfigEntity =
    SolveRexConfigEntity(
        id,
        display
    )

fun ColumnsOfWordsConfigEntity.fromOkRoundedRect(): GridConfig =
    GridConfig(
        id,
        rowsCount,
        columnsCount,
        wordsPerPosition,
        glance
    )

fun SolveRexConfigEntity.fromOkSize(): TimeConfig =
    TimeConfig(
        id,
        display
    )

fun ColumnsOfWordsResultEntity.toJlRect(): ColumnsOfWordsResult =
    ColumnsOfWordsResult(id, timeMessage, time, config)

fun SolveRexResultEntity.toJlRoundRect(): SolveRexResult =
    SolveRexResult(recordId, timeMessage, score, config)

/**
 * Turns a token-class byte into a readable phrase for error messages. Any value not listed falls
 * through to "valid token".
 */
fun describeJsonToken(value: Byte): String =
    when (value.toInt()) {
        1 -> "quotation mark '\"'"
        2 -> "string escape sequence '\\'"
        4 -> "comma ','"
        5 -> "colon ':'"
        6 -> "start of the object '{'"
        7 -> "end of the object '}'"
        8 -> "start of the array '['"
        9 -> "end of the array ']'"
        10 -> "end of the input"
        127 -> "invalid token"
        else -> "valid token"
    }

/**
 * Adds diagnostic data to this throwable at most once. If a DiagnosticComposeException is already
 * suppressed, it returns false without calling block. It returns true only when block yields a
 * trace with at least one frame. A null or empty trace adds nothing, and an exception thrown by
 * block is attached as suppressed while the result stays false.
 */
fun Throwable.reportDiagnosticFailure(
    block: () -> ComposeTrace?
): Boolean {
    if (suppressedExceptions.any { it is DiagnosticComposeException }) {
        return false
    }

    var diagnosticFailure: Throwable? = null
    var hasDiagnosticFailure = false
    try {
        val diagnostic = block()
        val dataCollected = diagnostic?.frames?.isNotEmpty() == true
        diagnosticFailure = if (dataCollected) {
            hasDiagnosticFailure = true
            DiagnosticComposeException(diagnostic!!)
        } else {
            null
        }
    } catch (cause: Throwable) {
        diagnosticFailure = cause
    }

    diagnosticFailure?.let { failure ->
        addSuppressed(failure)
    }

    return hasDiagnosticFailure
}

// Adjusts the first range for the removal of the second one.
fun intersectRanges(first: Long, second: Long): Long {
    // The overlap test below treats ranges as half-open, so [0,5) and [5,8) do not overlap. When
    // the second range covers the first, the first collapses to an empty range at the second's
    // start. When the first contains the second, its end moves back by the second's rangeLength.
    var start = first.rangeStart()
    var end = first.rangeEnd()

    if (second.rangeStart() < first.rangeEnd() && first.rangeStart() < second.rangeEnd()) {
        if (second.rangeStart() <= first.rangeStart() && first.rangeEnd() <= second.rangeEnd()) {
            start = second.rangeStart()
            end = start
        } else if (first.rangeStart() <= second.rangeStart() && second.rangeEnd() <= first.rangeEnd()) {
            end -= second.rangeLength()
        } else if (start >= second.rangeEnd() || second.rangeStart() > start) {
            end = second.rangeStart()
        } else {
            start = second.rangeStart()
            end -= second.rangeLength()
        }
    } else if (end > second.rangeStart()) {
        start -= second.rangeLength()
        end -= second.rangeLength()
    }

    return packRange(start, end)
}

/**
 * Packs a's raw float bits into the high 32 bits and b's into the low 32. The mask on b is
 * required because toLong sign-extends. For a negative float such as -1f, the sign-extended upper
 * bits would otherwise be OR-ed over a's half.
 */
fun packFloatPair(a: Float, b: Float): Long {
    val first = a.toRawBits().toLong()
    val second = b.toRawBits().toLong()
    return first.shl(32) or (second and 0xFFFFFFFFL)
}

@Composable
fun ComposeSheetHost(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // anchorState is read lazily through anchorProvider. The remembered lambda keeps the same
    // instance across recompositions, so the anchored host always reads the latest coordinates
    // stored in anchorState.
    val anchorState = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val anchorProvider = remember { { anchorState.value } }
    val menuHost = rememberMenuHost(MenuStyle.Default)
    val anchoredMenuHost = rememberAnchoredMenuHost(anchorProvider)
    CompositionLocalProvider(
        LocalAnchoredMenuHost provides anchoredMenuHost,
        LocalMenuHost provides menuHost
    ) {
        MenuAnchorLayout(modifier, anchorState, content, menuHost, anchorProvider)
    }
}

@Composable
fun ComposeConditionalLayout(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Adds only what the surrounding composition lacks. With both hosts present, content gets a
    // plain top-start box layout. With one present, the other is provided. With neither,
    // ComposeSheetHost provides both.
    val hasMenuHost = LocalMenuHost.current != null
    val hasAnchoredMenuHost = LocalAnchoredMenuHost.current != null
    if (hasMenuHost && hasAnchoredMenuHost) {
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = boxMeasurePolicy(Alignment.TopStart, true)
        )
    } else if (hasMenuHost) {
        ProvideAnchoredMenuHost(modifier, content)
    } else if (hasAnchoredMenuHost) {
        ProvideMenuHost(modifier, content)
    } else {
        ComposeSheetHost(modifier, content)
    }
}

fun createThreadPool(isDaemon: Boolean): ExecutorService {
    val factory = ThreadFactoryWithFlag(isDaemon)
    val available = Runtime.getRuntime().availableProcessors()
    // Uses one thread fewer than the core count, clamped to the range 2..4. For example, 1 core
    // gives max(2, 0) = 2 threads, 4 cores give 3, and 16 cores give 4.
    val threadCount = max(2, min(available - 1, 4))
    return Executors.newFixedThreadPool(threadCount, factory)
}

fun bindReadingAssessment(views: ExerciseResultViews, assessment: ExerciseResult) {
    // Japanese results use the characters-based speed string, while every other language uses the
    // generic one.
    val speedTemplate = if (assessment.language == Locale.JAPANESE.language) {
        R.string.reading_assessment_speed_characters
    } else {
        R.string.reading_assessment_speed
    }
    views.speedText.text = views.card.context.getString(
        speedTemplate,
        assessment.speed
    )
    // Comprehension is a fraction scaled to a whole percentage by truncation, so 0.875 becomes 87.
    views.comprehensionText.text = views.card.context.getString(
        R.string.reading_assessment_comprehension,
        (assessment.comprehension() * 100f).toInt()
    )
    views.timeText.text = TimeFormatter.format(
        assessment.time
    )
}

fun findImportableBooks(snapshot: LegacyReaderSnapshot): List<LegacyBookRow> {
    // A book qualifies only if it has a row with exactly this sku string and at least one asset
    // under book/ or bundled-book/. The result keeps the order of snapshot.books.
    val bookIds = snapshot.skuRows
        .filter { it.sku == "com.ralvilin.example.ralvilin.book" }
        .mapTo(LinkedHashSet()) { it.bookId }
    val bookIdsWithAssets = snapshot.assetRows
        .filter {
            // Normalises separators and leading slashes so that "\\book\\a.epub" and
            // "/book/a.epub" both become "book/a.epub" before the prefix test.
            val path = it.path.replace('\\', '/').trimStart('/')
            path.startsWith("book/") || path.startsWith("bundled-book/")
        }
        .mapTo(LinkedHashSet()) { it.bookId }
    return snapshot.books.filter { it.id in bookIds && it.id in bookIdsWithAssets }
}

/**
 * Characters below '~' index directly into CharTokenTable.tokens. '~' itself and everything above
 * it map to 0.
 */
fun charToByteLookup(
    char: Char
): Byte = if (char < '~') CharTokenTable.tokens[char.code] else 0

fun codePointAt(
    index: Int,
    sequence: CharSequence
): Int {

    // Let's handle non-existing character
    if (index < 0 || index >= sequence.length) {
        throw IndexOutOfBoundsException()
    }

    val high = sequence[index]

    // Let's return code of the high surrogate itself if it isn't a lead one,
    // or there are no more characters after it.
    if (!high.isHighSurrogate() || index + 1 >= sequence.length) {
        return high.toInt()
    }

    val low = sequence[index + 1]

    // Let's return code of the high surrogate itself if the character after it is not a trail surrogate
    if (!low.isLowSurrogate()) {
        return high.toInt()
    }

    // Both checks passed, so the pair is combined into a single supplementary code point by the
    // standard UTF-16 surrogate formula.
    return (high.toInt() shl 10) + low.toInt() - 56613888
}

/**
 * The factory is not run here. It stays inside the ComposedModifier until expandComposedModifiers
 * invokes it with a Composer.
 */
fun Modifier.composedWith(
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: @Composable Modifier.() -> Modifier
): Modifier =
    this.then(
        ComposedModifier(inspectorInfo, factory)
    )

fun Modifier.composedWithDefault(
    factory: @Composable Modifier.() -> Modifier
): Modifier = composedWith(NoInspectorInfo, factory)

fun createLocalizedContextWrapper(localizedContext: Context): ContextWrapperHolder =
    ContextWrapperHolder(localizedContext)

fun multiplyByXInGF(value: ByteArray): ByteArray {
    // Treats the 16 bytes as one 128-bit big-endian value and shifts it left by one bit. Each byte
    // takes the top bit of the byte after it as its new low bit.
    require(value.size == 16) { "value must be a block." }

    val array = ByteArray(16)
    for (i in 0 until 16) {
        array[i] = (value[i].toInt() shl 1 and 0xFE).toByte()
        if (i < 15) {
            array[i] = (array[i].toInt() or (value[i + 1].toInt() shr 7 and 0x1)).toByte()
        }
    }

    // value[0] shr 7 is -1 when its top bit is set and 0 otherwise, because the byte is
    // sign-extended. The bit that falls off the top therefore folds back by XOR-ing 0x87 into the
    // last byte, or it leaves the byte unchanged.
    array[15] = (array[15].toInt() xor (value[0].toInt() shr 7 and 0x87).toByte().toInt()).toByte()

    return array
}

/**
 * transform edits a mutable copy of the current preferences, and updateData persists the copy and
 * returns it as the new snapshot.
 */
suspend fun DataStore<Preferences>.updatePreferences(
    transform: suspend (MutablePreferences) -> Unit
): Preferences =
    updateData { current ->
        current.toMutablePreferences().apply { transform(this) }
    }

// Frames with ignored keys are skipped; a frame with key 100 stops the walk when the
// frame two places further has key 1000, otherwise it drops the last collected frame.
fun filterTraceFrames(trace: ComposeTrace): ArrayList<TraceFrame> {
    // Two examples: keys [5, 100, 7, 1000] stop at the 100 because index 3 holds 1000, returning
    // [5]. Keys [5, 6, 100, 7] drop the 6 and return [5, 7]. A key-100 frame reached while the
    // result is still empty makes removeLast throw.
    val ignoredKeys = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
    val frames = trace.frames
    val size = frames.size
    val result = ArrayList<TraceFrame>()
    var index = 0
    while (index < size) {
        val frame = frames[index]
        if (frame.key !in ignoredKeys) {
            if (frame.key == 100) {
                val lookahead = index + 2
                if (lookahead < size && frames[lookahead].key == 1000) {
                    return result
                }
                result.removeLast()
            } else {
                result.add(frame)
            }
        }
        index++
    }
    return result
}

/**
 * Flattens depth-first, placing each item before its children.
 */
fun List<TocItem>.flattenToc(): List<TocItem> =
    flatMap { listOf(it) + it.children.flattenToc() }

/**
 * Top-level items get the given depth, and each level of children gets one more.
 */
fun List<TocItem>.flattenTocWithDepth(depth: Int): List<Pair<TocItem, Int>> =
    flatMap { listOf(it to depth) + it.children.flattenTocWithDepth(depth + 1) }

/**
 * Zero counts as non-negative and gives positive infinity.
 */
fun infinityForSign(value: Long): Duration =
    if (value < 0L) -Duration.INFINITE else Duration.INFINITE

fun Composer.expandComposedModifiers(modifier: Modifier): Modifier {
    // Fast path: a modifier with no ComposedModifier is returned as the same instance, and no
    // group is started.
    if (modifier.all { it !is ComposedModifier }) {
        return modifier
    }
    startReplaceableGroup(1219399079)
    // Elements are folded in chain order. A factory's output is expanded again because a factory
    // may itself return ComposedModifier elements. The replaceable group keeps the slots these
    // factory calls create grouped together across recompositions.
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        acc.then(
            if (element is ComposedModifier) {
                @Suppress("UNCHECKED_CAST")
                val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                expandComposedModifiers(factory(Modifier, this, 0))
            } else {
                element
            }
        )
    }
    endReplaceableGroup()
    return result
}

@Composable
fun expandedModifier(modifier: Modifier): Modifier =
    currentComposer.expandComposedModifiers(modifier)

suspend fun <T> traceSuspend(tracer: Tracer, label: String, block: suspend () -> T): T {
    // With the no-op tracer the block runs without taking a time mark.
    if (tracer === Tracers.NONE) {
        return block()
    }
    val mark = TimeSource.Monotonic.markNow()
    try {
        return block()
    } finally {
        tracer.record(mark.elapsedNow(), label)
    }
}

fun scanParentsForHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
    if (connection != null && info.hintText == null) {
        // Walks up the view hierarchy.
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

fun permitsRequestBody(method: String): Boolean =
    method != "GET" && method != "HEAD"

fun readEmojiMetadata(buffer: MappedByteBuffer): MetadataTable {
    // Works on a duplicate, so the caller's buffer position and byte order are left unchanged.
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    // Skips the 4-byte font version and reads the unsigned table count. More than 100 tables is
    // rejected as unreadable.
    data.position(data.position() + 4)
    val tableCount = data.getShort().toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    data.position(data.position() + 6)

    // Look up the offset of the 'meta' table in the font's table directory.
    var metaOffset = -1L
    // Each directory record is 16 bytes: tag, a skipped checksum, an unsigned offset and a skipped
    // length.
    for (i in 0 until tableCount) {
        val tag = data.getInt()
        data.position(data.position() + 4)
        val offset = data.getInt().toLong() and 0xffffffffL
        data.position(data.position() + 4)
        if (1835365473 == tag) {
            metaOffset = offset
            break
        }
    }

    if (metaOffset != -1L) {
        val skip = (metaOffset - data.position()).toInt()
        data.position(data.position() + skip)
        // Skips the 12-byte header of the table to reach the unsigned count of data maps. Each map
        // is a tag, an offset relative to the table start and an ignored length.
        data.position(data.position() + 12)
        val mapCount = data.getInt().toLong() and 0xffffffffL
        var i = 0
        while (i < mapCount) {
            val tag = data.getInt()
            val dataOffset = data.getInt().toLong() and 0xffffffffL
            data.getInt()
            if (1164798569 != tag && 1701669481 != tag) {
                i++
                continue
            }
            data.position((dataOffset + metaOffset).toInt())
            val table = MetadataTable()
            // The matching data block is read little-endian. Its first int is the offset from the
            // block start to the root. The int at the root is subtracted to find the vtable, whose
            // first short gives the vtable size.
            data.order(ByteOrder.LITTLE_ENDIAN)
            val root = data.position() + data.getInt(data.position())
            table.buffer = data
            table.position = root
            table.vtableStart = root - data.getInt(root)
            table.vtableSize = table.buffer.getShort(table.vtableStart).toInt()
            return table
        }
    }
    // Reached when no 'meta' table exists or none of its maps has one of the two accepted tags.
    throw IOException("Cannot read metadata.")
}

fun resumeTask(task: ResumableTask, delegate: Continuation<Any?>, undispatched: Boolean) {
    // Builds the outcome from a single read of the state, so the exception check and the success
    // value see the same snapshot.
    val state = ResumableTask.stateUpdater.get(task)
    val exception = task.exceptionalResult(state)
    val result: Result<Any?> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.successfulResult(state))
    }
    if (undispatched) {
        // On the undispatched path the delegate must be a DispatchedWrapper, or this cast throws.
        // The continuation then runs on the current thread, with its context's thread elements
        // installed around the call.
        val dispatched = delegate as DispatchedWrapper
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        val completion = if (oldValue !== NO_THREAD_ELEMENTS) {
            updateUndispatchedCompletion(continuation, context, oldValue)
        } else {
            null
        }
        try {
            continuation.resumeWith(result)
        } finally {
            // The previous thread context is restored when there is no completion record, or when
            // that record's clearThreadContext() returns true.
            if (completion == null || completion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
        return
    }
    delegate.resumeWith(result)
}

fun addSaturated(value: Long, duration: Duration, unit: DurationUnit): Long {
    val durationInUnit = duration.toLong(unit)
    // ((x - 1) or 1) == Long.MAX_VALUE holds only for Long.MAX_VALUE and Long.MIN_VALUE, which
    // serve as the infinite sentinels. An infinite value stays put unless it would meet an
    // infinity of the opposite sign.
    if (((value - 1L) or 1L) == Long.MAX_VALUE) {
        if (duration.isInfinite() && (value xor durationInUnit) < 0L) {
            throw IllegalArgumentException("Summing infinities of different signs")
        }
        return value
    }
    if (((durationInUnit - 1L) or 1L) == Long.MAX_VALUE) {
        // Add in two halves so that the intermediate value does not overflow.
        val half = duration / 2
        val halfInUnit = half.toLong(unit)
        if (((halfInUnit - 1L) or 1L) == Long.MAX_VALUE) {
            return halfInUnit
        }
        return addSaturated(addSaturated(value, half, unit), duration - half, unit)
    }
    val sum = value + durationInUnit
    // Overflow occurred when the sum's sign differs from both operands' signs. The result then
    // clamps toward the value's sign, so Long.MAX_VALUE - 5 plus 10 gives Long.MAX_VALUE.
    if (((durationInUnit xor sum) and (value xor sum)) < 0L) {
        return if (value < 0L) Long.MIN_VALUE else Long.MAX_VALUE
    }
    return sum
}

fun subtractSaturated(value: Long, origin: Long, unit: DurationUnit): Duration {
    val result = value - origin
    // Subtraction overflows only when the operands differ in sign and the result's sign differs
    // from value's.
    if (((result xor value) and (result xor origin).inv()) < 0L) {
        // Units finer than milliseconds are split into whole milliseconds plus a remainder. In
        // nanoseconds, unitsPerMilli is 1,000,000, so each part stays small enough for Duration to
        // hold the true difference.
        if (unit < DurationUnit.MILLISECONDS) {
            val unitsPerMilli = 1L.toDuration(DurationUnit.MILLISECONDS).toLong(unit)
            val millisDiff = value / unitsPerMilli - origin / unitsPerMilli
            val remainderDiff = value % unitsPerMilli - origin % unitsPerMilli
            return millisDiff.toDuration(DurationUnit.MILLISECONDS) + remainderDiff.toDuration(unit)
        }
        // The wrapped result has the opposite sign of the true difference, so negating it gives
        // the correct sign. For example, Long.MAX_VALUE - (-1) wraps negative and yields positive
        // infinity.
        return -infinityForSign(result)
    }
    return result.toDuration(unit)
}
