/*
 * Supplies the body of a coroutine that collects one of the home view model's flows into a
 * StateCollector of the same kind: level-up events, the premium status, or that status without
 * repeats. collect suspends until the flow ends, so the coroutine lasts until the flow completes
 * or its scope is cancelled.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FlowLauncher(private val viewModel: HomeViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = viewModel
                // Reads the repository's flow directly rather than going through the use case.
                val stateFlow = vm.getLevelUpEventFlowUseCase.repository.levelUpEvents()
                val collector = StateCollector(vm, 0)
                stateFlow.collect(collector)
            }
            1 -> {
                val vm = viewModel
                val flow = vm.getPremiumStatusFlowUseCase.invoke()
                val collector = StateCollector(vm, 1)
                flow.collect(collector)
            }
            else -> {
                val vm = viewModel
                // distinctUntilChanged stops a repeated status from setting the offer again or
                // calling recordPremiumAnswer again.
                val stateFlow = vm.getPremiumStatusFlowUseCase.invoke().distinctUntilChanged()
                val collector = StateCollector(vm, 2)
                stateFlow.collect(collector)
            }
        }
    }
}
