/*
 * insertBuiltInTemplates runs each time the flow is collected, before the first list arrives.
 * Every list is then narrowed to one exercise and sorted by order, descending, with equal orders
 * kept in source order.
 */
package domain

import app.flow.GetAllConfigTemplatesFlowUseCase
import exercise.Exercise
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The config templates of one exercise, the highest position first; the built-in ones are written
 * first, on a fresh install.
 */
class GetConfigTemplatesFlowUseCase(
    private val getAllConfigTemplatesFlowUseCase: GetAllConfigTemplatesFlowUseCase,
    private val insertBuiltInTemplates: suspend () -> Unit,
) {
    operator fun invoke(exercise: Exercise) =
        getAllConfigTemplatesFlowUseCase().onStart { insertBuiltInTemplates() }
            .map { templates -> templates.filter { it.exercise == exercise }.sortedByDescending { it.order } }
}
