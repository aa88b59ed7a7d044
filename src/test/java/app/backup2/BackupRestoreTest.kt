/*
 * Backs up one drill result, wipes the records and restores them through the real restore worker,
 * checking that the result comes back under its old id. The result is written through the Dao. The
 * backup id from BackupService is passed to RestoreUserDataWorker as its restore_id input.
 * WorkManager is set up with single-thread executors unless it is already initialized, and the
 * test polls the work state while stepping the main looper.
 */
package app.backup2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.data.result.ScoreResultEntity
import com.drabevia.ralvilin.training.data.repository.worker.RestoreUserDataWorker
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import app.template.EntityId
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import storage.Dao
import time.Configured
import time.ElapsedTime
import time.ProgressModel
import time.TimeRange

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A result that is at once a time range, a progress model, an elapsed time and a configured
     * entry; the final assertion expects it to be stored as a Schulte table score entity.
     */
    private class SchulteResult(
        endMillis: Long,
        override val count: Int,
        override val timeInMillis: Long,
        override val config: EntityId,
    ) : TimeRange(endMillis = endMillis), ProgressModel, ElapsedTime, Configured {
        override val unit = Exercise.SCHULTE_TABLE
    }

    @Test
    fun drillResultBackedUpIsRestoredAfterClearing() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<Dao>()
        val service = koin.get<BackupService>()
        // An anonymous EntityId with id 0 serves as the config.
        val config = object : EntityId(0L) {}
        val id = repository.insertEntry(SchulteResult(endMillis = 5_000L, count = 25, timeInMillis = 41_000L, config = config), null)

        val backupId = service.backupUserData()
        repository.deleteAllRecords()
        assertNull(repository.findRecordByIdAt(id))

        // WorkManager creates the restore worker by its class name, as the app enqueues it.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager.initialize throws if WorkManager is already initialized, so it is called
        // only once.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        val request = OneTimeWorkRequestBuilder<RestoreUserDataWorker>().setInputData(workDataOf("restore_id" to backupId)).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // Polls every 50 ms for up to 20 seconds until the work reaches any finished state,
        // success or failure; the next assertion tells which.
        withTimeout(20_000) { while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true) { shadowOf(Looper.getMainLooper()).idle(); delay(50) } }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
        // The restored row is compared field by field: count 25 as the score, endMillis 5 000 as
        // the time, and the Schulte table as the exercise.
        assertEquals(ScoreResultEntity(id, 25, 5_000L, Exercise.SCHULTE_TABLE), repository.findRecordByIdAt(id))
    }
}
