/*
 * Restores a chosen backup as a WorkManager job. doWork reads the backup id from the input data
 * key restore_id and passes it to BackupService.restoreBackup. A missing id or any thrown
 * Exception ends in Result.failure.
 */
package com.drabevia.ralvilin.training.data.repository.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.backup2.BackupService
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RestoreUserDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Koin is queried once, on first use, under a lock.
     */
    private val lazyService: BackupService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override suspend fun doWork(): Result =
        try {
            val backupId = inputData.getString("restore_id")
            if (backupId != null) {
                lazyService.restoreBackup(backupId)
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure()
        }

    companion object
}
