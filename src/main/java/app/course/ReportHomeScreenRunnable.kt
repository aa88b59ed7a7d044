/*
 * Sends the home screen analytics event for a training state. It then notifies the activity if it
 * is a DebugRecommendationsHost, on every run that passes the resumed check.
 */
package app.course

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.training.data.Idle
import app.training.data.TrainingState
import kotlin.jvm.internal.Ref

class ReportHomeScreenRunnable(
    private val lifecycleOwner: LifecycleOwner,
    private val reportedFlag: Ref.BooleanRef,
    private val fragment: HomeFragment,
    private val action: TrainingState,
) : Runnable {
    override fun run() {
        // Below RESUMED neither the event nor the host callback runs, and the flag stays unset.
        if (lifecycleOwner.lifecycle.currentState < Lifecycle.State.RESUMED) {
            return
        }
        // The home screen event is reported only once per view
        if (!reportedFlag.element) {
            reportedFlag.element = true
            val params: Map<String, Any> = when (action) {
                Idle -> emptyMap()
                is TrainingState.InProgress -> {
                    // The repeat and exercise values are shifted to be 1-based. For example,
                    // nextExerciseIndex 0 with no premium requirement gives next_exercise_index 1
                    // and primary_action start.
                    mapOf(
                        // The stage is the training's number in the course.
                        "stage_number" to action.trainingNumber,
                        "repeat_number" to action.currentRepeatCount + 1,
                        "next_exercise_index" to action.nextExerciseIndex + 1,
                        "primary_action" to when {
                            // Premium takes priority, so a training that requires premium reports
                            // get_premium even when it is partly done.
                            action.isPremiumRequired -> "get_premium"
                            action.nextExerciseIndex > 0 -> "resume"
                            else -> "start"
                        },
                    )
                }

                is TrainingState.Completed -> {
                    mapOf("primary_action" to "view_result")
                }
            }
            fragment.analytics.trackScreen("home", params)
        }
        (fragment.activity as? DebugRecommendationsHost)?.onHomeScreenResumed(fragment)
    }
}
