/*
 * Packs up to four captured values and an integer kind into one function object. Its invoke casts
 * those values back to the types that kind expects and runs the matching branch. Most kinds cast
 * the values and pass them, with the argument, to a static helper. Kinds 0, 15 to 19, 23 and the
 * fallback branch do more inline: scroll dispatch, route-to-chrome mapping, page jumps, label
 * constraints, session setup, item placement, focus handling and frame-driven animation. Each kind
 * must get exactly the value types its branch casts to, or invoke throws ClassCastException.
 */
package app.coroutines2

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.applovin.alj
import com.yandex.mobile.ads.mediation.applovin.alp
import com.yandex.mobile.ads.mediation.applovin.alr
import com.yandex.mobile.ads.mediation.applovin.als
import com.yandex.mobile.ads.mediation.applovin.alv

import app.progress.ProgressState
import app.reader.EmptyDisposable
import app.reader.MultiFunctionReference
import app.reader.ReaderDestination
import app.reader.ReaderHostChromeState
import app.reader.ReaderSessionUiState
import app.reader.ReaderViewModel
import app.reader.route.DetailsRoute
import app.reader.route.EmptyLibraryRoute
import app.reader.route.LibraryRoute
import app.reader.route.ReaderRoute
import app.reader.route.ReadingRoute
import reader.domain.model.Book
import reader.domain.model.ReadingMode

import kotlinx.coroutines.CoroutineScope

import org.json.JSONArray

import kotlin.jvm.internal.Ref

import yads.b51
import yads.bt1
import yads.ce1
import yads.d82
import yads.dp1
import yads.fp1
import yads.g21
import yads.gl1
import yads.gt1
import yads.hl1
import yads.ht1
import yads.jf1
import yads.jp1
import yads.mp1
import yads.mt1
import yads.nw_2
import yads.o21
import yads.of1
import yads.op1
import yads.pd1
import yads.pe1
import yads.px0
import yads.sd1
import yads.se1
import yads.so1
import yads.ta1
import yads.te1
import yads.tp1
import yads.uc1
import yads.uu5
import yads.v11
import yads.vg1
import yads.wd1
import yads.xc1
import yads.xh5
import yads.z72
import yads.zl1

/**
 * The four fields are positional slots whose meaning depends on kind. Any kind outside 0 to 23
 * falls through to the animation branch at the end of invoke.
 */
class DispatchLambda(
    @JvmField val third: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds the frame-callback form. The elapsed-time ref goes into third, the frame-time state
     * into first, the polling spec into second and the scope into fourth. Kind 24 matches no
     * numbered branch, so invoke takes the else branch, which reads the fields in exactly this
     * placement.
     */
    constructor(
        targetFrameTimeState: j1.q1_2,
        pollingSpecObject: z.j0_2,
        totalElapsedTimeNanos: Ref.FloatRef,
        infiniteAnimation: CoroutineScope
    ) : this(totalElapsedTimeNanos, targetFrameTimeState, pollingSpecObject, infiniteAnimation, 24)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> run {
            val velocityTracker = third as Ref.FloatRef
            val holder = first as PagerGestureHolder
            val touchSlop = second as GestureScrollScope
            val contentOffset = fourth as StopCondition
            val hVar = p1 as z.h_2

            // Delta is the part not yet handled: the current value minus the running total already
            // consumed. For example, a value of 30 with a total of 10 gives a delta of 20.
            val delta = (hVar.e.value as Number).toFloat() - velocityTracker.element

            if (!DeltaChecks.isNegligible(delta)) {
                // dispatchScroll returns how much it consumed. A leftover that is not negligible
                // ends the step through hVar.a() without advancing the total. For example,
                // offering 20 and consuming 15 leaves 5 and stops; consuming all 20 leaves 0 and
                // the total becomes 30.
                if (!DeltaChecks.isNegligible(delta - holder.dispatchScroll(touchSlop, delta))) {
                    hVar.a()
                    return@run Unit
                }
                velocityTracker.element += delta
            }
            // The stop condition is checked against the running total even when delta was
            // negligible, so meeting it ends the step without any new movement.
            if (contentOffset.invoke(velocityTracker.element) as Boolean) {
                hVar.a()
            }
            Unit
        }
        // Kinds 1 to 14 and 20 to 22 only cast the captured values and hand them, with the
        // argument, to the named static helper, returning its result. The slot order differs per
        // kind.
        1 -> ce1.a(
            third as ce1,
            first as pe1,
            second as nw_2,
            fourth as wd1,
            p1
        )
        2 -> fp1.a(
            third as jp1,
            first as List<Any?>,
            second as dp1,
            fourth as nw_2,
            p1 as Int
        )
        3 -> g21.a(
            third as g21,
            first,
            second as px0,
            fourth as String,
            p1 as uu5
        )
        4 -> gl1.a(
            third as zl1,
            first as Ref.ObjectRef<*>,
            second as gl1,
            fourth as RecyclerView,
            p1 as Boolean
        )
        5 -> gt1.a(
            third as gt1,
            first as mt1,
            second as d82,
            fourth as bt1,
            p1
        )
        6 -> ht1.a(
            third as ta1,
            first as xh5,
            second as d82,
            fourth as DisplayMetrics,
            p1
        )
        7 -> o21.a(
            third as o21,
            first as px0,
            second as ArrayList<*>,
            fourth,
            p1 as uu5
        )
        8 -> of1.a(
            third as jf1,
            first as d82,
            second as vg1,
            fourth as of1,
            p1
        )
        9 -> op1.a(
            third as op1,
            first as tp1,
            second as mp1,
            fourth as d82,
            p1
        )
        10 -> pd1.a(
            third as pd1,
            first as View,
            second as d82,
            fourth as b51,
            p1
        )
        11 -> pd1.a(
            third as sd1,
            first as z72,
            second as d82,
            fourth as z72,
            p1
        )
        12 -> te1.a(
            third as te1,
            first as hl1,
            second as d82,
            fourth as se1,
            p1
        )
        13 -> v11.a(
            third as Int,
            first as px0,
            second as String,
            fourth,
            p1 as JSONArray
        )
        14 -> xc1.a(
            third as xc1,
            first as so1,
            second as nw_2,
            fourth as uc1,
            p1
        )
        15 -> run {
            val destination = third as (Any?) -> Any?
            val reader = first as ReaderRoute
            val book = second as Book?
            val title = fourth as String?

            val bookTitle = book?.publication?.title

            // This when has no else, so every ReaderRoute subtype needs its own case for it to
            // compile. The library route carries the captured title. The details route carries the
            // book's publication title, which is null when the book or its publication is null.
            // The empty-library and reading routes carry no title.
            val mapped = when (reader) {
                LibraryRoute -> ReaderHostChromeState(ReaderDestination.LIBRARY, title, true, false, true)
                EmptyLibraryRoute -> ReaderHostChromeState(ReaderDestination.LIBRARY, null, false, false, false)
                is DetailsRoute -> ReaderHostChromeState(ReaderDestination.DETAILS, bookTitle, true, true, false)
                is ReadingRoute -> ReaderHostChromeState(ReaderDestination.READING, null, false, false, false)
            }
            // The mapped state is pushed to the callback before an EmptyDisposable is returned as
            // the result.
            destination.invoke(mapped)
            EmptyDisposable()
        }
        16 -> run {
            val viewModel = third as ReaderViewModel
            val readingMode = first as ReadingMode
            val uiStateState = second as j1.q1_2
            val pageCountState = fourth as j1.o1_2
            val index = p1 as Int
            val position = (uiStateState.value as ReaderSessionUiState).position
            // The target page is an offset from pageCountState.j(). For example, j() returning 4
            // with index 2 asks for page 6.
            val pageIndex = (pageCountState as j1.m3_2).j() + index
            // Navigation happens only when the view model allows it for this reading mode and the
            // session position read at call time.
            if (viewModel.canNavigate(readingMode, position)) {
                viewModel.goToPage(pageIndex, false)
            }
            Unit
        }
        17 -> run {
            val progressState = third as ProgressState?
            val appImageLine = first as b4.e_2
            val topLine = second as b4.e_2
            val bottomLine = fourth as b4.e_2
            val labelLayout = p1 as b4.c_2

            // The label is set to wrap in both directions and its start is pinned to the parent
            // start. Its end goes to the app image line when a progress state exists, and to the
            // parent's f anchor otherwise.
            val endAnchor = labelLayout.g
            labelLayout.a(b4.p_2("wrap"))
            labelLayout.b(b4.p_2("wrap"))
            val startAnchor = labelLayout.e
            val parent = labelLayout.c
            val parentStart = parent.d
            val noMargin = 0f
            val zeroDp = v3.h_2.d
            b4.t_2.a(startAnchor, parentStart, noMargin)
            if (progressState != null) {
                b4.t_2.a(endAnchor, appImageLine.d, noMargin)
            } else {
                b4.t_2.a(endAnchor, parent.f, noMargin)
            }
            val topAnchor = labelLayout.d
            val topLineAnchor = topLine.e
            val spacing = 8f
            // The top and bottom are tied to the surrounding lines with the same 8f spacing.
            b4.z_2.a(topAnchor, topLineAnchor, spacing)
            b4.z_2.a(labelLayout.f, bottomLine.c, spacing)
            Unit
        }
        18 -> run {
            val s = third as q0.a1_2
            val helper = first as n3.m0_2
            val createFlowDecoration = second as n3.l0_2
            val barriers = fourth as n3.o_2

            // Setup runs only when s.b() is true. The q0.d0_2() result is returned either way.
            if (s.b()) {
                val config = s.d
                val orientation = s.v
                val wrapMode = s.w
                // The ref is handed to mo.k while still empty. It is filled only after the session
                // is built, so the decoration can reach the session only through this ref once
                // setup is done.
                val sessionRef = Ref.ObjectRef<Any?>()
                val decoration = mo.k(config, orientation, sessionRef, 4)
                val platformService = helper.a
                platformService.h(createFlowDecoration, barriers, decoration, wrapMode)
                val session = n3.q0_2(helper, platformService)
                // The same session object ends up in three places: helper.b, the ref and s.e.
                helper.b.set(session)
                sessionRef.element = session
                s.e = session
            }
            q0.d0_2()
        }
        19 -> run {
            val screenPadding = third as rp.k
            val rowParams = first as rp.o_2
            val blockSize = second as r1.f_2
            val itemWidth = fourth as i10.g_2
            val innerPadding = p1 as j0.i_2

            // Passes the current value of screenPadding.h, plus a getter and a placement callback
            // as function references bound to screenPadding.i and screenPadding.g.
            rp.g_2.a(
                innerPadding, (screenPadding.h.value as rp.a_2).a,
                MultiFunctionReference(1, screenPadding.i, tp.a_2::class.java, "get", "get(I)Ljava/lang/Object;", 0, 6),
                rowParams, blockSize, itemWidth,
                MultiFunctionReference(
                    1, screenPadding.g, rp.r_2::class.java, "onItemPlaced",
                    "onItemPlaced(Lcom/kizitonwose/calendar/compose/ItemCoordinates;)V", 0, 7
                )
            )
            Unit
        }
        // Kinds 20 and 21 pass a context, the adapter, its listener and a string. Kind 22 passes
        // the adapter with two helper objects in place of the context.
        20 -> alp.a(
            third as Context,
            first as alp,
            second as MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
            fourth as String,
            p1 as com.yandex.mobile.ads.mediation.applovin.k
        )
        21 -> alr.a(
            third as Context,
            first as alr,
            second as MediatedRewardedAdapterListener,
            fourth as String,
            p1 as com.yandex.mobile.ads.mediation.applovin.k
        )
        22 -> alv.a(
            third as alv,
            first as alj,
            second as MediatedRewardedAdapterListener,
            fourth as als,
            p1 as com.yandex.mobile.ads.mediation.applovin.k
        )
        23 -> run {
            val focusedItem = third as z.b_2
            val semanticState = first as z.k
            val onViewFocused = second as ((Any?) -> Any?)?
            val hasBeenFocused = fourth as Ref.BooleanRef

            val focusState = p1 as z.h_2
            // The state is first passed to z.u_2.m. The item's mapped value is then compared with
            // the state's current value. Only a change writes the new value into both the item and
            // the semantic state, calls focusState.a() and sets hasBeenFocused.
            z.u_2.m(focusState, focusedItem.c)

            val valueState = focusState.e
            val directMappedState = z.b_2.a(focusedItem, valueState.value)
            if (directMappedState != valueState.value) {
                focusedItem.c.d.value = directMappedState
                semanticState.d.value = directMappedState
                // On a change the callback fires before focusState.a(). The else branch fires it
                // too, so it runs on every call whether or not the value changed.
                onViewFocused?.invoke(focusedItem)
                focusState.a()
                hasBeenFocused.element = true
            } else onViewFocused?.invoke(focusedItem)

            Unit
        }
        else -> run {
            val targetFrameTimeState = first as j1.q1_2
            val pollingSpecObject = second as z.j0_2
            val totalElapsedTimeNanos = third as Ref.FloatRef
            val infiniteAnimation = fourth as CoroutineScope
            val frameTimeNanos = p1 as Long

            // A set target frame time replaces the incoming frame time as the current time.
            // Otherwise the frame time is used as it is.
            val targetFrameTime = targetFrameTimeState.value as j1.y3_2?
            val durationScaleNanos =
                if (targetFrameTime != null) (targetFrameTime.value as Number).toLong() else frameTimeNanos

            val animations = pollingSpecObject.a
            // Long.MIN_VALUE marks an unset start. An unset start, or a scale that differs from
            // the coroutine context's, restarts the timeline. The start becomes this frame's time,
            // every animation is flagged through i, and the new scale is stored.
            if (pollingSpecObject.c == Long.MIN_VALUE || totalElapsedTimeNanos.element != z.u_2.l(
                    infiniteAnimation.coroutineContext
                )
            ) {
                pollingSpecObject.c = frameTimeNanos
                val active = animations.c
                for (i in 0 until animations.e) {
                    (active[i] as z.j0_2.a_2).i = true
                }
                totalElapsedTimeNanos.element = z.u_2.l(infiniteAnimation.coroutineContext)
            }

            val scale = totalElapsedTimeNanos.element
            // With a zero scale no play time is computed. Each animation is set straight to g.c
            // and flagged, and d is left unchanged.
            if (scale == 0f) {
                val active = animations.c
                for (i in 0 until animations.e) {
                    (active[i] as z.j0_2.a_2).let {
                        it.f.value = it.g.c
                        it.i = true
                    }
                }
            } else {
                // Play time is the time since the start divided by the scale. For example, a start
                // of 1,000,000 ns, a current time of 3,000,000 ns and a scale of 2 give 1,000,000
                // ns.
                val playTime = ((durationScaleNanos - pollingSpecObject.c) / scale).toLong()
                var allFinished = true
                val active = animations.c
                for (i in 0 until animations.e) {
                    (active[i] as z.j0_2.a_2).let { animation ->
                        if (!animation.h) {
                            animation.`this$0`.b.value = false
                            // A flagged animation takes the current play time as its offset j, so
                            // its own time begins at 0 on this frame. Later frames feed it
                            // playTime minus that offset.
                            if (animation.i) {
                                animation.i = false
                                animation.j = playTime
                            }
                            val playTimeNanos = playTime - animation.j
                            animation.f.value = animation.g.f(playTimeNanos)
                            // h stores what g.c reports for this time. Animations with h set are
                            // skipped on later frames.
                            animation.h = animation.g.c(playTimeNanos)
                        }
                        if (!animation.h) allFinished = false
                    }
                }
                // d becomes true while any animation still has h unset.
                pollingSpecObject.d.value = !allFinished
            }
            Unit
        }
    }
}
