/*
 * Packs many small callbacks into one class: each instance holds an integer tag and two untyped
 * values, and invoke() casts those values to the types its tag expects before it makes the call.
 * Any tag outside 0 to 28 falls through to the last branch, which treats the pair as a feed view
 * model and a card. Most branches return Unit, but tags 13 and 22 return true and tag 15 returns
 * whatever its builder call yields. Callers must therefore know which tag they built. A value of
 * the wrong type for its tag throws ClassCastException only when invoke runs, not at construction.
 */
package app.dispatch

import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.debugpanel.TestAdActivity

import analytics.Analytics
import cards.CardItem
import courseresult.CourseResultFragment
import coursesaction.CoursesDivAction
import coursesdiv.CoursesDivController
import feed.FeedViewModel
import feed.OpenFeedItem
import filters.FilterItem
import listactions.ListAction
import listitems.ListItem
import options.OptionItem
import scheduling.MainThreadScheduler
import screenevents.ScreenEvent
import screenevents.ScreenEventJob
import search.OpenSearchResult
import search.SearchViewModel
import topics.TopicItem
import tracking.Tracking

import app.charset.ka_2
import app.charset.va_2

import he.g0_2

import kotlin.jvm.internal.Ref

import yads.f34
import yads.hc6
import yads.i42
import yads.rb0
import yads.tb6
import yads.w46
import yads.xc6
import yads.yc6
import yads.yi5
import yads.z42
import yads.zc6
import yads.zy0

/**
 * A zero-argument function that runs one of several captured calls, selected by [tag],
 * on the two captured values [first] and [second].
 */
class TaggedInvoker(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any {
    /**
     * The suppression covers the casts to function types and generic types that several branches
     * need, because those casts cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (tag) {
            0 -> rb0.a(first as rb0, second as f34)
            1 -> w46.a(first as ImageView, second as View)
            2 -> yc6.a(first as yc6, second as hc6)
            3 -> yc6.a(first as yc6, second as tb6)
            4 -> yi5.a(first as AppOpenAd, second as TestAdActivity)
            5 -> z42.a(first as z42, second as i42)
            6 -> zc6.a(first as zc6, second as xc6)
            7 -> zc6.a(first as zc6, second as AdRequestError)
            8 -> zy0.a(first as View.OnClickListener, second as View)
            9 -> {
                val viewModel = first as androidx.lifecycle.b0_2
                val event = second as ScreenEvent
                // Builds a ScreenEventJob that carries both the view model and the event. It
                // passes that job to m20.s0_2.H, together with a scope that g0_2.N obtains from
                // the view model.
                m20.s0_2.H(g0_2.N(viewModel), null, null, ScreenEventJob(viewModel, event, null), 3)
                Unit
            }

            10 -> {
                val controller = first as CoursesDivController
                val items = second as v1.x_2<*>
                // Converts the items with v00.i0_2.v0, wraps the result in a ClearConfirmed action
                // and sends it through the controller's own handle method.
                controller.handle(CoursesDivAction.ClearConfirmed(v00.i0_2.v0(items)))
                Unit
            }

            11 -> {
                (first as (Any?) -> Any?).invoke(v00.i0_2.v0(second as v1.x_2<*>))
                Unit
            }

            12 -> {
                val scheduler = first as MainThreadScheduler
                val task = second as MainThreadScheduler.Task
                (scheduler.handler.value as Handler).post(TaggedPairRunnable(1, scheduler, task))
                Unit
            }

            13 -> {
                val sheetState = first as g1.u6_2
                val scope = second as v10.c0_2
                // Launches only when the state's check against PartiallyExpanded returns true. The
                // branch returns true either way.
                if (sheetState.e.d.invoke(g1.x6_2.PartiallyExpanded) as Boolean) {
                    m20.s0_2.H(scope, null, null, g1.u4_2(sheetState, null, 7), 3)
                }
                true
            }

            14 -> {
                val value = first as g1.q7
                val holder = second as g1.u2_2
                // Compares against holder.a first, so a call with the value the holder already has
                // makes no write and no holder.c call.
                if (value != holder.a) {
                    v00.e0_2.x(holder.b, g1.o1_2(value, 3))
                    // holder.c may be null. In that case the new value is still stored, but
                    // nothing else is notified.
                    holder.c?.c()
                }
                Unit
            }

            15 -> {
                val serialName = first as String
                val serializer = second as g20.f_2
                // Unlike most branches, this one returns a value: whatever g0_2.r builds from the
                // serial name, an empty array and a g20.e_2 wrapper around the serializer.
                g0_2.r(serialName, i20.d_2.a, emptyArray<i20.p_2>(), g20.e_2(serializer, 0))
            }

            16 -> {
                val onAction = first as (Any?) -> Any?
                val item = second as ListItem
                onAction.invoke(ListAction.ItemSelected(item))
                Unit
            }

            17 -> {
                val reported = first as Ref.BooleanRef
                val fragment = second as CourseResultFragment
                // The BooleanRef is shared by every invocation that captured it. The open event is
                // therefore tracked at most once per ref, while close() still runs on every call.
                // requireArguments throws if the fragment has no arguments.
                if (!reported.element) {
                    reported.element = true
                    Tracking.trackOpen(
                        fragment,
                        (fragment.analytics as Lazy<*>).value as Analytics,
                        "course",
                        fragment.requireArguments().getLong("course_result_id"),
                        v00.l0_2.c,
                    )
                }
                fragment.close()
                Unit
            }

            // Tags 18, 19 and 20 differ only in the item type that is cast before the callback
            // receives it.
            18 -> {
                (first as (Any?) -> Any?).invoke(second as OptionItem)
                Unit
            }

            19 -> {
                (first as (Any?) -> Any?).invoke(second as TopicItem)
                Unit
            }

            20 -> {
                (first as (Any?) -> Any?).invoke(second as FilterItem)
                Unit
            }

            21 -> {
                (first as h1.o0_2).g(second as AccessibilityManager)
                Unit
            }

            22 -> {
                val scope = first as v10.c0_2
                val state = second as va_2
                // Like tag 13, this returns true, but it launches unconditionally with no state
                // check.
                m20.s0_2.H(scope, null, null, h1.s_2(state, null, 0), 3)
                true
            }

            23 -> {
                val onResult = first as (Any?, Any?) -> Any?
                val value = second as ka_2
                // The callback receives value.g() as its first argument and value.e() as its
                // second.
                onResult.invoke(value.g(), value.e())
                Unit
            }

            24 -> {
                val composer = first as j1.r_2
                val reference = second as j1.m1_2
                composer.K(reference.a, reference.g, reference.b)
                Unit
            }

            25 -> {
                val counter = first as j1.t1_2
                val onTimeout = second as () -> Any?
                if (counter.a.get() == 0) {
                    onTimeout.invoke()
                }
                Unit
            }

            26 -> {
                val set = first as w.q0_2<*>
                val composition = second as j1.j0_2
                val elements = set.b
                val metadata = set.a
                // Each metadata long packs eight one-byte slot states. Because lastIndex is size
                // minus 2, the final long is never scanned, and an array with fewer than two longs
                // skips the loop entirely.
                val lastIndex = metadata.size - 2
                // Walks every metadata group and hands each occupied slot's element on.
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // For each byte, this mask keeps bit 7 only when bit 7 is set and bit 0 is
                        // clear, so a byte of 0x80 keeps it and a byte of 0x05 does not. The group
                        // is skipped when all eight bytes match that pattern.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before lastIndex and 7 for the group at
                            // lastIndex. For example, with lastIndex 2: group 1 yields 8 minus (1
                            // ushr 31), which is 8, while group 2 yields 8 minus (-1 ushr 31),
                            // which is 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte below 128 (high bit clear) marks an occupied slot.
                                // Its element sits at group times 8 plus slot, so group 2, slot 3
                                // reads index 19.
                                if ((0xffL and slots) < 128L) {
                                    val element = elements[(group shl 3) + slot]
                                    (composition as j1.a0_2).C(element)
                                }
                                slots = slots shr 8
                            }
                            // Only the group at lastIndex has a count other than 8. Finishing that
                            // group ends the scan.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // Ends the walk when the last group was skipped by the mask check above.
                        if (group == lastIndex) {
                            return Unit
                        }
                        group++
                    }
                }
                Unit
            }

            27 -> {
                // The duration argument 1 equals Toast.LENGTH_LONG.
                Toast.makeText(first as FragmentActivity, second as String, 1).show()
                Unit
            }

            28 -> {
                val viewModel = first as SearchViewModel
                val card = second as CardItem
                // Opens the search result by the card's content id. Tag 28 is the only tag that
                // routes through the search view model.
                viewModel.onAction(OpenSearchResult(card.content.id))
                Unit
            }

            else -> {
                val viewModel = first as FeedViewModel
                val card = second as CardItem
                // Every tag not matched above reaches this branch, so an unexpected tag is cast as
                // a feed view model and card.
                viewModel.onAction(OpenFeedItem(card.content.id))
                Unit
            }
        }
    }
}
