/*
 * Holds helpers that read only their arguments and the platform: date labels, directional focus
 * geometry, reader position remapping, host canonicalization, coroutine job access, icon and
 * WebView reflection, packed-value arithmetic and entity mapping. Some of them chain:
 * moveToContent finds an anchor through nearestIndexOf and passes the chosen index to atOffset,
 * toCanonicalHost parses through decodeIpv6, createFromIcon reads the icon through getType,
 * getUri, getResPackage and getResId, and createWebViewProviderFactory loads through
 * getWebViewClassLoader. putLongArray and getLongArray must agree on the comma-separated text they
 * store.
 */
package app.utils

import app.ui.compose.DispatchedConstants
import app.ui.compose.DispatchedContinuation
import a5.Api28Impl
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.MutableLiveData
import okio.Buffer
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import kotlinx.serialization.DeserializationStrategy
import app.data.mode.Settings
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import j8.TaskExecutor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import training.result.Entry
import training.result.Item
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import app.reader.chapters.ContentOffsets
import app.reader.chapters.TextContent
import app.coroutines4.SendLambda
import app.config.entity.SettingsEntity
import p20.Util
import app.data.result.ItemEntity
import app.graphics.CallbackToFutureAdapter
import app.data.training.EntryEntity
import app.tasks.OperationResolver
import app.config.keys.NameQualifier
import reader.domain.model.BlockId
import reader.domain.model.ResourceId
import reader.domain.model.ScopedPosition
import app.markers.BackPressed
import app.markers.ChromeEffect
import app.markers.ChromeEvent
import app.markers.ChromeMode
import app.markers.HideChrome
import app.markers.OpenPanel
import app.markers.ReaderChromeState
import app.markers.ReaderPanel
import app.markers.ShowNavigation
import app.markers.ToggleChrome
import androidx.compose.ui.text.style.TextDecoration
import app.support.util.ActiveState
import kotlinx.coroutines.CancellableContinuationImpl
import app.support.util.CancellableJob
import app.support.util.CompletedContinuation
import app.support.util.CoroutineKey
import kotlinx.coroutines.DisposableHandle
import app.support.util.Job2
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport
import x10.ChannelFailure
import kotlinx.coroutines.channels.SendChannel
import xd.ManagerClient
import xd.ManagerService
import y1.AndroidContentType
import y1.ContentType
import z7.OperationImpl
import z7.Tracer

object TimeFormatter {
    @JvmField
    var mode = 2

    /**
     * Returns the class loader of the WebView provider's factory. On API 28 and later it goes
     * through Api28Impl. Earlier releases call WebView's non-public static getFactory by
     * reflection, made accessible first, and take the loader of the returned object's class. Each
     * of the three reflection failures is rethrown wrapped in RuntimeException, so callers get an
     * unchecked exception rather than a fallback value.
     */
    @JvmStatic
    fun getWebViewClassLoader(): ClassLoader {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getWebViewClassLoader()
        }
        val factory: Any
        try {
            val getFactory: Method = WebView::class.java.getDeclaredMethod("getFactory")
            getFactory.isAccessible = true
            factory = getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        return factory.javaClass.classLoader
    }

    /**
     * A JobSupport takes the handler node directly through invokeOnCompletionInternal. Any other
     * Job2 gets the generic invokeOnCompletion with the node's own onCancelling flag and a
     * reference to its invoke. Both paths therefore keep the same choice between firing on
     * cancelling and firing on completion.
     */
    @JvmStatic
    fun invokeOnCompletion(job: Job2, invokeImmediately: Boolean, handler: JobNode): DisposableHandle {
        if (job is JobSupport) {
            return job.invokeOnCompletionInternal(invokeImmediately, handler)
        }
        return job.invokeOnCompletion(handler.onCancelling, invokeImmediately, handler::invoke)
    }

    /**
     * A context with no job under CoroutineKey counts as active, so code running outside any job
     * never sees itself as cancelled.
     */
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean {
        val job = context[CoroutineKey]
        if (job != null) {
            return job.isActive
        }
        return true
    }

    /**
     * Tells whether dest lies in the given direction from source. For FOCUS_LEFT, source's right
     * edge must be past dest's right edge or source must start at or after it, and source's left
     * edge must be strictly right of dest's left edge. The other directions mirror this. Example:
     * source 100..200 and dest 0..50 give 200 > 50 and 100 > 0, so dest is a candidate.
     */
    @JvmStatic
    fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
        when (direction) {
            View.FOCUS_LEFT -> return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
            View.FOCUS_UP -> return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
            View.FOCUS_RIGHT -> return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
            View.FOCUS_DOWN -> return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * The state LiveData starts as IN_PROGRESS. The same instance is handed to OperationResolver
     * along with the executor, tracer, label and block. The returned OperationImpl pairs it with
     * the future that CallbackToFutureAdapter builds from that resolver.
     */
    @JvmStatic
    fun launchOperation(tracer: Tracer, label: String, executor: TaskExecutor, block: () -> Unit): OperationImpl {
        val state = MutableLiveData(OperationImpl.IN_PROGRESS)
        val future = CallbackToFutureAdapter.getFuture(OperationResolver(executor, tracer, label, block, state))
        return OperationImpl(state, future)
    }

    /**
     * Measures the gap between source's leading edge and dest's facing edge along the direction of
     * travel, clamped at zero. Example for FOCUS_LEFT: source.left 100 and dest.right 60 give 40.
     * An overlapping dest.right of 120 gives -20, which becomes 0.
     */
    @JvmStatic
    fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
        val distance = when (direction) {
            View.FOCUS_LEFT -> source.left - dest.right
            View.FOCUS_UP -> source.top - dest.bottom
            View.FOCUS_RIGHT -> dest.left - source.right
            View.FOCUS_DOWN -> dest.top - source.bottom
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        return max(0, distance)
    }

    /**
     * Measures the distance between centres across the direction of travel: vertical centres for
     * left and right moves, horizontal centres for up and down. Centres use integer halving.
     * Example: FOCUS_RIGHT, source top 0 height 100 (centre 50) and dest top 80 height 40 (centre
     * 100) give 50.
     */
    @JvmStatic
    fun minorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
        when (direction) {
            View.FOCUS_LEFT, View.FOCUS_RIGHT ->
                return abs((source.top + source.height() / 2) - (dest.top + dest.height() / 2))
            View.FOCUS_UP, View.FOCUS_DOWN ->
                return abs((source.left + source.width() / 2) - (dest.left + dest.width() / 2))
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    @JvmStatic
    fun qualifierOf(name: String): NameQualifier {
        return NameQualifier(name)
    }

    /**
     * Builds a position at a character offset, keeping the session scope. The offset is clamped to
     * 0..length. The resource is the last entry of resourceOffsets, in the map's iteration order,
     * that starts at or before the index; if there is none, the old resourceId stays. Progress is
     * index divided by length, or 0.0 for empty text, and up to 64 characters on each side are
     * kept as context. Example: length 200 and offset 250 give index 200, progress 1.0 and an
     * empty textAfter.
     */
    @JvmStatic
    fun atOffset(content: TextContent, session: ScopedPosition, offset: Int): ScopedPosition {
        val position = session.position
        val text = content.text
        var index = offset.coerceIn(0, text.length)
        // never split a surrogate pair
        if (1 <= index && index < text.length && Character.isLowSurrogate(text[index])
            && Character.isHighSurrogate(text[index - 1])
        ) {
            index--
        }
        var lastEntry: Map.Entry<ResourceId, Int>? = null
        for (entry in content.resourceOffsets.entries) {
            if (entry.value <= index) {
                lastEntry = entry
            }
        }
        val resourceId = lastEntry?.key ?: position.resourceId
        val updated = position.copy(
            resourceId = resourceId,
            blockId = BlockId("page-offset-upgrade-$index"),
            offsetInBlock = index,
            progress = if (text.length == 0) 0.0 else index.toDouble() / text.length,
            textBefore = text.subSequence(max(0, index - 64), index).toString(),
            textAfter = text.subSequence(index, min(text.length, index + 64)).toString(),
        )
        return ScopedPosition(session.sessionScope, updated)
    }

    /**
     * An empty array is stored as an empty string, which getLongArray treats like a missing key
     * and answers with its default. The caller still has to apply or commit the editor.
     */
    @JvmStatic
    fun putLongArray(editor: SharedPreferences.Editor, key: String, value: LongArray): SharedPreferences.Editor {
        return editor.putString(key, value.joinToString(","))
    }

    /**
     * Builds a JsonTreeDecoder over an already parsed element, with discriminator as the class
     * discriminator key and the deserializer's descriptor, then decodes with that deserializer.
     */
    @JvmStatic
    fun <T> Json.readPolymorphicJson(
        discriminator: String,
        element: JsonObject,
        deserializer: DeserializationStrategy<T>,
    ): T {
        return JsonTreeDecoder(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
    }

    /**
     * Maps a reading position from previous content to replacement content. The fallback target is
     * progress times the new length. Progress is the stored value, else the old offset over the
     * old length (at least 1), else 0.0. Context is the stored textBefore and textAfter unless
     * blank, else up to 64 characters cut from the old text around the old offset. Example:
     * progress 0.5 and a new length of 1200 give 600.
     */
    @JvmStatic
    fun moveToContent(session: ScopedPosition, previous: TextContent?, replacement: TextContent): ScopedPosition {
        val newText = replacement.text
        val position = session.position
        var blockOffset: Int? = null
        val oldOffset: Int? = if (previous != null) ContentOffsets.offsetOf(previous, position) else null
        val oldText: CharSequence = previous?.text ?: ""
        val progress = position.progress
            ?: (if (oldOffset != null) oldOffset.toDouble() / oldText.length.coerceAtLeast(1) else null)
            ?: 0.0
        var target = (progress * newText.length).toInt()
        val textAfter = position.textAfter?.takeUnless { it.isBlank() }
            ?: oldOffset?.let { oldText.subSequence(it, min(it + 64, oldText.length)).toString() }
        val textBefore = position.textBefore?.takeUnless { it.isBlank() }
            ?: oldOffset?.let { oldText.subSequence(max(0, it - 64), it).toString() }
        // search for the surrounding text, then for shorter pieces of what followed the position
        val anchorOffset: Int? = if (textAfter != null) {
            val withContext = nearestIndexOf(replacement, target, (textBefore ?: "") + textAfter)
            if (withContext != null) {
                (textBefore ?: "").length + withContext
            } else {
                nearestIndexOf(replacement, target, textAfter)
                    ?: nearestIndexOf(replacement, target, textAfter.take(32))
                    ?: nearestIndexOf(replacement, target, textAfter.take(16))
            }
        } else {
            null
        }
        val blockId = position.blockId
        // A block is used only if its id exists in both contents with unchanged text. The stored
        // offsetInBlock (0 when absent) is added to the new block start, capped at the block
        // length. Example: a block starting at 300 with length 50 and offsetInBlock 70 gives 350.
        if (blockId != null) {
            val oldBlock = previous?.blocks?.firstOrNull { it.id == blockId }
            val newBlock = replacement.blocks.firstOrNull { it.id == blockId }
            if (oldBlock != null && newBlock != null) {
                val end = newBlock.end
                val start = newBlock.start
                if (oldText.subSequence(oldBlock.start, oldBlock.end).toString() == newText.subSequence(start, end).toString()) {
                    val offsetInBlock = position.offsetInBlock ?: 0
                    val blockLength = end - start
                    blockOffset = start + min(offsetInBlock, blockLength)
                }
            }
        }
        // Priority order: progress of exactly 1.0 pins the end even when an anchor matches, then
        // the anchor, then the block, then the proportional target; atOffset rebuilds the
        // surrounding fields at the result.
        if (position.progress == 1.0) {
            target = newText.length
        } else if (anchorOffset != null) {
            target = anchorOffset
        } else if (blockOffset != null) {
            target = blockOffset
        }
        return atOffset(replacement, session, target)
    }

    /**
     * Every occurrence is scanned, advancing one character each time so overlapping matches count.
     * Ties keep the earlier index because the comparison is strict. Example: matches at 10 and 50
     * with target 35 are 25 and 15 away, so the result is 50.
     */
    @JvmStatic
    fun nearestIndexOf(content: TextContent, target: Int, needle: String): Int? {
        if (needle.isBlank()) {
            return null
        }
        var nearest: Int? = null
        var index = content.text.indexOf(needle)
        while (index >= 0) {
            if (nearest == null || abs(index - target) < abs(nearest - target)) {
                nearest = index
            }
            index++
            index = content.text.indexOf(needle, index)
        }
        return nearest
    }

    /**
     * Returns the next chrome state and an optional one-shot effect, and only BackPressed can
     * produce an effect. ToggleChrome turns HIDDEN into NAVIGATION and anything else into HIDDEN.
     * Both ToggleChrome and ShowNavigation close any panel, while OpenPanel hides the chrome
     * behind the chosen panel.
     */
    @JvmStatic
    fun reduce(state: ReaderChromeState, event: ChromeEvent): Pair<ReaderChromeState, ChromeEffect?> {
        val mode = state.mode
        return when (event) {
            ToggleChrome -> {
                val hidden = ChromeMode.HIDDEN
                Pair(ReaderChromeState.create(if (mode == hidden) ChromeMode.NAVIGATION else hidden, ReaderPanel.NONE), null)
            }
            ShowNavigation -> Pair(ReaderChromeState.create(ChromeMode.NAVIGATION, ReaderPanel.NONE), null)
            is OpenPanel -> Pair(ReaderChromeState.create(ChromeMode.HIDDEN, event.panel), null)
            HideChrome -> Pair(ReaderChromeState.create(ChromeMode.HIDDEN, ReaderPanel.NONE), null)
            // Back closes one layer at a time: first an open panel, then visible chrome, and only
            // with both gone does it keep the state and emit EXIT_READING. In the second branch
            // the panel is already NONE, so passing it on keeps it closed.
            BackPressed -> {
                val panel = state.panel
                val none = ReaderPanel.NONE
                if (panel != none) {
                    Pair(ReaderChromeState.create(ChromeMode.HIDDEN, none), null)
                } else if (mode != ChromeMode.HIDDEN) {
                    Pair(ReaderChromeState.create(ChromeMode.HIDDEN, panel), null)
                } else {
                    Pair(state, ChromeEffect.EXIT_READING)
                }
            }
        }
    }

    /**
     * Uses a medium-style date for the default locale, with a new DateFormat on every call.
     */
    @JvmStatic
    fun formatDate(time: Long): String {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(time))
    }

    /**
     * Input containing ':' is taken as an IPv6 literal, bracketed or not, and decoded by
     * decodeIpv6. Anything else goes through IDN.toASCII and is lowercased in Locale.US. It is
     * then rejected if it is empty or contains control characters, non-ASCII characters or any of
     * the listed delimiters. An invalid IDN name is caught and also ends in null.
     */
    @JvmStatic
    fun String.toCanonicalHost(): String? {
        var index = 0
        var longestRunOffset = -1
        if (contains(":")) {
            val address = if (startsWith("[") && endsWith("]")) {
                decodeIpv6(this, 1, length - 1)
            } else {
                decodeIpv6(this, 0, length)
            }
            if (address != null) {
                val bytes = address.address
                if (bytes.size == 16) {
                    // find the longest run of zero groups to collapse into "::"
                    var longestRunLength = 0
                    var runEnd: Int
                    var groupStart = 0
                    while (groupStart < bytes.size) {
                        runEnd = groupStart
                        while (runEnd < 16 && bytes[runEnd].toInt() == 0 && bytes[runEnd + 1].toInt() == 0) {
                            runEnd += 2
                        }
                        val runLength = runEnd - groupStart
                        // A run collapses only if it is at least two zero groups (4 bytes) long,
                        // and a later run must be strictly longer to replace it. Example:
                        // 2001:db8:0:0:1:0:0:1 collapses its first run, giving 2001:db8::1:0:0:1.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = groupStart
                            longestRunLength = runLength
                        }
                        groupStart = runEnd + 2
                    }
                    val result = Buffer()
                    while (index < bytes.size) {
                        // One ':' is written for the run, and the next group adds its own leading
                        // ':', making "::". A run that reaches byte 16 has no next group, so its
                        // second colon is written here. Example: 2001:db8:0:0:0:0:0:1 becomes
                        // 2001:db8::1, with groups in lowercase hex and no leading zeros.
                        if (index == longestRunOffset) {
                            result.writeByte(':'.code)
                            index += longestRunLength
                            if (index == 16) {
                                result.writeByte(':'.code)
                            }
                            continue
                        }
                        if (index > 0) {
                            result.writeByte(':'.code)
                        }
                        val group = (bytes[index].toInt() and 0xff) shl 8 or (bytes[index + 1].toInt() and 0xff)
                        result.writeHexadecimalUnsignedLong(group.toLong())
                        index += 2
                    }
                    return result.readUtf8()
                }
                if (bytes.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$this'")
                }
                return address.hostAddress
            }
        } else {
            try {
                val ascii = IDN.toASCII(this)
                val result = ascii.lowercase(Locale.US)
                if (result.length != 0) {
                    val length = result.length
                    for (i in 0 until length) {
                        val c = result[i]
                        if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null
                        }
                    }
                    return result
                }
            } catch (e: IllegalArgumentException) {
                // not a valid internationalized host
            }
        }
        return null
    }

    @JvmStatic
    fun Settings.toEntity(): SettingsEntity {
        val first = first
        val second = second
        val thirdFlag = thirdFlag
        val firstFlag = firstFlag
        val secondFlag = secondFlag
        return SettingsEntity(first, second, firstFlag, secondFlag, thirdFlag)
    }

    @JvmStatic
    fun toEntity(entry: Entry): EntryEntity {
        return EntryEntity(first = entry.first, second = entry.second, third = entry.third, fourth = entry.fourth)
    }

    @JvmStatic
    fun SettingsEntity.toDomain(): Settings {
        val id = id
        val first = first
        val second = second
        val thirdFlag = thirdFlag
        val firstFlag = firstFlag
        val secondFlag = secondFlag
        return Settings(id, first, second, firstFlag, secondFlag, thirdFlag)
    }

    @JvmStatic
    fun ItemEntity.toDomain(): Item {
        return Item(id, third, first, second, settings.toDomain())
    }

    /**
     * Reads each 32-bit half as a signed integer and replaces it with the raw bits of that value
     * as a Float. The low half is masked after toLong, because a negative float's bits would
     * otherwise sign-extend over the high half. Example: halves 3 and -2 become the bit patterns
     * of 3.0f and -2.0f.
     */
    @JvmStatic
    fun toFloatOffset(packed: Long): Long {
        val x = (packed shr 32).toInt().toFloat().toRawBits().toLong()
        val result = ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (x shl 32)
        return result
    }

    /**
     * Returns at once when trySend succeeds. Only a ChannelFailure blocks the calling thread in
     * runBlocking, on a SendLambda built from the same channel and change.
     */
    @JvmStatic
    fun sendBlocking(channel: SendChannel<VolumeSettingsChange>, change: VolumeSettingsChange) {
        val result: Any? = channel.trySend(change)
        if (result !is ChannelFailure) {
            return
        }
        CoroutineBuilders.runBlocking(EmptyCoroutineContext, SendLambda(channel, change, null, 5))
    }

    /**
     * contentHints reads this set back, but it accepts only AndroidContentType; any other
     * ContentType throws ClassCastException there.
     */
    @JvmStatic
    fun contentTypeOf(hint: String): AndroidContentType {
        return AndroidContentType(setOf(hint))
    }

    @JvmStatic
    fun newJob(): CancellableJob {
        return CancellableJob(null)
    }

    /**
     * rect1 can only win if it overlaps source's beam and rect2 does not. It then wins outright
     * when rect2 is not fully ahead of source, and always wins for left and right moves. For up
     * and down it loses when its gap is at least rect2's far-edge distance (minimum 1). Example:
     * FOCUS_DOWN, source.bottom 100, rect1.top 300 and rect2 150..200 give 200 >= 100, so false.
     */
    @JvmStatic
    fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
        val rect1InSourceBeam = beamsOverlap(direction, source, rect1)
        if (!beamsOverlap(direction, source, rect2) && rect1InSourceBeam) {
            val rect2NotAhead = when (direction) {
                View.FOCUS_LEFT -> source.left < rect2.right
                View.FOCUS_UP -> source.top < rect2.bottom
                View.FOCUS_RIGHT -> source.right > rect2.left
                View.FOCUS_DOWN -> source.bottom > rect2.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (rect2NotAhead) {
                return true
            }
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                val distance = majorAxisDistance(direction, source, rect1)
                val farEdgeDistance = when (direction) {
                    View.FOCUS_LEFT -> source.left - rect2.left
                    View.FOCUS_UP -> source.top - rect2.top
                    View.FOCUS_RIGHT -> rect2.right - source.right
                    View.FOCUS_DOWN -> rect2.bottom - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (distance >= max(1, farEdgeDistance)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Compares extents across the direction of travel, and edges that merely touch count as
     * overlapping because both comparisons are inclusive.
     */
    @JvmStatic
    fun beamsOverlap(direction: Int, source: Rect, dest: Rect): Boolean {
        when (direction) {
            View.FOCUS_LEFT, View.FOCUS_RIGHT -> return dest.bottom >= source.top && dest.top <= source.bottom
            View.FOCUS_UP, View.FOCUS_DOWN -> return dest.right >= source.left && dest.left <= source.right
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    @JvmStatic
    fun cancel(context: CoroutineContext, cause: CancellationException?) {
        val job = context[CoroutineKey]
        if (job != null) {
            job.cancel(cause)
        }
    }

    /**
     * The job is told to cancel before the join, so the caller resumes only after the cancelled
     * job has finished.
     */
    @JvmStatic
    suspend fun cancelAndJoin(job: Job2) {
        job.cancel(null)
        job.join()
    }

    /**
     * Only direct children are cancelled; the job itself is not, and a context without a job is
     * left alone.
     */
    @JvmStatic
    fun cancelChildren(context: CoroutineContext) {
        val job = context[CoroutineKey]
        if (job != null) {
            for (child in job.children) {
                child.cancel(null)
            }
        }
    }

    /**
     * The service receives the application context when the activity has one, falling back to the
     * activity itself.
     */
    @JvmStatic
    fun createManagerClient(activity: SingleActivity): ManagerClient {
        val applicationContext = activity.applicationContext
        val context: Context = applicationContext ?: activity
        return ManagerClient(ManagerService(context))
    }

    /**
     * Type 2 is rebuilt from its resource package and id. Types 4 and 6 keep the URI's string form
     * in mObj1, and throw NullPointerException if getUri returns null. Any other type, including
     * -1 from a failed getType, wraps the Icon itself in an IconCompat of type -1.
     */
    @JvmStatic
    fun createFromIcon(icon: Icon): IconCompat {
        when (getType(icon)) {
            2 -> return IconCompat.createWithResource(null, getResPackage(icon), getResId(icon))
            4 -> {
                val uri = getUri(icon)
                val compat = IconCompat(4)
                compat.mObj1 = uri!!.toString()
                return compat
            }
            6 -> {
                val uri = getUri(icon)
                val compat = IconCompat(6)
                compat.mObj1 = uri!!.toString()
                return compat
            }
            else -> {
                val compat = IconCompat(-1)
                compat.mObj1 = icon
                return compat
            }
        }
    }

    /**
     * Parses start..limit into 16 bytes, returning null on any syntax error. Each group of 1 to 4
     * hex digits is stored big-endian at byte b, and a single "::" records in compress where
     * zero-filling goes. More than eight groups, a second "::", or fewer than eight groups without
     * "::" all give null.
     */
    @JvmStatic
    fun decodeIpv6(input: String, start: Int, limit: Int): InetAddress? {
        val address = ByteArray(16)
        var pos = start
        var b = 0
        var compress = -1
        var groupOffset = -1
        while (pos < limit) {
            if (b == 16) {
                return null
            }
            val afterColons = pos + 2
            if (afterColons <= limit && input.startsWith("::", pos)) {
                if (compress != -1) {
                    return null
                }
                b += 2
                compress = b
                if (afterColons == limit) {
                    break
                }
                groupOffset = afterColons
            } else {
                if (b != 0) {
                    if (!input.startsWith(":", pos)) {
                        if (input.startsWith(".", pos)) {
                            // the last group was the start of an embedded IPv4 address
                            val addressStart = b - 2
                            var addressOffset = addressStart
                            while (groupOffset < limit) {
                                if (addressOffset == 16) {
                                    return null
                                }
                                if (addressOffset != addressStart) {
                                    if (input[groupOffset] != '.') {
                                        return null
                                    }
                                    groupOffset++
                                }
                                var octet = 0
                                var digitEnd = groupOffset
                                while (digitEnd < limit) {
                                    val c = input[digitEnd]
                                    if (c < '0' || c > '9') {
                                        break
                                    }
                                    if (octet == 0 && groupOffset != digitEnd) {
                                        return null
                                    }
                                    octet = octet * 10 + c.code - '0'.code
                                    if (octet > 255) {
                                        return null
                                    }
                                    digitEnd++
                                }
                                if (digitEnd - groupOffset == 0) {
                                    return null
                                }
                                address[addressOffset] = octet.toByte()
                                addressOffset++
                                groupOffset = digitEnd
                            }
                            if (addressOffset == b + 2) {
                                b += 2
                                break
                            }
                        }
                        return null
                    }
                    pos++
                }
                groupOffset = pos
            }
            var value = 0
            pos = groupOffset
            while (pos < limit) {
                val hexDigit = Util.parseHexDigit(input[pos])
                if (hexDigit == -1) {
                    break
                }
                value = (value shl 4) + hexDigit
                pos++
            }
            val groupLength = pos - groupOffset
            // An empty group, as in ":::" or a trailing ':', and one of five or more digits are
            // both refused.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }
            val next = b + 1
            address[b] = (0xff and (value ushr 8)).toByte()
            b += 2
            address[next] = (value and 0xff).toByte()
        }
        if (b != 16) {
            if (compress == -1) {
                return null
            }
            // Bytes written after compress move to the end and the gap is zero-filled. Example:
            // "1::2" writes 0,1, moves b and compress to 4, then writes 0,2 at bytes 4-5. Those
            // move to 14-15 and bytes 4-13 are zeroed, giving 1:0:0:0:0:0:0:2.
            val compressed = b - compress
            System.arraycopy(address, compress, address, 16 - compressed, compressed)
            Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
        }
        return InetAddress.getByAddress(address)
    }

    /**
     * Paints paragraphs in list order with the same style arguments, moving the canvas down by
     * each paragraph's height. The translation is not undone, so the canvas ends shifted by the
     * total height. Every paragraph must be an AndroidParagraph or the cast throws.
     */
    @JvmStatic
    fun paint(
        multiParagraph: MultiParagraph,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        decoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: Int,
    ) {
        val paragraphs = multiParagraph.paragraphInfoList
        val size = paragraphs.size
        for (index in 0 until size) {
            val info = paragraphs[index] as ParagraphInfo
            (info.paragraph as AndroidParagraph).paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
            canvas.translate(0.0f, (info.paragraph as AndroidParagraph).height)
        }
    }

    /**
     * Without a job this never throws, matching isActive.
     */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        val job = context[CoroutineKey]
        if (job != null && !job.isActive) {
            throw job.getCancellationException()
        }
    }

    /**
     * Loads the glue class without initializing it, through the loader from getWebViewClassLoader,
     * and calls its static factory method. Reflection failures surface as the declared checked
     * exceptions, but getWebViewClassLoader may first throw its unchecked RuntimeException.
     */
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    fun createWebViewProviderFactory(): InvocationHandler {
        return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, getWebViewClassLoader())
            .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
    }

    /**
     * Uses the standalone month name ("LLLL") in the default locale, with a separate pattern for
     * Japanese. Only the first character is changed: it is title-cased in that locale when
     * lowercase.
     */
    @JvmStatic
    fun formatMonthYear(time: Long): String {
        val locale = Locale.getDefault()
        val pattern = if (locale.language == "ja") "yyyy\u5e74M\u6708" else "LLLL yyyy"
        val formatted = SimpleDateFormat(pattern, locale).format(Date(time))
        return formatted.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }

    @JvmStatic
    fun formatDateRange(start: Long, end: Long): String {
        return formatDate(start) + " \u2014 " + formatDate(end)
    }

    @JvmStatic
    fun formatYear(time: Long): String {
        val locale = Locale.getDefault()
        val pattern = if (locale.language == "ja") "yyyy\u5e74" else "yyyy"
        return SimpleDateFormat(pattern, locale).format(Date(time))
    }

    /**
     * 80 × 3,600 × 1,000 = 288,000,000 milliseconds.
     */
    @JvmStatic
    fun addEightyHours(time: Long): Long {
        return time + 288000000L
    }

    /**
     * Example: halves 100 and 50 give 50 and 25; odd values round toward negative infinity because
     * both shifts are arithmetic.
     */
    @JvmStatic
    fun center(packedSize: Long): Long {
        // halves both packed 32-bit components
        return ((packedSize shl 32) shr 33 and 0xffffffffL) or ((packedSize shr 33) shl 32)
    }

    @JvmStatic
    fun contentHints(type: ContentType): Array<String> {
        return (type as AndroidContentType).contentHints.toTypedArray()
    }

    /**
     * Throws IllegalStateException naming the context; isActive and ensureActive instead accept a
     * missing job.
     */
    @JvmStatic
    fun job(context: CoroutineContext): Job2 {
        return context[CoroutineKey] ?: error("Current context doesn't contain Job in it: $context")
    }

    /**
     * A missing or empty string returns defaultValue. Otherwise each part goes through toLong,
     * which throws NumberFormatException on non-numeric text. Example: "3,-1,40" yields [3, -1,
     * 40].
     */
    @JvmStatic
    fun getLongArray(preferences: SharedPreferences, key: String, defaultValue: LongArray): LongArray {
        val stored = preferences.getString(key, null)
        if (stored != null && stored.length > 0) {
            val parts = stored.split(',')
            val size = parts.size
            val values = LongArray(size)
            for (index in 0 until size) {
                values[index] = parts[index].toLong()
            }
            return values
        }
        return defaultValue
    }

    /**
     * A plain continuation always gets a fresh instance. For a dispatched one, the loop claims the
     * reusable slot. An empty slot is marked claimed with nothing to reuse, and a cached instance
     * is taken by compare-and-set. A slot already claimed or holding a Throwable is re-read until
     * it changes. A taken instance is reset to ActiveState and returned, unless it completed with
     * an idempotent resume; then it is detached and a new instance is built.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): CancellableContinuationImpl<T> {
        if (delegate !is DispatchedContinuation<*>) {
            return CancellableContinuationImpl(delegate, 1)
        }
        val reusableUpdater = DispatchedContinuation.REUSABLE_CONTINUATION
        var claimed: CancellableContinuationImpl<T>? = null
        claim@ while (true) {
            val state = reusableUpdater.get(delegate)
            if (state == null) {
                reusableUpdater.set(delegate, DispatchedConstants.REUSABLE_CLAIMED)
                claimed = null
                break
            }
            if (state is CancellableContinuationImpl<*>) {
                val marker = DispatchedConstants.REUSABLE_CLAIMED
                do {
                    if (reusableUpdater.compareAndSet(delegate, state, marker)) {
                        claimed = state as CancellableContinuationImpl<T>
                        break@claim
                    }
                } while (reusableUpdater.get(delegate) === state)
                continue
            }
            // already claimed or failed: keep spinning until the state changes
            if (state !== DispatchedConstants.REUSABLE_CLAIMED && state !is Throwable) {
                throw IllegalStateException("Inconsistent state $state")
            }
        }
        var reused: CancellableContinuationImpl<T>? = null
        if (claimed != null) {
            val stateUpdater = CancellableContinuationImpl.STATE
            val current = stateUpdater.get(claimed)
            if (current is CompletedContinuation<*> && current.idempotentResume != null) {
                claimed.detachChild()
            } else {
                // initial decision-and-index value
                CancellableContinuationImpl.DECISION_AND_INDEX.set(claimed, 536870911)
                stateUpdater.set(claimed, ActiveState)
                reused = claimed
            }
            if (reused != null) {
                return reused
            }
        }
        return CancellableContinuationImpl(delegate, 2)
    }

    /**
     * Uses Api28Impl on API 28 and later, and a public getResId found by reflection before that. A
     * reflection failure is logged and answers 0; the next three getters follow the same pattern
     * with null, -1 and null.
     */
    @JvmStatic
    fun getResId(reference: Any): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getResId(reference)
        } else {
            try {
                val method = reference.javaClass.getMethod("getResId")
                return method.invoke(reference) as Int
            } catch (except: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon resource", except)
            } catch (except: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon resource", except)
            } catch (except: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon resource", except)
            }
        }
        return 0
    }

    @JvmStatic
    fun getResPackage(reference: Any): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getResPackage(reference)
        } else {
            try {
                val method = reference.javaClass.getMethod("getResPackage")
                return method.invoke(reference) as String?
            } catch (except: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon package", except)
            } catch (except: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon package", except)
            } catch (except: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon package", except)
            }
        }
        return null
    }

    @JvmStatic
    fun getType(reference: Any): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getType(reference)
        } else {
            try {
                val method = reference.javaClass.getMethod("getType")
                return method.invoke(reference) as Int
            } catch (except: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon type $reference", except)
                return -1
            } catch (except: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon type $reference", except)
                return -1
            } catch (except: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon type $reference", except)
                return -1
            }
        }
    }

    @JvmStatic
    fun getUri(reference: Any): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getUri(reference)
        } else {
            try {
                val method = reference.javaClass.getMethod("getUri")
                return method.invoke(reference) as Uri?
            } catch (except: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon uri", except)
            } catch (except: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon uri", except)
            } catch (except: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon uri", except)
            }
        }
        return null
    }
}
