/*
 * Applies the first real training state to the course view right before it draws.
 * collectWhenResumed restarts ScreenEffectsLauncher on every resume and cancels it when the
 * lifecycle drops below RESUMED, so awaitTrainingState runs once per resume.
 */
package app.course

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.training.data.TrainingState
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class ViewPreDrawCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: CourseFragment,
    private val view: android.view.View,
    private val preDrawState: Ref.ObjectRef<Any?>,
) {
    suspend fun collectWhenResumed() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ScreenEffectsLauncher(fragment, view, lifecycleOwner, preDrawState).launch(this)
        }
    }

    // Waits for the first training state and applies it once the view is about to draw
    suspend fun awaitTrainingState() {
        val trainingState = fragment.viewModel.state
            .first { it.trainingState !is TrainingState.Idle }
            .trainingState
        OneShotPreDrawListener.add(
            view,
            TrainingStateDrawAction(view, view, lifecycleOwner, preDrawState, fragment, trainingState)
        )
        // Requesting a frame ensures a pre-draw pass happens, so the one-shot listener fires even
        // if nothing else invalidates the view.
        view.postInvalidateOnAnimation()
    }
}
