/*
 * Implements a one-argument function whose integer kind selects the callback to run. Six captured
 * slots (state, view, owner, target, callback, extra) hold that callback's inputs, and the invoke
 * argument supplies the last one. Kinds 0 to 7 and any unlisted kind forward to static helpers,
 * kind 8 places measured children, and kind 11 fills a lazy list with a header and collection
 * items. Kinds 9 and 10 work as a pair for volume-key paging in the reader: kind 9 builds a kind
 * 10 instance as the key handler, installs it and returns a disposer. Each branch casts its slots
 * to fixed types, so a mismatched construction fails only when invoke runs.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import com.applovin.sdk.AppLovinAdSize
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.applovin.alf
import com.yandex.mobile.ads.mediation.applovin.alj
import com.yandex.mobile.ads.mediation.applovin.als
import com.yandex.mobile.ads.mediation.applovin.k
import app.reader.ReaderViewModel
import app.reader.ReaderStateHolder
import app.reader.ReaderSessionUiState
import app.reader.SelectionState
import app.reader.CollectionItemsContent
import app.reader.LifecycleObserverDisposer
import reader.EntryPhase
import kotlin.jvm.internal.f0_2
import app.markers.OverlayType
import reader.domain.model.Publication
import yads.b51
import yads.bu1
import yads.ce1
import yads.d82
import yads.dq1
import yads.dr1
import yads.fb5
import yads.fy0
import yads.gu1
import yads.h81
import yads.hd1
import yads.jr1
import yads.kd1
import yads.mj1
import yads.mq1
import yads.nd1
import yads.nw_2
import yads.pe1
import yads.px0
import yads.q71
import yads.up1
import yads.vx0
import yads.wd1
import yads.y32
import yads.y41
import yads.y75
import yads.z72
import java.util.ArrayList
import app.ui.ComposeLambdaWrapper2
import app.ui.KeyLambda
import app.dispatch.LifecycleObserver

/**
 * The primary constructor's slot order is state, view, owner, target, callback, extra, kind, and
 * the secondary constructors must map onto that order.
 */
class DispatchLambda(
    val state: Any?,
    val view: Any?,
    val owner: Any?,
    val target: Any?,
    val callback: Any?,
    val extra: Any?,
    val kind: Int,
) : i10.c_2 {

    /**
     * This constructor takes callback before target and swaps them back when it delegates, so each
     * value lands in its named slot.
     */
    constructor(
        state: Any?,
        view: View?,
        owner: Any?,
        callback: d82?,
        target: Any?,
        extra: Any?,
        kind: Int
    ) : this(state, view, owner, target, callback, extra, kind)

    /**
     * Fixes kind at 7, the only branch that casts its argument to Boolean.
     */
    constructor(
        state: y75?,
        view: px0?,
        callback: d82?,
        owner: View?,
        target: vx0?,
        extra: dq1?
    ) : this(state, view, owner, target, callback, extra, 7)

    /**
     * Returns what the chosen branch yields: helper results for the forwarding kinds, a disposer
     * for 9, the Boolean handled flag for 10, and u00.l0_2.a for 8 and 11.
     */
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                ce1.a(
                    state as pe1,
                    view as ce1,
                    owner as nw_2,
                    target as wd1,
                    callback as d82,
                    extra as y32,
                    arg1
                )
            }

            1 -> {
                dr1.a(
                    state as jr1,
                    view as z72,
                    owner as z72,
                    target as fb5,
                    callback as d82,
                    extra as DisplayMetrics,
                    arg1 as mq1
                )
            }

            2 -> {
                fy0.a(
                    state as fy0,
                    view as View,
                    owner as z72,
                    callback as d82,
                    target as z72,
                    extra as b51,
                    arg1
                )
            }

            3 -> {
                gu1.a(
                    state as gu1,
                    view as mj1,
                    owner as up1,
                    callback as d82,
                    target as DisplayMetrics,
                    extra as bu1,
                    arg1
                )
            }

            4 -> {
                h81.a(
                    state as h81,
                    view as View,
                    owner as q71,
                    target as b51,
                    callback as d82,
                    extra as d82,
                    arg1
                )
            }

            5 -> {
                kd1.a(
                    state as kd1,
                    view as nd1,
                    owner as px0,
                    callback as d82,
                    target as hd1,
                    extra as y32,
                    arg1 as Uri
                )
            }

            6 -> {
                y41.a(
                    state as y41,
                    view as View,
                    owner as nw_2,
                    target as Drawable,
                    callback as List<*>,
                    extra as List<*>,
                    arg1
                )
            }

            7 -> {
                y75.a(
                    state as y75,
                    view as px0,
                    callback as d82,
                    owner as View,
                    target as vx0,
                    extra as dq1,
                    arg1 as Boolean
                )
            }

            8 -> {
                // state and view are parallel: placeable i is placed with list[i], so the list
                // must have at least as many entries as the array.
                val placeables = state as Array<v2.e2_2>
                val list = view as List<v2.h1_2>
                val measureScope = owner as v2.k1_2
                val widthRef = target as f0_2
                val heightRef = callback as f0_2
                val alignmentHolder = extra as h0.r_2
                val placementScope = arg1 as v2.e2_2.a_2
                var index = 0
                for (placeable in placeables) {
                    // Each placeable is positioned using its list entry, the layout direction, the
                    // width and height held in the two refs' c fields, and the alignment from
                    // extra.
                    h0.p_2.b(
                        placementScope,
                        placeable,
                        list[index],
                        measureScope.layoutDirection,
                        widthRef.c,
                        heightRef.c,
                        alignmentHolder.a
                    )
                    index++
                }
                u00.l0_2.a
            }

            9 -> {
                val lifecycleOwner = state as androidx.lifecycle.b0_2
                val readerStateHolder = view as ReaderStateHolder?
                val viewModel = owner as ReaderViewModel
                val targetState = target as j1.q1_2<*>
                val callbackState = callback as j1.q1_2<*>
                val extraState = extra as j1.q1_2<*>
                val disposableEffectScope = arg1 as j1.p0_2
                // One SelectionState is shared by the key handler, the lifecycle observer and the
                // disposer, so all three see the same set of held keys and the same active flag.
                val selectionState = SelectionState()
                // Builds the kind 10 handler with viewModel, selectionState and lifecycleOwner in
                // its first three slots, followed by the three state holders in their original
                // order.
                val observer = DispatchLambda(
                    viewModel,
                    selectionState,
                    lifecycleOwner,
                    targetState,
                    callbackState,
                    extraState,
                    10
                )
                val pointerObserver = LifecycleObserver(selectionState, 3)
                // The observer is added to the lifecycle before the handler is installed.
                lifecycleOwner.lifecycle.addObserver(pointerObserver)
                // Without a state holder the handler is built but never installed, and the
                // disposer receives null for the holder.
                if (readerStateHolder != null) {
                    readerStateHolder.pageSource = observer
                }
                // The disposer receives every object this branch created or registered.
                LifecycleObserverDisposer(
                    lifecycleOwner,
                    pointerObserver,
                    readerStateHolder,
                    observer,
                    selectionState
                )
            }

            10 -> {
                // Handles one KeyEvent and returns true only when it consumed that event.
                val readerViewModel = state as ReaderViewModel
                val selectionState = view as SelectionState
                val selected = selectionState.selected
                val lifecycleOwner = owner as androidx.lifecycle.b0_2
                val effectEnabledState = target as j1.q1_2<*>
                val volumeHandlerState = callback as j1.q1_2<*>
                val volumeHandlerRef = extra as j1.q1_2<*>
                val keyEvent = arg1 as KeyEvent
                val effectUiState = readerViewModel.uiState.value as ReaderSessionUiState
                val keyCode = keyEvent.keyCode
                val action = keyEvent.action
                val repeatCount = keyEvent.repeatCount
                val canceled = keyEvent.isCanceled
                val effectEnabled = effectEnabledState.value as Boolean
                var handled = false
                // Events are eligible only when the effect flag is on, entry has resolved, no
                // overlay or premium gate is shown, the volume handler flag is off, and the
                // lifecycle is at least RESUMED.
                val eligible = if (effectEnabled) {
                    val volumeHandlerActive = volumeHandlerState.value as Boolean
                    effectUiState.entryPhase == EntryPhase.Resolved &&
                            effectUiState.overlay == OverlayType.NONE &&
                            effectUiState.premiumGate == null &&
                            !volumeHandlerActive &&
                            lifecycleOwner.lifecycle.currentState >= androidx.lifecycle.s_2.RESUMED
                } else {
                    false
                }
                val onPage = volumeHandlerRef.value as i10.c_2
                // An ineligible event clears the held keys and the active flag and returns false,
                // so a press that began earlier cannot turn a page when it is released.
                if (!eligible) {
                    selected.clear()
                    selectionState.active = false
                } else if (keyCode == 25 || keyCode == 24) {
                    // 24 and 25 are the volume up and volume down keys; action 0 is key down, 1 is key up
                    if (action != 0) {
                        // Only the release of a key recorded as held counts. If remove returns
                        // false, handled stays false.
                        if (action == 1 && selected.remove(keyCode)) {
                            // shouldPage is read before active is cleared. With both keys held,
                            // releasing either one does not page, because active stays true until
                            // the set is empty.
                            val shouldPage = !selectionState.active && !canceled
                            if (selected.isEmpty()) {
                                selectionState.active = false
                            }
                            if (shouldPage) {
                                // Volume down (25) pages by +1 and volume up (24) pages by -1.
                                onPage.invoke(if (keyCode == 25) 1 else -1)
                            }
                            handled = true
                        }
                    } else {
                        // Auto-repeat events do not add the key, so a repeat for a key that is not
                        // held returns false.
                        if (repeatCount == 0) {
                            selected.add(keyCode)
                        }
                        // both volume keys held together: page turning is suppressed until they are released
                        if (selected.size > 1) {
                            selectionState.active = true
                        }
                        // A key-down event is consumed exactly when its key is in the held set.
                        handled = selected.contains(keyCode)
                    }
                }
                handled
            }

            11 -> {
                val items = state as ArrayList<*>
                val publication = view as Publication
                val bitmap = owner as Bitmap
                val title = target as String
                val primaryAction = callback as i10.c_2
                val secondaryAction = extra as i10.c_2
                val lazyListScope = arg1 as j0.i_2
                // Adds one header item built from the publication and the bitmap.
                j0.i_2.e(
                    lazyListScope,
                    r1.f_2(
                        -2114942145, true,
                        ComposeLambdaWrapper2(
                            12, publication,
                            bitmap
                        )
                    )
                )
                // Adds one item per entry of items, keyed by KeyLambda and drawn by
                // CollectionItemsContent with the title and both actions.
                j0.i_2.g(
                    lazyListScope, items.size, KeyLambda(items, 2), r1.f_2(
                        -1935707178, true,
                        CollectionItemsContent(
                            items,
                            title,
                            primaryAction,
                            secondaryAction
                        )
                    )
                )
                u00.l0_2.a
            }

            else -> {
                // Every kind not listed above falls through to the banner adapter helper.
                alf.a(
                    state as alf,
                    view as AppLovinAdSize,
                    owner as Context,
                    target as MediatedBannerAdapter.MediatedBannerAdapterListener,
                    callback as alj,
                    extra as als,
                    arg1 as k
                )
            }
        }
    }
}
