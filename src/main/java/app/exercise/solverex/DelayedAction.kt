/*
 * Runs one step of the round cycle each time the view model's handler fires it, with the mode
 * picking the step. A round goes like this: the row is hidden, then blinking placeholders appear,
 * then 200 ms later fresh random digits show, and after the configured time blank placeholders
 * return while the user answers. Some steps post the next one. Every display step first checks
 * paused, so a pause ends the chain until onResume or hideItems posts again.
 */
package app.exercise.solverex

import android.util.Log
import app.solverex.NumberItem
import app.solverex.NumberState
import kotlin.random.Random

class DelayedAction(
    private val viewModel: SolveRexViewModel,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            HIDE_ITEMS -> viewModel.hideItems()
            // This mode behaves exactly like HIDE_ITEMS, and so does any unknown mode.
            HIDE_THEN_SHOW_ITEMS -> viewModel.hideItems()
            SHOW_ITEMS_DELAYED -> {
                // A step skipped while paused posts nothing further, so only a later onResume
                // restarts the cycle.
                if (viewModel.paused.not()) {
                    val items = viewModel.sequenceLength
                        .let { length ->
                            List(length) {
                                NumberItem("_", NumberState.BLINK)
                            }
                        }
                    viewModel.valueUpdates.value = items

                    viewModel.handler.postDelayed(DelayedAction(viewModel, SHOW_ITEMS), 200)
                }
            }
            SHOW_ITEMS -> {
                Log.d("RememberNumViewModel", "showItems")
                if (viewModel.paused.not()) {
                    // Both arrays are rebuilt from the current sequenceLength, so a length changed
                    // in onAnswer takes effect here. nextInt(10) gives digits 0 to 9, so length 5
                    // gives five such digits.
                    viewModel.userAnswer = Array(viewModel.sequenceLength) { 0 }

                    val seq = viewModel.sequenceLength.let { length ->
                        Array(length) { Random.nextInt(10) }
                    }
                    viewModel.trueAnswer = seq

                    val items = seq.map { number ->
                        NumberItem(number.toString())
                    }
                    viewModel.valueUpdates.value = items
                    viewModel.startAnswering()

                    viewModel.handler.postDelayed(
                        DelayedAction(viewModel, HIDE_ITEMS_DELAYED),
                        viewModel.config.timeLimitMillis
                    )
                }
            }
            HIDE_ITEMS_DELAYED -> {
                if (viewModel.paused.not()) {
                    val items = viewModel.sequenceLength
                        .let { length ->
                            List(length) {
                                NumberItem("_", NumberState.DEFAULT)
                            }
                        }
                    viewModel.valueUpdates.value = items
                    // This marks the round as in progress, so an onResume during answering posts
                    // no new cycle and the user can finish the row.
                    viewModel.inputLocked = true
                    viewModel.busyLive.value = true
                }
            }
            else -> viewModel.hideItems()
        }
    }

    companion object {
        const val HIDE_ITEMS = 0
        const val SHOW_ITEMS_DELAYED = 2
        const val SHOW_ITEMS = 3
        const val HIDE_THEN_SHOW_ITEMS = 1
        const val HIDE_ITEMS_DELAYED = 4
    }
}
