/*
 * Handles touches on a grid cell. Modes 0 to 3 pass the cell index and the event to a
 * caller-supplied two-argument function and return its Boolean. Any other mode grades the touched
 * cell as an answer. Grading reads and updates counters on the fragment's view model and posts an
 * Answer event, so the view model carries exercise progress from one touch to the next.
 */
package app.ui4

import android.view.MotionEvent
import android.view.View
import app.prilerix.PrileRixFragment
import app.prilerix.ExerciseViewModel
import app.util.Event

internal class GridTouchListener(
    private val target: Any,
    private val index: Int,
    private val mode: Int
) : View.OnTouchListener {
    /**
     * target must fit mode: a function for modes 0 to 3, a PrileRixFragment otherwise. A mismatch
     * throws ClassCastException at the cast.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val cellIndex = index
        val source = target
        when (mode) {
            0 -> {
                val handler = source as (Any?, Any?) -> Any?

                return handler.invoke(cellIndex, motionEvent) as Boolean
            }

            1 -> {
                val handler = source as (Any?, Any?) -> Any?

                return handler.invoke(cellIndex, motionEvent) as Boolean
            }

            2 -> {
                val handler = source as (Any?, Any?) -> Any?

                return handler.invoke(cellIndex, motionEvent) as Boolean
            }

            3 -> {
                val handler = source as (Any?, Any?) -> Any?

                return handler.invoke(cellIndex, motionEvent) as Boolean
            }
            else -> {
                // Dims the cell while pressed and checks the answer on release or cancel.
                val fragment = source as PrileRixFragment
                var flag: Boolean
                flag = true

                when (motionEvent.actionMasked) {
                    // Action 0 is ACTION_DOWN. Returning true here keeps this view receiving the
                    // later up or cancel events of the same gesture.
                    0 -> {
                        view.alpha = 0.5f

                        return flag
                    }

                    // 1 is ACTION_UP and 3 is ACTION_CANCEL, so a cancelled gesture is graded the
                    // same way as a release.
                    1, 3 -> {
                        view.alpha = 1f
                        val viewModel = fragment.viewModel
                        val finished = viewModel.finishedLive
                        val sessionStart = viewModel.sessionStartLive
                        val isCorrect = viewModel.answerListLive.value!![cellIndex] == viewModel.answerLive.value
                        if (isCorrect) {
                            viewModel.exerciseIndex++
                            viewModel.elapsed++
                            if (viewModel.elapsed % 2 == 0) {
                                sessionStart.value = 1 + (sessionStart.value!!).toInt()
                            }
                            finished.value = Event(ExerciseViewModel.Answer(cellIndex, true))
                            if (viewModel.exerciseIndex == viewModel.trueAnswerCount) {
                                viewModel.generateExercises()
                            }
                        } else {
                            // A wrong answer lowers sessionStart by one but never below 0, so 0
                            // stays 0.
                            if ((sessionStart.value!!).toInt() > 0) {
                                sessionStart.value = (sessionStart.value!!).toInt() - 1
                            }
                            finished.value = Event(ExerciseViewModel.Answer(cellIndex, false))
                        }
                        flag = false
                    }

                    else -> {
                        return false
                    }
                }
                return flag

            }
        }
    }
}
