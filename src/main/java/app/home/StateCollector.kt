/*
 * Applies each value of a collected flow by kind: 0 forwards a level to the view model's event
 * flow, 1 updates whether the app may be rated, 2 stores the offer status and settles the
 * rate-dialog check, and any other kind writes into a Compose state.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

internal class StateCollector(private val target: Any, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val level = (value as Int).toInt()
                val vm = target as HomeViewModel
                vm.eventFlow.emit(level)
            }
            1 -> {
                val premium = value as Boolean?
                val vm = target as HomeViewModel
                val canRate = vm._canRateApp
                when {
                    // A null status leaves canRateApp as it is; true posts false, and false posts
                    // premiumOffered, so with premiumOffered true the result is true.
                    premium == null -> {}
                    premium -> canRate.postValue(false)
                    else -> canRate.postValue(vm.premiumOffered)
                }
            }
            2 -> {
                val canShowReview = value as Boolean?
                val vm = target as HomeViewModel
                val offer = vm.mutableOffer
                val manager = vm.rateDialogManager
                offer.value = canShowReview
                vm.recommendationQueue.recordPremiumAnswer(canShowReview)
                // reviewChecked keeps the rate-dialog decision and the launch-count increment to
                // at most one per view model, on the first non-null status.
                if (!vm.reviewChecked) {
                    if (canShowReview != null) {
                        vm.rateDialogAllowed = manager.shouldShowRateDialog(0L, TimeUnit.DAYS, 3)
                        if (!vm.rateDialogAllowed) {
                            manager.incrementLaunchCount()
                        }
                        vm.reviewChecked = true
                    }
                }
            }
            else -> {
                (target as MutableState<Any?>).value = value
            }
        }
    }
}
