package com.unity3d.ads.adplayer

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.google.android.material.search.SearchView
import com.vungle.ads.internal.o1_2
import vm.ConcentrationFragment
import vm.ViewModelRunnable
import item.ItemBinding
import state.CircleState
import yads.fp1
import yads.zy0

/** Touch listener shared by several call sites; c selects the handler and d is the receiver it captured. */
class a_2(@JvmField val d: Any, @JvmField val c: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Each case casts d to the receiver it expects, so a d of the wrong type for c throws
        // ClassCastException; cases 0 to 3 and 6 just forward view and event and return whatever
        // the target returns.
        return when (c) {
            0 -> AndroidWebViewContainer.a(
                d as AndroidWebViewContainer,
                view,
                event
            )
            1 -> fp1.a(
                d as i10.e_2,
                view,
                event
            )
            2 -> zy0.a(
                d as ArrayList<*>,
                view,
                event
            )
            3 -> o1_2.a(
                d as o1_2,
                view,
                event
            )
            4 -> {
                val searchView = d as SearchView
                // f runs only when g returns true; either way this case returns false, which
                // leaves the event to the view's own handling.
                if (searchView.g()) {
                    searchView.f()
                }
                false
            }
            5 -> { val h = d as ItemBinding
                  // Only releases are timed: onTap sees armed still true when this release comes 0
                  // to 300 ms after the previous one, e.g. releases at 1000 and 1200 ms; it sees
                  // false for releases at 1000 and 1500 ms, or if the clock went backwards.
                  if (event.action == MotionEvent.ACTION_UP) {
                      val delta = System.currentTimeMillis() - h.lastTapMillis
                      if (delta < 0 || delta > 300) h.armed = false
                      h.onTap()
                      // The flag is re-armed and the time stamped after onTap, so the next release
                      // measures its gap from this one.
                      h.armed = true
                      h.lastTapMillis = System.currentTimeMillis()
                  }
                  false }
            6 -> com.vungle.ads.internal.ui.view.j_2.a(
                d as com.vungle.ads.internal.ui.view.j_2,
                view,
                event
            )
            else -> with(d as ConcentrationFragment) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val vm = viewModel
                        val x = event.x
                        val y = event.y
                        with(vm.handler) {
                            val off = vm.mutableSetup
                            val res = vm.mutableCircles
                            val touch = PointF(x, y)
                            val manager = vm.manager
                            // The loop runs only for its side effects; hypot is truncated to an
                            // int, so with radius 40 a touch 50.7 away counts as 50 and is a hit.
                            manager.circles.mapIndexed { index, circle ->
                                val distance = Math.hypot(
                                    (circle.center.x - touch.x).toDouble(),
                                    (circle.center.y - touch.y).toDouble(),
                                ).toInt().toFloat()
                                // A touch counts when it lands within the circle plus a small margin
                                if (distance <= circle.radius + 10) {
                                    val state = circle.state
                                    // Resolved circles are skipped, so a press that overlaps one
                                    // moves on to the next circle in the list.
                                    if (state != CircleState.RIGHT && state != CircleState.WRONG) {
                                        // The touched circle turns RIGHT when the solution marks
                                        // it SELECTED and WRONG when the solution marks it
                                        // DESELECTED.
                                        if (manager.solution[index].state == CircleState.SELECTED) {
                                            circle.state = CircleState.RIGHT
                                        } else if (manager.solution[index].state == CircleState.DESELECTED) {
                                            circle.state = CircleState.WRONG
                                        }
                                        res.value = vm.manager.circles
                                        // Every fresh hit counts toward the round; once the count
                                        // reaches config.total, input is disabled and the round is
                                        // scored.
                                        if (++vm.pendingCount >= vm.manager.config.total) {
                                            vm.mutableEnabled.value = false
                                            with(vm.manager) {
                                                // Untouched circles that are still DESELECTED take
                                                // their solution state, e.g. a missed circle that
                                                // the solution selects now shows as SELECTED.
                                                circles.mapIndexed { i, other ->
                                                    if (other.state == CircleState.DESELECTED) other.state = solution[i].state
                                                }
                                            }
                                            res.value = vm.manager.circles
                                            // A single wrong pick in the round costs a tick, and a
                                            // clean round gains one.
                                            vm.tickCounter += with(vm.manager) {
                                                if (circles.any { it.state == CircleState.WRONG }) -1
                                                else                   1
                                            }

                                            // Level changes by hits minus misses, e.g. total 5
                                            // with 5 hits adds 5, 3 hits and 2 misses adds 1.
                                            vm.level += vm.manager.circles.count { it.state == CircleState.RIGHT } -
                                                    vm.manager.circles.count { it.state == CircleState.WRONG }
                                            vm.mutableTimer.value = vm.level
                                            vm.pendingCount = 0
                                            // If mutableSetup holds null, it stays null and
                                            // nothing is scheduled; otherwise postDelayed resolves
                                            // to vm.handler from the outer with, and after 1.5 s
                                            // it runs ViewModelRunnable with 0 once the count
                                            // reaches 20, else with 1.
                                            with(off) {
                                                value = value?.plus(1)
                                                value?.let { v ->
                                                    when {
                                                        v >= 20 -> {
                                                            postDelayed(
                                                                ViewModelRunnable(vm, 0),
                                                                1500L,
                                                            )
                                                        }
                                                        else -> {
                                                            postDelayed(
                                                                ViewModelRunnable(vm, 1),
                                                                1500L,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // This is a non-local return from onTouch out of the
                                        // inline mapIndexed, so a press resolves at most one
                                        // circle.
                                        return true
                                    }
                                }
                            }
                        }
                        // A press that hits no unresolved circle is still consumed.
                        true
                    }
                    // performClick keeps click listeners and accessibility services informed of
                    // the release.
                    MotionEvent.ACTION_UP -> { view.performClick(); true }
                    else -> true
                }
            }
        }
    }
}
