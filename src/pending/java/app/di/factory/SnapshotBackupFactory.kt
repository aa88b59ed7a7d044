package app.di.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.flow2.ReminderFlowProvider

/**
 * Koin factory definition that builds a [ReminderFlowProvider] from the scope's dependencies.
 */
class SnapshotBackupFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Both constructor arguments are resolved by type from the scope; parameters passed at
     * injection are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ReminderFlowProvider(scope.get(), scope.get())
    }
}
