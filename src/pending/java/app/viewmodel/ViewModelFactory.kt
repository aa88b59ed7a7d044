/*
 * Implements a Kotlin two-argument function that builds a BackupViewModel. It casts the first
 * argument to b_2, calls its a once for each of five repository holder classes, and passes the
 * results to the constructor in that order. The second argument is ignored.
 */
package app.viewmodel

import app.backup3.BackupViewModel
import app.repository.BackupRepositoryHolder
import app.repository.HistoryRepositoryHolder
import app.repository.ProgressRepositoryHolder
import app.repository.SessionRepositoryHolder
import app.repository.SettingsRepositoryHolder
import kotlin.jvm.functions.Function2 as e_2
import app.runtime.b_2

class ViewModelFactory : e_2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // If the first argument has any other type, this throws ClassCastException, as does any
        // lookup below that returns the wrong type.
        val scope = p1 as b_2
        val backupRepository = scope.a(BackupRepositoryHolder::class, null, null) as BackupRepositoryHolder
        val sessionRepository = scope.a(SessionRepositoryHolder::class, null, null) as SessionRepositoryHolder
        val historyRepository = scope.a(HistoryRepositoryHolder::class, null, null) as HistoryRepositoryHolder
        val settingsRepository = scope.a(SettingsRepositoryHolder::class, null, null) as SettingsRepositoryHolder
        val progressRepository = scope.a(ProgressRepositoryHolder::class, null, null) as ProgressRepositoryHolder
        return BackupViewModel(backupRepository ,sessionRepository ,historyRepository ,settingsRepository ,progressRepository )
    }
}
