/*
 * Runs one of many small callbacks through a single function type: caseIndex picks the branch, and
 * the two captured values plus the call argument are cast to the types that branch needs. Branches
 * cover link styling and clipping, placing children, a database insert, lazy list rows, UI and
 * timer updates, adding animation entries and returning their disposers, regex match tracking, and
 * handing values to external functions. The captures are only checked when invoke runs, so a
 * mismatched pair throws ClassCastException at call time, not at construction.
 */
package app.core.dispatch

import adsevent.AdLoadEvent
import adsinit.AdInitStatus
import adsresult.AdLoadResult
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.initialize.SingleFlightInitializer
import com.yandex.mobile.ads.mediation.applovin.ali
import com.yandex.mobile.ads.mediation.google.amh
import com.yandex.mobile.ads.mediation.google.amm
import com.yandex.mobile.ads.mediation.google.amv
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * caseIndex selects the branch; capture1 and capture2 must match the types that branch casts to,
 * and each invoke reads them again without changing the fields.
 */
internal class CaseLambda(
    private val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?
) : (Any?) -> Any? {

    /**
     * Builds the link-styling branch (index 1) from the range and interaction state; linkScope is
     * taken but not stored.
     */
    constructor(
        linkScope: LinkScope,
        range: AnnotatedString.Range<*>,
        interactionState: LinkInteractionState
    ) : this(1, range, interactionState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val value = p1
        // Any index other than 0 through 24 falls to the else branch.
        when (caseIndex) {
            0 -> {
                val oldState = capture1 as MutableState<PressInteraction.Press?>
                val newState = capture2 as MutableInteractionSource
                // Returns a disposer holding the press state and interaction source; nothing is
                // emitted here.
                return PressStateDisposer(oldState, newState)
            }
            1 -> {
                val range = capture1 as AnnotatedString.Range<*>
                val interactionFlags = (capture2 as LinkInteractionState).flags
                val annotator = value as LinkAnnotator
                val link = range.item as LinkAnnotation
                // Bits: 1 focused, 2 hovered, 4 pressed; later states override earlier ones.
                val baseStyle = link.styles?.style
                // The state styles are merged in order: base, then focused, hovered and pressed,
                // each overriding the one before. For flags 5 (focused and pressed), hovered is
                // null, so hoveredStyle becomes base merged with focused, and pressed is merged on
                // top of that.
                var focusedStyle = if ((interactionFlags.intValue and 1) != 0) link.styles?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((interactionFlags.intValue and 2) != 0) link.styles?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                val pressedStyle = if ((interactionFlags.intValue and 4) != 0) link.styles?.pressedStyle else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val applied = Ref.BooleanRef()
                // styledText is rebuilt from initialText on every call, so styles from an earlier
                // interaction state do not pile up.
                annotator.styledText = annotator.initialText.flatMapAnnotations { annotation ->
                    if (!applied.element && annotation.item is LinkAnnotation &&
                        annotation.start == range.start && annotation.end == range.end
                    ) {
                        // Only the first LinkAnnotation whose bounds match the range exactly gets
                        // the style; a second annotation with the same bounds is left as it is.
                        applied.element = true
                        // The style range is inserted right after the annotation it styles, with
                        // the same start and end.
                        listOf(
                            annotation,
                            AnnotatedString.Range(mergedStyle ?: SpanStyle(), annotation.start, annotation.end)
                        )
                    } else {
                        listOf(annotation)
                    }
                }
                return Unit
            }
            2 -> {
                val linkScope = capture1 as LinkScope
                val range = capture2 as AnnotatedString.Range<*>
                val layerScope = value as GraphicsLayerScope
                val text = linkScope.text
                val layoutResultState = linkScope.textLayoutResult
                // Clips the layer to the link's text outline, only while the layout matches the text.
                val path: Path? = if (text == layoutResultState.value?.layoutInput?.text) {
                    // If the layout is stale, missing, or clipRange finds nothing, path stays null
                    // and the layer is not clipped.
                    val layoutResult = layoutResultState.value
                    if (layoutResult != null) {
                        val multiParagraph = layoutResult.multiParagraph
                        val clipped = LinkScope.clipRange(range, layoutResult)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            val rangePath = layoutResult.getPathForRange(start, end)
                            val firstBox = layoutResult.getBoundingBox(start)
                            // end is exclusive, so end - 1 is the last character of the link.
                            val lastBox = layoutResult.getBoundingBox(end - 1)
                            // On a single line the smaller left edge of the first and last boxes
                            // is used, which covers text where the last character lies left of the
                            // first. A link that wraps across lines starts its path at x 0.
                            val left = if (multiParagraph.getLineForOffset(start) == multiParagraph.getLineForOffset(end - 1)) {
                                min(lastBox.left, firstBox.left)
                            } else {
                                0.0f
                            }
                            // The path is shifted so that (left, firstBox.top) becomes the origin.
                            // For example, left 40 and top 20 move every point by (-40, -20).
                            rangePath.translate(-Offset(left, firstBox.top))
                            rangePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (path != null) {
                    layerScope.shape = PathClipShape(path)
                    layerScope.clip = true
                }
                return Unit
            }
            3 -> {
                val placeables = capture1 as List<Pair<Placeable, IntOffset>>?
                val lazyPlaceables = capture2 as List<Pair<Placeable, (() -> IntOffset)?>>?
                val scope = value as Placeable.PlacementScope
                with(scope) {
                    // Fixed positions are placed first, then lazily computed ones; a null provider
                    // places at IntOffset.Zero, and a null list is skipped.
                    placeables?.forEach { (placeable, position) ->
                        placeable.place(position)
                    }
                    lazyPlaceables?.forEach { (placeable, positionProvider) ->
                        placeable.place(positionProvider?.invoke() ?: IntOffset.Zero)
                    }
                }
                return Unit
            }
            4 -> {
                val dao = capture1 as EntryDaoImpl
                val entity = capture2 as EntryEntity
                val connection = value as SQLiteConnection
                // Returns whatever the dao's insert adapter returns for this entity on the given
                // connection.
                return dao.insertAdapter.insert(connection, entity)
            }
            5 -> {
                val listState = capture1 as ItemListState
                val onItemClick = capture2 as (Any?) -> Unit
                val scope = value as LazyListScope
                // Each item in the state's list becomes one row, and every row gets the same state
                // and click callback.
                scope.items(listState.items) { item ->
                    RowItem(item, listState, onItemClick)
                }
                return Unit
            }
            6 -> {
                val entry = capture1 as ItemEntry
                val onEvent = capture2 as (ItemEvent) -> Unit
                // The captured entry is wrapped in a Selected event and passed to the captured
                // callback.
                onEvent(ItemEvent.Selected(entry))
                return Unit
            }
            7 -> {
                val highlight = capture1 as ColorLabel
                val label = capture2 as ColorLabel
                val color = value as Int
                // Same RGB as the picked color with a translucent alpha.
                highlight.color = (32 shl 24) or (channelOf(color, 16) shl 16) or
                        (channelOf(color, 8) shl 8) or channelOf(color, 0)
                // The highlight keeps the picked color's channels but uses alpha 32 out of 255,
                // while the label takes the color unchanged.
                label.color = color
                label.applyStyle(textSize = 12.0f, color = color)
                return Unit
            }
            8 -> {
                val launched = capture1 as Ref.BooleanRef
                val fragment = capture2 as TimerFragment
                val state = value as TimerViewModel.UiState
                // observeTimer is launched only once, on the first state that is not InitialState;
                // the flag lives in the captured BooleanRef, so it lasts across calls.
                if (!launched.element && state !is InitialState) {
                    launched.element = true
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    // The coroutine runs in the view lifecycle's scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        fragment.observeTimer(viewLifecycleOwner)
                    }
                }
                val isCountdown = state is TimerViewModel.UiState.Countdown
                fragment.binding.progressView.visibility = if (state is ProgressState) View.VISIBLE else View.GONE
                fragment.binding.countdownGroup.visibility = if (isCountdown) View.VISIBLE else View.GONE
                if (isCountdown) {
                    val countdownText = fragment.binding.countdownText
                    val remainingMillis = (state as TimerViewModel.UiState.Countdown).remainingMillis
                    // Negative remaining time is shown as zero.
                    val millis = if (remainingMillis >= 0L) remainingMillis else 0L
                    // Rounds up to whole seconds.
                    val totalSeconds = (millis + 999L) / 1000L
                    // For example, 61001 ms becomes 62 s and shows 00:01:02. Hours do not wrap at
                    // 24, so 90000 s shows 25:00:00.
                    val hours = totalSeconds / 3600L
                    val minutes = totalSeconds % 3600L / 60L
                    val seconds = totalSeconds % 60L
                    countdownText.text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                }
                return Unit
            }
            9 -> {
                (capture1 as LockHolder).activeUsers.remove(capture2 as Job)
                return Unit
            }
            10 -> {
                val onOwnerData = capture1 as (Any?) -> Unit
                val onNodeData = capture2 as (Any?) -> Unit
                when (val node = value as TraversableNode) {
                    is TextContextMenuOwnerNode -> onOwnerData(node.menuData)
                    is TextContextMenuDataNode -> onNodeData(node.menuData)
                    else -> throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                // Returning true lets the traversal go on to further nodes. Any node type other
                // than the two handled ones throws.
                return true
            }
            11 -> {
                (capture1 as HandlerDispatcher).handler.removeCallbacks(capture2 as Runnable)
                return Unit
            }
            // Passes both captures and the argument to SingleFlightInitializer.a and returns its
            // result; branches 13, 21 to 24 and else forward in the same way to their classes' a
            // functions.
            12 -> return SingleFlightInitializer.a(
                capture1 as SingleFlightInitializer,
                capture2 as SingleFlightInitializer.RunPlan.Lead,
                value as SingleFlightInitializer.Result
            )
            13 -> return ali.a(
                capture1 as MediatedBidderTokenLoadListener,
                capture2 as MediatedBannerSize,
                value as com.yandex.mobile.ads.mediation.applovin.k
            )
            14 -> {
                val transition = capture1 as LoopingTransition
                val animation = capture2 as LoopingTransition.ChildAnimation
                transition.animations.add(animation)
                // Setting the flag after adding the animation marks the transition for a refresh.
                transition.refreshNeeded.value = true
                return ChildAnimationDisposer(transition, animation)
            }
            15 -> {
                val block = capture1 as (Any?, Any?) -> Unit
                val converter = capture2 as VectorConverter
                val frame = value as AnimationFrame
                // The callback gets the frame's current value and its velocity converted out of
                // vector form.
                block(frame.valueState.value, (converter as VectorConverterImpl).convertFromVector(frame.velocityVector))
                return Unit
            }
            16 -> {
                val scope = capture1 as CoroutineScope
                val transition = capture2 as AnimatedTransition
                // UNDISPATCHED starts animateToTarget right away on the calling thread until its
                // first suspension.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    transition.animateToTarget()
                }
                return TransitionDisposer()
            }
            17 -> {
                val transition = capture1 as AnimatedTransition
                val entry = capture2 as AnimatedTransition.AnimationEntry
                transition.animations.add(entry)
                return AnimationEntryDisposer(transition, entry)
            }
            18 -> {
                val transition = capture1 as AnimatedTransition
                val child = capture2 as AnimatedTransition
                transition.childTransitions.add(child)
                return ChildTransitionDisposer(transition, child)
            }
            19 -> {
                val transition = capture1 as AnimatedTransition
                val deferred = capture2 as AnimatedTransition.DeferredEntry
                // Unlike branches 17 and 18, this branch adds nothing and only returns the
                // disposer.
                return DeferredEntryDisposer(transition, deferred)
            }
            20 -> {
                val firstKnownIndex = capture1 as Ref.IntRef
                val lastKnownIndex = capture2 as Ref.IntRef
                val matchResult = value as MatchResult
                // -1 marks that no match has been seen yet, so only the first match sets the
                // start. For matches at 1..2 and 4..5, first becomes 1 and last becomes 6
                // (exclusive end of the last match).
                if (firstKnownIndex.element == -1) {
                    firstKnownIndex.element = matchResult.range.first
                }
                lastKnownIndex.element = matchResult.range.last + 1
                return ""
            }
            21 -> return amh.a(capture1 as Ref.ObjectRef<Any?>, capture2 as amh, value as AdLoadResult)
            22 -> return amm.a(capture1 as Ref.ObjectRef<Any?>, capture2 as amm, value as AdLoadEvent)
            23 -> return amv.a(capture1 as Ref.ObjectRef<Any?>, capture2 as amv, value as AdInitStatus)
            24 -> return com.yandex.mobile.ads.mediation.google.b_2.a(
                capture1 as Ref.ObjectRef<Any?>,
                capture2 as com.yandex.mobile.ads.mediation.google.b_2,
                value as AdLoadResult
            )
            else -> return com.yandex.mobile.ads.mediation.google.g_2.a(
                capture1 as Ref.ObjectRef<Any?>,
                capture2 as com.yandex.mobile.ads.mediation.google.g_2,
                value as AdLoadEvent
            )
        }
    }
}
