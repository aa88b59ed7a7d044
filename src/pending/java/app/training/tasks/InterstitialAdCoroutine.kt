/*
 * checkAndShowAd asks shouldShowInterstitialAdUseCase whether the exercise allows an ad. If so, it
 * launches a separate coroutine to send ShowInterstitialAdEvent and returns without waiting for
 * it. grantAccess delegates to consumeInterstitialAdShowingUseCase.
 */
package app.training.tasks

import androidx.lifecycle.viewModelScope
import app.args.ShowInterstitialAdEvent
import kotlinx.coroutines.launch

class InterstitialAdCoroutine(val viewModel: ExerciseViewModel) {
    suspend fun checkAndShowAd() {
        if (viewModel.shouldShowInterstitialAdUseCase.isAccessAllowed(viewModel.exercise)) {
            viewModel.viewModelScope.launch {
                SendEventCoroutine(viewModel, ShowInterstitialAdEvent).run()
            }
        }
    }

    suspend fun grantAccess() {
        viewModel.consumeInterstitialAdShowingUseCase.grantAccess()
    }
}
