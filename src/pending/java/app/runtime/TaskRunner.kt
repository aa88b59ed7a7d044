/*
 * Runs one of twenty-one actions chosen by an integer kind fixed at construction, applying it to
 * the single data value supplied with it. Each branch casts data to the type it needs, so pairing
 * a kind with the wrong data fails with a ClassCastException only when invoke runs, not at
 * construction. Branches return either the result of the call they make or Unit, and kinds outside
 * 0 to 19, negatives included, all fall to the last branch.
 */
package app.runtime

import android.app.RemoteAction
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.codes.NumberGenerator
import app.counter.CounterViewModel
import app.prilerix.ExerciseViewModel
import vm.ConcentrationFragment
import app.ui.ContextAwareFragment
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.debugpanel.TestAdActivity
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is kept between calls, so each invoke repeats the chosen action on the same data.
 */
class TaskRunner(private val data: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // closes the scope and drops the instances held for its id
                var index = 0
                val scope = data as u50.b_2
                val host = scope.d
                val logger = host.c
                val scopeId = scope.b
                logger.a("|- (-) Scope - id:'$scopeId'")
                val callbacks = scope.g
                for (callback in callbacks) {
                    (callback as i50.d_2).javaClass
                }
                callbacks.clear()
                scope.f = null
                scope.i = true
                val registry = host.a
                val instances = registry.a.b
                // Matching values are copied into a separate list first, so the removal loop walks
                // a fixed list rather than the registry's live map.
                val bindings = ArrayList<Any?>()
                for (value in instances.b.values as Iterable<*>) {
                    if (value is o50.e_2) {
                        bindings.add(value)
                    }
                }
                val size = bindings.size
                while (index < size) {
                    val binding = bindings[index] as o50.e_2
                    index++
                    val values = binding.b
                    val onRemove = binding.a.g.a
                    // The callback receives this scope id's current value, which is null when the
                    // binding holds none, and it runs before the entry is removed.
                    if (onRemove != null) {
                        onRemove.invoke(values[scopeId])
                    }
                    values.remove(scopeId)
                }
                // The scope's own entry in registry.c is dropped last, after every binding has
                // released its value for this id.
                registry.c.remove(scopeId)
                Unit
            }
            1 -> {
                (data as BooleanRef).element = true
                Unit
            }
            2 -> (data as x0.e_2).C()
            3 -> {
                (data as t0.h_2).close()
                Unit
            }
            4 -> {
                v0.o_2.b(data as RemoteAction)
                Unit
            }
            5 -> m_2.n(data as Array<Any?>)
            6 -> (data as Iterable<*>).iterator()
            7 -> {
                val queue = data as v1.b0_2
                do {
                    // The monitor is reentrant, so the c flag, not the lock, stops a nested call
                    // on the same thread from walking the slots again; a call that finds it
                    // already set does nothing.
                    synchronized(queue.g) {
                        if (!queue.c) {
                            queue.c = true
                            try {
                                val slots = queue.f
                                val content = slots.c
                                val count = slots.e
                                for (i in 0 until count) {
                                    val slot = content[i] as v1.b0_2.a_2
                                    val snapshot = slot.g
                                    val action = slot.a
                                    val elements = snapshot.b
                                    val metadata = snapshot.a
                                    // With three metadata words, lastGroup is 1 and groups 0 and 1
                                    // are scanned; with fewer than two words no group is scanned.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // A group whose mask test yields the constant is
                                            // skipped without reading any of its bytes.
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // For group 0 with lastGroup 1 the difference is -1,
                                                // its inverse 0 and the shift 0, so all 8 bytes are
                                                // read; at group equal to lastGroup the difference
                                                // is 0, the shift gives 1 and only 7 bytes are read.
                                                val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (position in 0 until groupSize) {
                                                    // a control byte below 0x80 marks an occupied entry
                                                    if ((word and 255L) < 128L) {
                                                        // The element index is group times 8 plus position,
                                                        // so position 2 of group 1 reads element 10.
                                                        action.invoke(elements[(group shl 3) + position])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Only the last group is short, so reading one ends
                                                // the scan.
                                                if (groupSize != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Runs once per slot, after every entry of that slot has been
                                    // passed to its action.
                                    snapshot.e()
                                }
                            } finally {
                                // Reset in finally so an exception thrown by an action cannot
                                // leave the flag set and turn every later call into a no-op.
                                queue.c = false
                            }
                        }
                    }
                } while (queue.c())
                Unit
            }
            8 -> {
                val fragment = data as ConcentrationFragment
                ma.a_2.G(fragment.setId)
            }
            9 -> TestAdActivity.d(data as BannerAdView)
            10 -> {
                // p chooses between calling w0.i_2.b with the node and returning t0.d_2.c.
                val node: x1.s_2 = data as w0.l_2
                if (node.p) {
                    w0.i_2.b(node)
                } else {
                    t0.d_2.c
                }
            }
            11 -> ma.a_2.G((data as ContextAwareFragment).requireContext())
            12 -> {
                val viewModel = data as CounterViewModel
                // The pending count is cleared and new codes are published to summaryState before
                // prepare runs.
                viewModel.pendingCount = 0
                viewModel.summaryState.value = NumberGenerator.generateCodes()
                viewModel.prepare()
                Unit
            }
            13 -> com.monetization.ads.mediation.base.initialize.a_2.a(
                data as com.monetization.ads.mediation.base.initialize.a_2
            )
            14 -> {
                (data as e.l_2).a("*/*", null)
                Unit
            }
            15 -> {
                val provider = data as y6.a_2
                val connection = provider.c.a(provider.d) as j7.a_2
                y6.b_2(connection)
            }
            16 -> z.u_2.l((data as CoroutineScope).coroutineContext)
            17 -> {
                val state = data as z.x0_2
                val ticker = state.e
                // The ticker's value is read as any Number and widened to Long, and with no ticker
                // the stored value is 0.
                state.f = if (ticker != null) (ticker.l.value as Number).toLong() else 0L
                Unit
            }
            // The string is the standard service name for the input method service, which is why
            // the result is cast to InputMethodManager.
            18 -> (data as z0.m_2).a.context.getSystemService("input_method") as InputMethodManager
            19 -> {
                val view = (data as z0.u_2).a
                // Passing false creates a connection that does not treat the view as a full
                // editor.
                BaseInputConnection(view, false)
            }
            else -> {
                val viewModel = data as ExerciseViewModel
                // Answers are generated before prepare runs.
                viewModel.generateAnswers()
                viewModel.prepare()
                Unit
            }
        }
    }
}
