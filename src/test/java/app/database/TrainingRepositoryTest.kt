/*
 * Saves a drill result through the app's Dao and reads it back by time range. A local result type
 * stands in for a run, carrying its config, its end time and its own time value. The test checks
 * that an equal config reuses its stored id, that the row maps the fields back, and that a range
 * starting after the end time returns nothing.
 */
package app.database

import app.data.mode.GreenDotConfig
import app.data.result.GreenDotResultEntity
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import storage.Dao
import time.Configured
import time.TimeRange
import time.Timed

@RunWith(RobolectricTestRunner::class)
class TrainingRepositoryTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A result run built only for this test. TimeRange carries endMillis, while Timed and
     * Configured supply the time and config that insertEntry stores.
     */
    private class GreenDotRun(
        endMillis: Long,
        override val timeInMillis: Long,
        override val config: GreenDotConfig,
    ) : TimeRange(endMillis = endMillis), Timed, Configured {
        override val unit = Exercise.GREEN_DOT
    }

    @Test
    fun savedDrillResultIsReadBackByTheStatistics() = runBlocking {
        val repository = GlobalContext.get().get<Dao>()
        val config = GreenDotConfig(durationMillis = 60_000L)
        // upsertTaskForSession returns the config's row id, cast here to Long.
        val configId = repository.upsertTaskForSession(config, Exercise.GREEN_DOT) as Long
        // A second, equal config returns the same id, so the upsert matches on content and does
        // not add a row.
        assertEquals(configId, repository.upsertTaskForSession(GreenDotConfig(durationMillis = 60_000L), Exercise.GREEN_DOT))

        val id = repository.insertEntry(GreenDotRun(endMillis = 5_000L, timeInMillis = 41_000L, config = config), configId)

        // The range 0 to 10,000 ms holds the run's end time of 5,000, so the row is returned.
        val rows = repository.updateSessionTimes(Exercise.GREEN_DOT, 0L, 10_000L) as List<*>
        val row = rows.single() as GreenDotResultEntity
        // The run's endMillis comes back as the row's timeInMillis and its timeInMillis as time:
        // 5,000 and 41,000. The config is joined back with its id and duration.
        assertEquals(listOf(id, 5_000L, 41_000L, configId, 60_000L), listOf(row.id, row.timeInMillis, row.time, row.config.id, row.config.durationMillis))
        // A range from 6,000 starts after the end time of 5,000, so the result is empty even
        // though the other time value of 41,000 is larger.
        assertEquals(emptyList<Any>(), repository.updateSessionTimes(Exercise.GREEN_DOT, 6_000L, 10_000L))
    }
}
