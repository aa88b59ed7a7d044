/*
 * Dispatches by index: 0 deletes unused files and returns Unit, and any other index returns
 * restoreData's result.
 */
package app.backup2

internal class BackupRestoreJob(
    private val store: BackupRestorer,
    private val caseIndex: Int,
) {
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> {
                store.deleteUnusedFiles()
                Unit
            }

            else -> {
                store.restoreData()
            }
        }
    }
}
