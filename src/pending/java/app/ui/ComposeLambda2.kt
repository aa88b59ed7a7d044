/*
 * Implements one function object that stores three captured values and an integer kind; each call
 * casts those values and the argument to the types its kind expects and runs that kind's body. The
 * kinds cover pointer-change handling, building a text context menu, scroll and animation steps,
 * list and grid content, layout placement, lifecycle observer registration, a document picker
 * result, reader view model creation and constraint setup. Kinds 2 and 5 through 17 only forward
 * to a static function elsewhere. The only state carried between calls is what the captured
 * objects hold, such as the Ref holders that kinds 0 and 4 write.
 */
package app.ui

import dramerex.wa_2
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.chart3.ChartAnimation
import app.chart3.GridItemContent
import app.chart3.ListItemAccessor
import app.chart3.ReorderState2
import app.dispatch.LifecycleCallbackObserver
import app.dispatch.TaggedInvoker
import app.dispatch4.ActionSource
import app.dispatch4.EntryPhase
import app.dispatch4.ResultHolder
import app.dispatch4.StateUpdateLambda
import app.lifecycle.ObserverLambda
import app.picker.PickerAction
import app.picker.PickerLauncher
import app.reader.DocumentPicked
import app.reader.IndexedItemMapper
import app.reader.ItemIndexInvoker
import app.reader.LifecycleObserverDisposable
import app.reader.NullMapper
import app.reader.ReaderEventMarker
import app.reader.ReaderLambda2
import app.reader.ReaderLibraryUiState
import app.reader.ReaderPagerContent
import app.reader.ReaderViewModel
import app.reader.ReaderViewModel2
import app.reader.chapters.ChapterLayout
import app.reader.chapters.PageLayout
import app.reader.chapters.ReadingDocumentUiModel
import com.yandex.mobile.ads.mediation.vungle.vuj
import com.yandex.mobile.ads.mediation.vungle.vul
import app.coroutines2.a3_2
import app.coroutines2.c3_2
import app.coroutines2.u3_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import reader.domain.model.Publication
import reader.domain.model.TocItem
import androidx.compose.ui.layout.Placeable as e2_2
import yads.b51
import yads.ct1
import yads.d82
import yads.fy0
import yads.fz2
import yads.gl1
import yads.go3
import yads.gt1
import yads.j75
import yads.kz3
import yads.lj1
import yads.mt1
import yads.n75
import yads.nf2
import yads.nt3
import yads.nw_2
import yads.nx5
import yads.o51
import yads.pe0
import yads.px0
import yads.s8_2
import yads.so1
import yads.tb4
import yads.u51
import yads.ue0
import yads.uh5
import yads.ur2
import yads.uu5
import yads.x72
import yads.xc1
import yads.y61
import yads.z11
import yads.zl1

// One function object for many call sites; [kind] selects the body that runs.
class ComposeLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind 3 instance that captures node, job and scrollScope, in that order, as first,
     * second and third.
     */
    constructor(node: d0.h_2, requestScope: u3_2, job: v10.i1_2, scrollScope: c3_2) :
            this(node, job, scrollScope, 3)

    /**
     * Builds a kind 4 instance that keeps previous and velocity as mutable holders, so each
     * animation frame can read and update the values left by the frame before.
     */
    constructor(previous: Ref.FloatRef, scrollScope: a3_2, velocity: Ref.FloatRef, spec: d0.l_2) :
            this(previous, scrollScope, velocity, 4)

    /**
     * Every cast is unchecked against the kind, so a value of the wrong type fails with
     * ClassCastException when the function is called. Any kind outside 0 to 28, including a
     * negative one, runs the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val selectionHandler = first as b1.q_2
            val adjustment = second as wa_2
            val consumed = third as Ref.BooleanRef
            val change = p1 as r2.z_2
            // Only when j accepts the change is it marked through change.a() and the shared flag
            // set. The flag is never reset here, so after several calls it records whether any one
            // of them was handled.
            if (selectionHandler.j(change.c, adjustment)) {
                change.a()
                consumed.element = true
            }

            Unit
        }
        1 -> {
            val manager = first as b1.v1_2
            val scope = second as v10.c0_2
            val context = third as Context
            val menuScope = p1 as s0.a_2
            // The menu begins and ends with the same separator, and each item is added only when
            // its own condition holds, so the menu can end up with no items between the two
            // separators.
            val items = menuScope.a
            val separator = t0.g_2.b
            items.g(separator)

            val cut = q0.g1_2.Cut
            // Cut requires the i3.e1_2.c test on the selection to be false, manager.j() to be
            // true, f not to be an n3.e0_2 and h to be set; Copy below drops only the manager.j()
            // requirement.
            val canCut = !i3.e1_2.c(manager.n().b) && manager.j() &&
                    manager.f !is n3.e0_2 && manager.h != null
            val cutHandler = b0.q_2(scope, b1.o1_2(manager, null, 1))
            val cutResources = context.resources
            val cutClick = ao.k(5, cutHandler, null)
            if (canCut) {
                items.g(t0.e_2(cut.c, cutResources.getString(cut.d), cut.e, cutClick))
            }

            val copy = q0.g1_2.Copy
            val canCopy = !i3.e1_2.c(manager.n().b) && manager.f !is n3.e0_2 && manager.h != null
            val copyHandler = b0.q_2(scope, b1.o1_2(manager, null, 2))
            val copyResources = context.resources
            val copyClick = ao.k(5, copyHandler, null)
            if (canCopy) {
                items.g(t0.e_2(copy.c, copyResources.getString(copy.d), copy.e, copyClick))
            }

            val paste = q0.g1_2.Paste
            // Paste reads manager.x as a Boolean, so that state must hold a non-null Boolean or
            // the cast fails.
            val canPaste = manager.j() && (manager.x.value as Boolean) && manager.h != null
            val pasteHandler = b0.q_2(scope, b1.o1_2(manager, null, 3))
            val pasteResources = context.resources
            val pasteClick = ao.k(5, pasteHandler, null)
            if (canPaste) {
                items.g(t0.e_2(paste.c, pasteResources.getString(paste.d), paste.e, pasteClick))
            }

            val selectAll = q0.g1_2.SelectAll
            // Select all is offered only while the value i3.e1_2.d gives for the selection differs
            // from the length of the text in manager.n().a.d.
            val canSelectAll = i3.e1_2.d(manager.n().b) != manager.n().a.d.length
            val selectAllDone = b1.z1_2(manager, 0)
            val selectAllAction = b1.z1_2(manager, 1)
            val selectAllResources = context.resources
            // Unlike the other items, select all passes a second z1_2 handler as the third
            // argument to ao.k, where the others pass null.
            val selectAllClick = ao.k(5, selectAllAction, selectAllDone)
            if (canSelectAll) {
                items.g(
                    t0.e_2(selectAll.c, selectAllResources.getString(selectAll.d), selectAll.e, selectAllClick)
                )
            }

            // The autofill item is considered only on API level 26 or higher and needs the
            // opposite i3.e1_2.c result from cut and copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val autofill = q0.g1_2.Autofill
                val canAutofill = manager.j() && i3.e1_2.c(manager.n().b)
                val autofillAction = b1.z1_2(manager, 2)
                val autofillResources = context.resources
                val autofillClick = ao.k(5, autofillAction, null)
                if (canAutofill) {
                    items.g(
                        t0.e_2(autofill.c, autofillResources.getString(autofill.d), autofill.e, autofillClick)
                    )
                }
            }

            items.g(separator)

            Unit
        }
        2 -> {
            // Returns whatever vuj.a returns, so this kind does not always yield Unit.
            vuj.a(first as vul, second as Context, third as String, p1 as (Any?) -> Any?)
        }
        3 -> {
            val node = first as d0.h_2
            val job = second as v10.i1_2
            val scrollScope = third as c3_2
            val value = p1 as Float

            // node.s decides the sign, for example value 10 with node.s false gives delta -10. The
            // result of scope.c goes back through logic.e and logic.g and is multiplied by the
            // same sign, so consumed is compared in the caller's direction.
            val direction = if (node.s) 1.0f else -1.0f
            val delta = direction * value
            val logic = node.r
            val scrollDelta = logic.e(logic.h(delta))
            val source = q2.l_2.b
            val scope = scrollScope.a
            val consumed = logic.g(logic.e(scope.c(scope.k, scrollDelta, source))) * direction

            // Cancels the job as soon as less than the full requested amount was taken; with value
            // 10, a consumed amount of 4 gives 4 < 10, so the job is cancelled.
            if (abs(consumed) < abs(value)) {
                val exception =
                    CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $value)")
                exception.initCause(null)
                job.b(exception)
            }

            Unit
        }
        4 -> {
            val previous = first as Ref.FloatRef
            val scrollScope = second as a3_2
            val velocity = third as Ref.FloatRef
            val animation = p1 as z.h_2

            // delta is the change since the last frame; for example previous 100 and a new value
            // of 130 give 30.
            val delta = (animation.e.value as Number).toFloat() - previous.element
            val consumed = scrollScope.a(delta)
            // previous must be updated after delta is computed, otherwise the next frame would
            // measure from a stale value and scroll the same distance twice.
            previous.element = (animation.e.value as Number).toFloat()
            velocity.element = ((animation.a as z.y1_2).b.invoke(animation.f) as Number).toFloat()

            // A gap over 0.5 between requested and consumed calls animation.a(); with delta 30,
            // consuming 29.8 continues while consuming 20 does not.
            if (abs(delta - consumed) > 0.5f) {
                animation.a()
            }

            Unit
        }
        // Kinds 5 through 17 pass their three captured values and the argument, after casts,
        // straight to a static a function and return its result; kind 12 passes second without a
        // cast.
        5 -> {
            fy0.a(first as fy0, second as View, third as b51, p1 as Boolean)
        }
        6 -> {
            fz2.a(first as nf2, second as s8_2, third as go3, p1 as nt3)
        }
        7 -> {
            gl1.a(first as zl1, second as y61, third as nw_2, p1)
        }
        8 -> {
            gt1.a(first as mt1, second as gt1, third as ct1, p1 as Boolean)
        }
        9 -> {
            gt1.a(first as ct1, second as d82, third as uh5, p1)
        }
        10 -> {
            kz3.a(first as (Any?) -> Any?, second as kz3, third as d82, p1)
        }
        11 -> {
            lj1.a(first as lj1, second as x72, third as d82, p1 as Long)
        }
        12 -> {
            n75.a(first as n75, second, third as j75, p1 as Throwable)
        }
        13 -> {
            tb4.a(first as nx5, second as tb4, third as String, p1 as ur2)
        }
        14 -> {
            u51.a(first as u51, second as o51, third as d82, p1)
        }
        15 -> {
            ue0.a(first as v10.j0_2, second as ue0, third as pe0, p1 as Throwable)
        }
        16 -> {
            xc1.a(first as so1, second as y61, third as nw_2, p1)
        }
        17 -> {
            z11.a(first as px0, second, third as String, p1 as uu5)
        }
        18 -> {
            val items = first as List<*>
            val reorderState = second as ReorderState2
            val itemContent = third as r1.f_2
            val rowScope = p1 as j0.i_2

            // One entry per list element, with a null second argument and the composable built
            // from the items, the reorder state and the item content.
            rowScope.f(
                items.size,
                null,
                ListItemAccessor(items),
                r1.f_2(-1091073711, true, GridItemContent(items, reorderState, itemContent))
            )

            Unit
        }
        19 -> {
            val scope = first as v10.c0_2
            val phase = second as EntryPhase
            val onDone = third as i10.a_2
            val target = p1 as Float

            // Hands a ChartAnimation built from phase and target to m20.s0_2.H within scope, then
            // registers on its result, through o, an ActionSource that ties phase to onDone.
            m20.s0_2.H(scope, null, null, ChartAnimation(phase, target, null, 2), 3)
                .o(ActionSource(phase, onDone, 1))

            Unit
        }
        20 -> {
            val sizeState = first as j1.q1_2
            val boundsState = second as j1.q1_2
            val centerState = third as j1.q1_2
            val coordinates = p1 as v2.j0_2

            val parent = coordinates.f()
            // A missing parent gives a size of 0L instead of failing.
            val size = if (parent != null) m20.b1_2.r(parent.i()) else 0L
            sizeState.value = v3.o_2(size)
            boundsState.value = v2.k0_2.a(coordinates)
            // The center is read from boundsState after it has been written, so these three writes
            // must stay in this order.
            val center = (boundsState.value as d2.f_2).c()
            centerState.value = d2.e_2(center)

            Unit
        }
        21 -> {
            // The same observer instance is added here and then passed to h1.a_2, whose result is
            // returned.
            val owner = first as LifecycleOwner
            val callback = second as (Any?) -> Any?
            val onDispose = third as i10.a_2

            val observer = LifecycleCallbackObserver(callback, 2)
            owner.lifecycle.addObserver(observer)

            h1.a_2(onDispose, owner, observer)
        }
        22 -> {
            val label = first as String
            val scope = second as v10.c0_2
            val holder = third as ResultHolder
            val semantics = p1 as f3.i0_2

            // The semantics entry keyed by f3.r_2.c pairs the label with a TaggedInvoker of kind
            // 22 that holds scope and holder.
            val onClick = TaggedInvoker(22, scope, holder)
            semantics.a(f3.r_2.c, f3.a_2(label, onClick))

            Unit
        }
        23 -> {
            val measureScope = first as v2.k1_2
            val draggable = second as h1.e0_2
            val placeable = third as e2_2
            val placementScope = p1 as e2_2.a_2

            // When measureScope.I() is true the offset is looked up from the anchors for the
            // current value; otherwise it comes from draggable.q.f().
            val offset = if (measureScope.I()) {
                val anchors = draggable.q.d()
                val current = draggable.q.h.value
                (anchors as h1.p0_2).d(current)
            } else {
                draggable.q.f()
            }
            val orientation = draggable.s
            // The offset moves only one axis: Horizontal uses x, Vertical uses y, and any other
            // orientation leaves both at zero; for example Horizontal with offset 42 gives x 42
            // and y 0.
            val x = if (orientation == d0.u1_2.Horizontal) offset else 0f
            val y = if (orientation != d0.u1_2.Vertical) 0f else offset

            // c is set to true only for the placement call and reset to false right after, so
            // later placements in the same scope see it as false again.
            placementScope.c = true
            placementScope.f(placeable, l10.d_2.b(x), l10.d_2.b(y), 0f)
            placementScope.c = false

            Unit
        }
        24 -> {
            val isOpen = first as j1.q1_2
            val pickerLauncher = second as PickerLauncher
            val viewModel = third as ReaderViewModel2
            val selectedDoc = p1 as Uri?

            isOpen.value = false

            // Only a real document triggers the picker action and the DocumentPicked event, in
            // that order.
            if (selectedDoc != null) {
                pickerLauncher.dispatch(PickerAction)
                viewModel.onEvent(DocumentPicked(selectedDoc))
            }

            Unit
        }
        25 -> {
            val uiState = first as ReaderLibraryUiState
            val itemContent = second as i10.f_2
            val onItem = third as (Any?) -> Any?
            val gridScope = p1 as k0.e0_2

            val items = uiState.items
            // Keys come from IndexedItemMapper with ReaderLambda2, content types from
            // ItemIndexInvoker with NullMapper, both over the same items list as the content, so
            // each index maps to the same element in all three.
            val keySource = ReaderLambda2(1)
            val contentTypeSource = NullMapper
            val size = items.size
            val keys = IndexedItemMapper(keySource, items)
            val contentTypes = ItemIndexInvoker(contentTypeSource, items)
            val content = ReaderPagerContent(items, itemContent, onItem)
            val composable = r1.f_2(-1117249557, true, content)
            (gridScope as k0.l_2).e(size, keys, null, contentTypes, composable)

            Unit
        }
        26 -> {
            val document = first as ReadingDocumentUiModel
            val displayText = second as CharSequence
            val pageLayout = third as PageLayout
            val item = p1 as TocItem

            // Clamp the item's offset to the text before looking up its 1-based number.
            pageLayout.indexAt(
                p10.n_2.e(ChapterLayout.offsetOf(document, item.location), 0, displayText.length)
            ) + 1
        }
        27 -> {
            val publication = first as Publication
            val marker = second as ReaderEventMarker
            val restoreState = third as j1.q1_2
            val bundle = p1 as Bundle

            // A null bundle fails the non-null cast. The restore state is wrapped in a
            // StateUpdateLambda and handed to the new ReaderViewModel.
            ReaderViewModel(publication, marker, StateUpdateLambda(restoreState, 2), bundle)
        }
        28 -> {
            val owner = first as LifecycleOwner
            val viewModel = second as ReaderViewModel
            val state = third as j1.q1_2

            // The argument is not used; the view model and state are tied to the owner's lifecycle
            // and the returned disposable holds both owner and observer.
            val observer = ObserverLambda(2, viewModel, state)
            owner.lifecycle.addObserver(observer)
            LifecycleObserverDisposable(owner, observer)
        }
        else -> {
            val topRef = first as b4.e_2
            val startRef = second as b4.e_2
            val endRef = third as b4.e_2
            val scope = p1 as b4.c_2

            // The same wrap value goes to both b and a before any links are made.
            scope.b(b4.p_2("wrap"))
            scope.a(b4.p_2("wrap"))

            // scope.e links to topRef.f and scope.g to scope.c.f with 0f, while scope.d links to
            // startRef.e and scope.f to endRef.c with 8f.
            b4.t_2.a(scope.e, topRef.f, 0f)
            b4.t_2.a(scope.g, scope.c.f, 0f)
            b4.z_2.a(scope.d, startRef.e, 8f)
            b4.z_2.a(scope.f, endRef.c, 8f)

            Unit
        }
    }
}
