package app.database

import app.config.entity.MideLiaConfigEntity
import app.data.result.MideLiaResultDto
import app.template.EntityId
import app.training2.TrainingRepository
import storage.Dao
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import time.Configured
import time.ElapsedTime
import time.ProgressModel
import time.TimeRange

@RunWith(RobolectricTestRunner::class)
class TrainingRepositoryTest {
    @After
    fun tearDown() = stopKoin()

    private class SchulteResult(
        endMillis: Long,
        override val count: Int,
        override val timeInMillis: Long,
        override val config: EntityId,
    ) : TimeRange(endMillis = endMillis), ProgressModel, ElapsedTime, Configured {
        override val unit = Exercise.SCHULTE_TABLE
    }

    @Test
    fun savedDrillResultIsReadBackByTheStatistics() = runBlocking {
        val repository = GlobalContext.get().get<Dao>()
        (repository as TrainingRepository).database.openHelper.writableDatabase.execSQL(
            "INSERT INTO MideLiaConfig (rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode, id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(5, 5, 0, 1, 0, 3),
        )
        val config = object : EntityId(3L) {}
        val id = repository.insertEntry(SchulteResult(endMillis = 5_000L, count = 25, timeInMillis = 41_000L, config = config), config.id)

        val rows = repository.updateSessionTimes(Exercise.SCHULTE_TABLE, 0L, 10_000L)
        assertEquals(listOf(MideLiaResultDto(id, 25, 41_000L, 5_000L, MideLiaConfigEntity(5, 5, false, true, false, 3L))), rows)
        assertEquals(emptyList<Any>(), repository.updateSessionTimes(Exercise.SCHULTE_TABLE, 6_000L, 10_000L))
    }
}
