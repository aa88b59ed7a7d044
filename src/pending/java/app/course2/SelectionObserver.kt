package app.course2

import time.TimeRange

class SelectionObserver(private val viewModel: CourseTrainingViewModel, private val kind: Int) : Function1<TimeRange?, Unit> {
    override fun invoke(value: TimeRange?) {
        when (kind) {
            0 -> {
                // kind 0 reports no match on a null value whenever a configurable entry is current; kind 1
                // treats two nulls as a match.
                val current = viewModel.configurableSource.d() as TimeRange?
                viewModel.resultsEvents.j(current != null && value != null && value.id == current.id)
            }
            else -> viewModel.resultsEvents.j(value?.id == (viewModel.resultsSource.d() as TimeRange?)?.id)
        }
    }
}
