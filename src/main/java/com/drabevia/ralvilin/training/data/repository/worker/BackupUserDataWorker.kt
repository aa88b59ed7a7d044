/*
 * Runs a user-data backup as a background WorkManager job: doWork calls
 * BackupService.backupUserData on the IO dispatcher, and reports success when it returns and
 * failure when anything is thrown.
 */
package com.drabevia.ralvilin.training.data.repository.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.backup2.BackupService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BackupUserDataWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
    KoinComponent {
    /**
     * The service is fetched from Koin only on first access, so building the worker never touches
     * the container.
     */
    private val lazyService: BackupService by lazy { get() }

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                lazyService.backupUserData()
                Result.success()
            }
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
