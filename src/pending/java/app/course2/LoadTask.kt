/*
 * Runs one of six view-model actions chosen by caseIndex: an interstitial-ad check, three
 * repository reads of results, a course completion check, or ad consumption. The three read cases
 * return the repository value, and the others return Unit.
 */
package app.course2

import androidx.lifecycle.viewModelScope
import app.charset.EmitEventTask
import ads2.ShowInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadTask(private val viewModel: CourseTrainingViewModel, private val caseIndex: Int) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> if (viewModel.showInterstitialAdUseCase.shouldShow(viewModel.exercise)) {
                        // The emit task is launched in viewModelScope, not in the passed scope, so
                        // it is not tied to the caller's coroutine.
                        viewModel.viewModelScope.launch(block = EmitEventTask(viewModel, ShowInterstitialAd, null, 4))
                       }
            1 -> return viewModel.getNextEntryUseCase.repository.getResults(viewModel.exercise)
            // configId must be set before case 2 runs, because a null value throws here.
            2 -> return viewModel.resultsByConfigUseCase.repository.getResultsByConfig(viewModel.exercise, viewModel.configId!!)
            3 -> return viewModel.bestResultUseCase.repository.getBestResult(viewModel.exercise, viewModel.configId)
            // A completed course calls onComplete with 0L. Otherwise onFailure needs a non-null
            // courseIdCache.
            4 -> if (viewModel.courseStatusUseCase.repository.isCompleted()) viewModel.onComplete?.invoke(0L) else viewModel.onFailure?.invoke(viewModel.courseIdCache!!)
            else -> viewModel.consumeInterstitialAdUseCase.consume()
        }
        return Unit
    }
}
