package domain

import app.flow.GetAllConfigTemplatesFlowUseCase
import exercise.Exercise
import kotlinx.coroutines.flow.map

/** The config templates of one exercise, the highest position first. */
class GetConfigTemplatesFlowUseCase(private val getAllConfigTemplatesFlowUseCase: GetAllConfigTemplatesFlowUseCase) {
    operator fun invoke(exercise: Exercise) =
        getAllConfigTemplatesFlowUseCase().map { templates -> templates.filter { it.exercise == exercise }.sortedByDescending { it.order } }
}
