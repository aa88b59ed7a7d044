/*
 * Runs a user-data backup as a WorkManager CoroutineWorker that hands its own Context to the
 * backup call. The service is taken lazily from Koin and the call runs on Dispatchers.IO. Any
 * thrown error becomes Result.failure, which WorkManager treats as final rather than retrying.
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

class BackupUserDataWorkerNew(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val lazyService: BackupService by lazy { get() }

    override suspend fun doWork(): Result =
        try {
            withContext(Dispatchers.IO) {
                // The constructor's context is kept as a property so it can be passed here.
                lazyService.backupUserData(context)
                Result.success()
            }
        } catch (e: Throwable) {
            Result.failure()
        }

    companion object
}
