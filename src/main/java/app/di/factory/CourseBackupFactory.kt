package app.di.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.flow2.ReminderAvailabilityChecker

/**
 * Koin factory definition that builds a [ReminderAvailabilityChecker] from the scope's dependencies.
 */
class CourseBackupFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Both constructor arguments are resolved by type from the scope; the parameters holder is
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ReminderAvailabilityChecker(scope.get(), scope.get())
    }
}
