/*
 * Collects the course result data flow on the main thread for as long as the view model lives, and
 * hands each value to a StatsEmitter built on this view model. state starts as AppComponent.
 */
package courseresult

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.AppComponent
import usecase.GetCourseResultDataFlowUseCase
import ui.events.EventViewModel

class CourseResultViewModel(
    private val getCourseResultDataFlowUseCase: GetCourseResultDataFlowUseCase
) : EventViewModel() {

    val state = MutableStateFlow<Any>(AppComponent)

    init {
        viewModelScope.launch(Dispatchers.Main) {
            getCourseResultDataFlowUseCase().collect(StatsEmitter(this@CourseResultViewModel))
        }
    }



}
