/*
 * Lets background code drive an AssessmentViewModel, by collecting its repository's results into
 * an EventCollector or resetting it.
 */
package app.assessment3

import app.background.EventCollector

class ViewModelCollector(private val viewModel: AssessmentViewModel) {
    suspend fun collectEvents() = y10.m_2.n(viewModel.repository.observeResults())
        .collect(EventCollector(viewModel))
    suspend fun reset() = viewModel.reset()
}
