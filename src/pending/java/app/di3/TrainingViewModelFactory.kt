/*
 * Koin factory lambda that casts its first argument to a Scope, ignores the second, and builds
 * TrainingViewModel from an Exercise and a TrainingConfigUseCase resolved in that scope; both must
 * be registered there.
 */
package app.di3

import app.training.config.TrainingConfigUseCase
import app.training.viewmodel.TrainingViewModel
import exercise.Exercise
import org.koin.core.scope.Scope

class TrainingViewModelFactory : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): TrainingViewModel = (a as Scope).let { scope ->
        TrainingViewModel(
            scope.get(Exercise::class, null, null),
            scope.get(TrainingConfigUseCase::class, null, null)
        )
    }
}
